/*
 * Abstract base for layouts with one navigating button. It exposes the button view and holds the
 * navController and selectedIndex that subclasses set and later read on click. setVariable maps
 * property ids 2 and 3 to the abstract setters, so a variable can be assigned by id without
 * knowing the concrete subclass.
 */
package com.priderio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

public abstract class GuidelineButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected GuidelineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline5,
      Guideline guideline6, ImageView imageView2, Button button, TextView textView) {
    // Only the button is kept. The guidelines, image and text view are accepted in the parameter
    // list but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Protected, so subclasses can read it when a click arrives. It is written only through
   * setNavController.
   */
  @Nullable
  protected NavController navController;

  /**
   * Nullable target for navigation. Subclasses write it in setSelectedIndex and read it in
   * onItemClick.
   */
  @Nullable
  protected Integer selectedIndex;

  public abstract void setNavController(@Nullable NavController navController);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Property ids: 2 navController, 3 selectedIndex.
    if (variableId == 2) {
      setNavController((NavController) variable);
    } else if (variableId == 3) {
      setSelectedIndex((Integer) variable);
    } else {
      // Any other id is not a variable of this layout and is reported as not handled.
      return false;
    }
    return true;
  }
}
