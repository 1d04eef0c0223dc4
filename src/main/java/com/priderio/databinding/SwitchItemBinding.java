/*
 * Abstract base for a switch row layout. It keeps only the switch control as a public field and
 * declares no variables.
 */
package com.priderio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchControl;

  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, Guideline guideline4, Guideline guideline8, Guideline guideline9,
      ImageView imageView3, SwitchCompat switchControl, TextView title) {
    // The description, guidelines, image and title are accepted but not stored, so callers reach
    // only switchControl.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchControl = switchControl;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
