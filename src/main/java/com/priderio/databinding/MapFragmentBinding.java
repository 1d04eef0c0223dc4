/*
 * Clicks on the locate-me button reach onItemClick, which posts the stored clickHandler to the
 * WebView. setViewModel and LiveData callbacks set dirty bits that make executeBindings reload the
 * icon. One LiveData slot (id 0) is registered, so a change in its value alone triggers a rebind.
 * The click listener is attached only on the full rebind that the constructor starts through
 * invalidateAll. The setters, the LiveData callback and executeBindings share mDirtyFlags under
 * this binding's lock.
 */
package com.priderio.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priderio.R;
import com.priderio.view.click.ClickListener;
import com.priderio.ui.map.MapViewModel;

/**
 * Map layout; the locate-me button's icon follows the view model's LiveData, and clicks on the
 * locate-me button post the click handler.
 */
public class MapFragmentBinding extends MapFabBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 7 are found by id. Slots 0 to 2 (the root, layer button and locate-me button) are
    // found by layout tag.
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.topButtonBoundary, 4);
    sViewsWithIds.put(R.id.dividerLayerAndLocateMe, 5);
    sViewsWithIds.put(R.id.dividerLocateMeAndTBD, 6);
    sViewsWithIds.put(R.id.guideline7, 7);
  }
  // bit flags of bindings still to be evaluated
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener;

  public MapFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots: three tagged views plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MapFragmentBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // The 1 gives one observable slot, for the locate-me LiveData. Slot 2 is passed as locateMeFab
    // and slot 1 as layerFab, following the base parameter order.
    super(bindingComponent, root, 1
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (FloatingActionButton) bindings[2]
        , (FloatingActionButton) bindings[1]
        , (Guideline) bindings[4]
        , (WebView) bindings[3]
        );
    // Removes the binding tags that mapBindings used to locate these views.
    this.locateMeFab.setTag(null);
    this.layerFab.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Holds this binding as its ClickCallback with source id 1. It is the listener attached to the
    // locate-me button.
    this.clickListener = new ClickListener(this, 1);
    // Starts with the full-rebind bit 0x8 only, so the first pass attaches the listener and loads
    // the icon.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x8 forces both the listener step and the icon step in executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field, holding the locate-me LiveData.
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onLiveDataChanged(LiveData<Boolean> localLiveData, int fieldId) {
    // LiveData changes arrive with field id 0. Marking 0x1 makes the next pass reread the value;
    // true tells the binding to schedule that pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setClickHandler(@Nullable Runnable clickHandler) {
      this.clickHandler = clickHandler;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      // Property id 1 is the clickHandler id used in setVariable.
      notifyPropertyChanged(1);
      super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MapViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      // Property id 4 is the viewModel id. The 0x4 bit makes the next pass switch the LiveData
      // registration.
      notifyPropertyChanged(4);
      super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // clickHandler
    Runnable clickHandler = this.clickHandler;
    // webView
    WebView webView = this.webView;
    if (webView != null) {
      // Posting runs the current handler later on the UI thread, outside the click callback. The
      // handler is read here, not bound, so changing it needs no rebind.
      webView.post(clickHandler);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // viewModel
    MapViewModel viewModel = this.viewModel;
    // viewModel.live_.getValue()
    Boolean viewModelLiveValue = null;
    // icon of locateMeFab
    Drawable locateMeFabDrawable = null;

    // 0xd is 0x1 | 0x4 | 0x8. Example: a LiveData change sets 0x1, and 0x1 & 0xd is nonzero, so
    // the icon is rebuilt; a clickHandler change (0x2) is masked out.
    if ((dirtyFlags & 0xdL) != 0) {
      // viewModel.live_
      LiveData<Boolean> viewModelLive = null;
      if (viewModel != null) {
        // With no view model, there is no LiveData to observe.
        viewModelLive = viewModel.getLocateMeEnabled();
      }

      // Switches the observer in slot 0 to the current LiveData, dropping the previous one. A null
      // LiveData just unregisters.
      updateLiveDataRegistration(0, viewModelLive);

      if (viewModelLive != null) {
        viewModelLiveValue = viewModelLive.getValue();
      }

      // A null Boolean unboxes to false, so an absent value selects the disabled icon.
      boolean viewModelLiveValueBoolean = ViewDataBinding.safeUnbox(viewModelLiveValue);
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModelLiveValueBoolean) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // The icon is resolved with the locate-me button's context, so that view's theme applies.
      Context locateMeFabContext = locateMeFab.getContext();
      int locateMeIconId = viewModelLiveValueBoolean ? R.drawable.ic_locate_me : R.drawable.ic_locate_me_disabled;
      // AppCompatResources resolves the drawable, including vector resources, on older platform
      // versions.
      locateMeFabDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(locateMeFabContext, locateMeIconId);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind. Later setter or LiveData bits skip this step.
        this.locateMeFab.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Guarded by the same mask as the icon computation, so the drawable written here is the
        // one just built.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.locateMeFab, locateMeFabDrawable);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left set, even the clickHandler bit, counts as a pending binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
