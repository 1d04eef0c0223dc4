/*
 * Abstract base for a text row layout. It exposes only the description view and takes no
 * variables, so setVariable rejects every id.
 */
package com.priderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, Guideline guideline4, Guideline guideline8, Guideline guideline9,
      ImageView imageView3, TextView titleView) {
    // The guidelines, image and title view are accepted in the parameter list but not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
