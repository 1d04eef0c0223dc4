/*
 * Forwards each click to a ClickCallback along with the view id fixed at construction, so one
 * callback can serve several views and tell them apart by id.
 */
package com.priderio.view.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onItemClick(int viewId, View v);
    }

    final ClickCallback callback;
    final int viewId;

    public ClickListener(ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(viewId, v);
    }
}
