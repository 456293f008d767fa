/*
 * Binds the eight TextViews of a DoneAdapter list row to the holder's fields, finding each by id
 * under the row root, and sets them all back to null on unbind. Some field names differ from their
 * ids, such as applyInfo on do_apply_info and fgDoStatus on fg_do_status1. Renaming a field or an
 * id therefore means keeping both sides in step. A missing id or a non-TextView throws at bind
 * time, and a second unbind throws because the first one clears the target reference.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class DoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoneAdapter.ViewHolder target;

  @UiThread
  public DoneAdapter$ViewHolder_ViewBinding(DoneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fgDoApplicationdate = Utils.findRequiredViewAsType(source, R.id.fg_do_applicationdate, "field 'fgDoApplicationdate'", TextView.class);
    target.fgDoStartEndDate = Utils.findRequiredViewAsType(source, R.id.fg_do_start_end_date, "field 'fgDoStartEndDate'", TextView.class);
    target.applyInfo = Utils.findRequiredViewAsType(source, R.id.do_apply_info, "field 'applyInfo'", TextView.class);
    target.fgDoCarrier = Utils.findRequiredViewAsType(source, R.id.do_fg_do_carrier, "field 'fgDoCarrier'", TextView.class);
    target.ifStartProvince = Utils.findRequiredViewAsType(source, R.id.do_if_start_province, "field 'ifStartProvince'", TextView.class);
    target.startProvince = Utils.findRequiredViewAsType(source, R.id.do_start_province, "field 'startProvince'", TextView.class);
    target.endProvince = Utils.findRequiredViewAsType(source, R.id.do_end_province, "field 'endProvince'", TextView.class);
    target.fgDoStatus = Utils.findRequiredViewAsType(source, R.id.fg_do_status1, "field 'fgDoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check catches any later call.
    this.target = null;

    target.fgDoApplicationdate = null;
    target.fgDoStartEndDate = null;
    target.applyInfo = null;
    target.fgDoCarrier = null;
    target.ifStartProvince = null;
    target.startProvince = null;
    target.endProvince = null;
    target.fgDoStatus = null;
  }
}
