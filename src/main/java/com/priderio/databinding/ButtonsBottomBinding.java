/*
 * Binds a bottom button layout so that a click on its button navigates with the held NavController
 * to the held selectedIndex. The constructor collects the layout's views into an array, hands them
 * to GuidelineButtonBinding and marks a full rebind; the first executeBindings pass then attaches
 * the click listener. The setters only store navController and selectedIndex and set dirty bits,
 * because no view shows them. onItemClick reads both fields when the click happens, so values set
 * after binding still take effect.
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

public class ButtonsBottomBinding extends GuidelineButtonBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 7 are found by view id. Slot 0 (the root) and slot 1 (the button) are found by
    // their layout tags instead.
    sViewsWithIds.put(R.id.guideline3, 2);
    sViewsWithIds.put(R.id.guideline5, 3);
    sViewsWithIds.put(R.id.guideline2, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.imageView2, 6);
    sViewsWithIds.put(R.id.textView, 7);
  }
  // bit flags of bindings still to be evaluated
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener;

  public ButtonsBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an 8-slot array: the root, the button and the six ids
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ButtonsBottomBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // This layout has no guideline6, so null fills that parameter. Slots are passed in the base
    // constructor's parameter order, not slot order; for example, slot 5 becomes guideline and
    // slot 4 becomes guideline2.
    super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , null
        , (ImageView) bindings[6]
        , (Button) bindings[1]
        , (TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root, so the view's tag is free for other
    // use.
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // The listener holds this binding as its ClickCallback, with source id 1, and is the route by
    // which button clicks reach onItemClick.
    this.clickListener = new ClickListener(this, 1);
    // Replaces the all-bits start value with the single full-rebind bit, so the first pass
    // attaches the listener.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit map: 0x1 is navController, 0x2 is selectedIndex, 0x4 is a full rebind.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing observable is registered, so no field change can mark
    // this binding dirty.
    return false;
  }
  @Override
  public void setNavController(@Nullable NavController navController) {
      this.navController = navController;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Property id 2 is the same id that setVariable routes to this setter.
      notifyPropertyChanged(2);
      super.requestRebind();
  }
  @Override
  public void setSelectedIndex(@Nullable Integer selectedIndex) {
      this.selectedIndex = selectedIndex;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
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



    // When navController is null, the click is ignored.
    javaNavControllerNull = (navController) != (null);
    if (javaNavControllerNull) {




      // The Integer is unboxed to the int id that NavController.navigate takes.
      navController.navigate(selectedIndex);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, instead of having them wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Only the full-rebind bit attaches the listener. Setting navController (0x1) or
        // selectedIndex (0x2) changes nothing here.
        this.button.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first pass clears the flags, and again after
        // each setter call.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
