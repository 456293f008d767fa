/*
 * Connects ApplyFragment's nine bound fields to the views with matching ids in an inflated layout,
 * and disconnects them again. The constructor looks up each id in source and casts it to the
 * field's type, failing if one is missing. unbind sets the same fields back to null and may run
 * only once.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  @UiThread
  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    this.target = target;

    target.messageBaseinfoRv = Utils.findRequiredViewAsType(source, R.id.message_baseinfo_rv, "field 'messageBaseinfoRv'", RecyclerView.class);
    target.messageGoodsRv = Utils.findRequiredViewAsType(source, R.id.message_goods_rv, "field 'messageGoodsRv'", RecyclerView.class);
    target.messageVehicleRv = Utils.findRequiredViewAsType(source, R.id.message_vehicle_rv, "field 'messageVehicleRv'", RecyclerView.class);
    target.messagePhotoRv = Utils.findRequiredViewAsType(source, R.id.message_photo_rv, "field 'messagePhotoRv'", RecyclerView.class);
    target.fgApplyBaseinfo = Utils.findRequiredViewAsType(source, R.id.fg_apply_baseinfo, "field 'fgApplyBaseinfo'", ProgressBar.class);
    target.fgApplyGoods = Utils.findRequiredViewAsType(source, R.id.fg_apply_goods, "field 'fgApplyGoods'", ProgressBar.class);
    target.fgApplyVehicle = Utils.findRequiredViewAsType(source, R.id.fg_apply_vehicle, "field 'fgApplyVehicle'", ProgressBar.class);
    target.fgApplyConvoy = Utils.findRequiredViewAsType(source, R.id.fg_apply_convoy, "field 'fgApplyConvoy'", ProgressBar.class);
    target.messageConvoyRv = Utils.findRequiredViewAsType(source, R.id.message_convoy_rv, "field 'messageConvoyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of quietly
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBaseinfoRv = null;
    target.messageGoodsRv = null;
    target.messageVehicleRv = null;
    target.messagePhotoRv = null;
    target.fgApplyBaseinfo = null;
    target.fgApplyGoods = null;
    target.fgApplyVehicle = null;
    target.fgApplyConvoy = null;
    target.messageConvoyRv = null;
  }
}
