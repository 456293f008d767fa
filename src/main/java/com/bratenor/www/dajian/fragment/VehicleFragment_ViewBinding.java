/*
 * Binds VehicleFragment's list, progress bar, message text and its container by ID from the
 * inflated layout, and sets all four fields back to null on unbind.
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

public class VehicleFragment_ViewBinding implements Unbinder {
  private VehicleFragment target;

  @UiThread
  public VehicleFragment_ViewBinding(VehicleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the requested type; the quoted
    // text names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.baseinfofragment_rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_pb, "field 'pb'", ProgressBar.class);
    target.baseinfoTv = Utils.findRequiredViewAsType(source, R.id.baseinfo_tv, "field 'baseinfoTv'", TextView.class);
    target.fgBaseinfoTv = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_tv, "field 'fgBaseinfoTv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleFragment target = this.target;
    // Calling unbind again throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.pb = null;
    target.baseinfoTv = null;
    target.fgBaseinfoTv = null;
  }
}
