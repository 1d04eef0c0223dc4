/*
 * Binds the navigation drawer layout, which has no data-bound values. The constructor collects
 * three views, passes them to NavDrawerBinding and marks a rebind. executeBindings then only
 * clears the dirty flag, because there is nothing to update. hasPendingBindings reports true from
 * construction until that first pass.
 */
package com.priderio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.priderio.R;

public class NavDrawerContentBinding extends NavDrawerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is the navigation view and slot 2 the content frame. Slot 0, the root DrawerLayout,
    // is found by its layout tag.
    sViewsWithIds.put(R.id.nav_drawer_main, 1);
    sViewsWithIds.put(R.id.settings, 2);
  }
  // bit flags of bindings still to be evaluated
  private long mDirtyFlags = -1L;

  public NavDrawerContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: the root drawer plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NavDrawerContentBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[1]
        , (FrameLayout) bindings[2]
        );
    // Clears the tag that mapBindings used to locate the root drawer.
    this.drawer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 only records that a pass is pending. No view depends on it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no bindings to apply, clearing the flag is the whole pass, and it makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Becomes true again only when invalidateAll is called.
            return true;
        }
    }
    return false;
  }
}
