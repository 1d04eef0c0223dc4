/*
 * Binds a settings row made of a title, a description, an icon and a switch, with no data
 * variables. The constructor collects eight views, passes them to SwitchItemBinding (which keeps
 * only the switch) and marks one pending pass. executeBindings just clears that mark, because
 * nothing in this layout is bound to data. onFieldChange never reports a change, since no
 * observable fields exist.
 */
package com.priderio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priderio.R;

public class SettingsSwitchBinding extends SwitchItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 7 are found by id. Slot 0, the root, is found by its layout tag.
    sViewsWithIds.put(R.id.guideline8, 1);
    sViewsWithIds.put(R.id.guideline9, 2);
    sViewsWithIds.put(R.id.guideline4, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.imageView3, 6);
    sViewsWithIds.put(R.id.switch1, 7);
  }
  // bit flags of bindings still to be evaluated
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SettingsSwitchBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example, slot 5 (description)
    // comes first, and slot 7 (switch1) becomes switchControl.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (Guideline) bindings[3]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        , (ImageView) bindings[6]
        , (SwitchCompat) bindings[7]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the binding tag that mapBindings used to find the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single pending bit, so hasPendingBindings is true until the first pass runs.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0 means nothing is registered, so no field change can occur.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag completes the pass, since no views take bound values.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true only between an invalidateAll call and the next pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
