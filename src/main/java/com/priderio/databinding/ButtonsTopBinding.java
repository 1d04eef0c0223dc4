/*
 * Binds a top button layout whose button, on click, navigates with the stored NavController to the
 * stored selectedIndex. The views are collected into a 9-slot array and passed to
 * GuidelineButtonBinding; this layout also has guideline6, so all five guideline parameters are
 * filled. invalidateAll marks a full rebind, and executeBindings uses it to attach the click
 * listener once. The two setters write the base-class fields, set dirty bits and notify observers
 * by property id. onItemClick reads those fields only when a click arrives.
 */
package com.priderio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.priderio.R;
import com.priderio.view.click.ClickListener;

public class ButtonsTopBinding extends GuidelineButtonBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 8 come from these ids. Slot 0 is the root and slot 1 is the button, both found by
    // layout tag.
    sViewsWithIds.put(R.id.guideline3, 2);
    sViewsWithIds.put(R.id.guideline5, 3);
    sViewsWithIds.put(R.id.guideline6, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.imageView2, 7);
    sViewsWithIds.put(R.id.textView, 8);
  }
  // bit flags of bindings still to be evaluated
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener;

  public ButtonsTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots are the root, the button and the seven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ButtonsTopBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so slot 6 becomes guideline, slot 5
    // becomes guideline2 and slot 4 becomes guideline6.
    super(bindingComponent, root, 0
        , (Guideline) bindings[6]
        , (Guideline) bindings[5]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (ImageView) bindings[7]
        , (Button) bindings[1]
        , (TextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find the root and the button.
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // The ClickListener is built around this binding as its ClickCallback, with source id 1, and
    // it is how clicks reach onItemClick.
    this.clickListener = new ClickListener(this, 1);
    // Sets the flags to the full-rebind bit alone, so hasPendingBindings reports true until the
    // first pass.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind, 0x1 marks a navController change and 0x2 marks a selectedIndex
        // change.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so this always reports no change.
    return false;
  }
  @Override
  public void setNavController(@Nullable NavController navController) {
      this.navController = navController;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Id 2 matches the navController branch in setVariable, so observers of that property are
      // notified.
      notifyPropertyChanged(2);
      super.requestRebind();
  }
  @Override
  public void setSelectedIndex(@Nullable Integer selectedIndex) {
      this.selectedIndex = selectedIndex;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      // Id 3 matches the selectedIndex branch in setVariable.
      notifyPropertyChanged(3);
      super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // navController
    NavController navController = this.navController;
    // selectedIndex
    Integer selectedIndex = this.selectedIndex;
    // navController != null
    boolean javaNavControllerNull = false;



    // A missing NavController turns the click into a no-op.
    javaNavControllerNull = (navController) != (null);
    if (javaNavControllerNull) {




      // Uses the Integer held at click time, unboxed to the int id that navigate expects.
      navController.navigate(selectedIndex);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step keeps any bits set during the pass for
        // a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The listener is attached only on the full pass that invalidateAll starts, not when either setter
    // changes.
    if ((dirtyFlags & 0x4L) != 0) {
        this.button.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including a setter bit that executeBindings would not act on, counts as
        // pending until the next pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
