/*
 * Fills the tvItem and tvItem2 fields of a RvAdapter.RvViewHolder with the TextViews found by id
 * in its row, and nulls them again on unbind.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class RvAdapter$RvViewHolder_ViewBinding implements Unbinder {
    private RvAdapter.RvViewHolder target;

    @UiThread
    public RvAdapter$RvViewHolder_ViewBinding(RvAdapter.RvViewHolder target, View source) {
        this.target = target;

        // The lookup fails if the row layout lacks either id.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvAdapter.RvViewHolder target = this.target;
        // Unbinding twice throws, since the first call has already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
        target.tvItem2 = null;
    }
}
