/*
 * Connects a GoodsConvoyAdapter.ConvoyViewHolder to the two TextViews in its row and later
 * disconnects it. The constructor looks up each view by id in the source view and stores it in the
 * holder's fields; unbind clears those fields.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class GoodsConvoyAdapter$ConvoyViewHolder_ViewBinding implements Unbinder {
    private GoodsConvoyAdapter.ConvoyViewHolder target;

    @UiThread
    public GoodsConvoyAdapter$ConvoyViewHolder_ViewBinding(GoodsConvoyAdapter.ConvoyViewHolder target, View source) {
        this.target = target;

        target.fragment_baseinfo_item_tv = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_item_tv, "field 'fragment_baseinfo_item_tv'", TextView.class);
        target.fragmentBaseinfoTvContact = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_tv_contact, "field 'fragmentBaseinfoTvContact'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsConvoyAdapter.ConvoyViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws; each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_baseinfo_item_tv = null;
        target.fragmentBaseinfoTvContact = null;
    }
}
