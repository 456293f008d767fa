/*
 * Binds the three views of a BaseInfoAdapter row holder by id from the row's root view and clears
 * them again. unbind may run once per binding; a second call throws because the target reference
 * is already null.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class BaseInfoAdapter$RvViewHolder_ViewBinding implements Unbinder {
  private BaseInfoAdapter.RvViewHolder target;

  @UiThread
  public BaseInfoAdapter$RvViewHolder_ViewBinding(BaseInfoAdapter.RvViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here at bind time, instead of showing up later as a
    // null field.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.fragment_baseinfo_item_tv = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_item_tv, "field 'fragment_baseinfo_item_tv'", TextView.class);
    target.fragmentBaseinfoTvContact = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_tv_contact, "field 'fragmentBaseinfoTvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoAdapter.RvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rl_item = null;
    target.fragment_baseinfo_item_tv = null;
    target.fragmentBaseinfoTvContact = null;
  }
}
