/*
 * Binds ReviewFragment's four view fields to views looked up by ID in the inflated layout, and
 * sets them back to null on unbind so the fragment drops its view references.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.baseinfofragment_rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_pb, "field 'pb'", ProgressBar.class);
    target.baseinfoTv = Utils.findRequiredViewAsType(source, R.id.baseinfo_tv, "field 'baseinfoTv'", TextView.class);
    target.fgBaseinfoTv = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_tv, "field 'fgBaseinfoTv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pb = null;
    target.baseinfoTv = null;
    target.fgBaseinfoTv = null;
  }
}
