/*
 * Binds the two TextViews of a ConvoyAdapter row holder from the row root and clears them on
 * unbind. A lookup throws if an id is missing or the view is not a TextView. Calling unbind twice
 * throws, since the target is nulled on the first call.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ConvoyAdapter$ConvoyViewHolder_ViewBinding implements Unbinder {
  private ConvoyAdapter.ConvoyViewHolder target;

  @UiThread
  public ConvoyAdapter$ConvoyViewHolder_ViewBinding(ConvoyAdapter.ConvoyViewHolder target,
      View source) {
    this.target = target;

    target.fragment_baseinfo_item_tv = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_item_tv, "field 'fragment_baseinfo_item_tv'", TextView.class);
    target.fragmentBaseinfoTvContact = Utils.findRequiredViewAsType(source, R.id.fragment_baseinfo_tv_contact, "field 'fragmentBaseinfoTvContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvoyAdapter.ConvoyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.fragment_baseinfo_item_tv = null;
    target.fragmentBaseinfoTvContact = null;
  }
}
