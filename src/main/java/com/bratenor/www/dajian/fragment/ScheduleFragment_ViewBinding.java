/*
 * Binds ScheduleFragment's progress bar, text view and RecyclerView by ID from the inflated
 * layout, and clears those fields on unbind.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // Throws if the ID is not in the layout or the view has a different type; the quoted text
    // names the field.
    target.pb = Utils.findRequiredViewAsType(source, R.id.fg_schedule_pb, "field 'pb'", ProgressBar.class);
    target.scheduleFgTv = Utils.findRequiredViewAsType(source, R.id.schedule_fg_tv, "field 'scheduleFgTv'", TextView.class);
    target.scheduleRl = Utils.findRequiredViewAsType(source, R.id.schedule_rl, "field 'scheduleRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.scheduleFgTv = null;
    target.scheduleRl = null;
  }
}
