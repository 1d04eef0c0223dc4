/*
 * Abstract base for map layouts. It exposes the locate-me button, the layer button and the
 * WebView, and holds the viewModel and clickHandler that subclasses fill through their setters.
 * setVariable routes property ids 1 and 4 to those setters and returns false for any other id, so
 * variables can be assigned by id without knowing the concrete class.
 */
package com.priderio.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priderio.ui.map.MapViewModel;

public abstract class MapFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton locateMeFab;

  @NonNull
  public final FloatingActionButton layerFab;

  @NonNull
  public final WebView webView;

  protected MapFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline dividerLayerAndLocateMe, Guideline dividerLocateMeAndTBD, Guideline guideline7,
      FloatingActionButton locateMeFab, FloatingActionButton layerFab, Guideline topButtonBoundary,
      WebView webView) {
    // Only the two buttons and the WebView are stored. The guidelines and the top boundary are
    // accepted but dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.locateMeFab = locateMeFab;
    this.layerFab = layerFab;
    this.webView = webView;
  }

  /**
   * Read by subclasses in executeBindings to obtain the LiveData that drives the locate-me icon.
   */
  @Nullable
  protected MapViewModel viewModel;

  /**
   * Read by subclasses when a click arrives and posted to the WebView, so a handler set later
   * still applies.
   */
  @Nullable
  protected Runnable clickHandler;

  public abstract void setClickHandler(@Nullable Runnable clickHandler);

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Property ids: 1 clickHandler, 4 viewModel.
    if (variableId == 1) {
      setClickHandler((Runnable) variable);
    } else if (variableId == 4) {
      setViewModel((MapViewModel) variable);
    } else {
      // Unknown ids are reported as not handled.
      return false;
    }
    return true;
  }
}
