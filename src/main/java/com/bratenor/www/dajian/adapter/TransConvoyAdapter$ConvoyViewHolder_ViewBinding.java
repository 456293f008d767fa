package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

/**
 * 类文件 : TransConvoyAdapter$ConvoyViewHolder_ViewBinding
 */
public class TransConvoyAdapter$ConvoyViewHolder_ViewBinding implements Unbinder {
    private TransConvoyAdapter.ConvoyViewHolder target;

    @UiThread
    public TransConvoyAdapter$ConvoyViewHolder_ViewBinding(TransConvoyAdapter.ConvoyViewHolder target, View source) {
        this.target = target;

        target.fragment_baseinfo_item_tv = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_item_tv, "field 'fragment_baseinfo_item_tv'", TextView.class);
        target.fragmentBaseinfoTvContact = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_tv_contact, "field 'fragmentBaseinfoTvContact'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransConvoyAdapter.ConvoyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_baseinfo_item_tv = null;
        target.fragmentBaseinfoTvContact = null;
    }
}
