/*
 * Binds a ScheduleAdapter.ViewHolder to the five TextViews of a schedule row (result, time, name,
 * by and description), looking each up by id in the source view. unbind nulls the same five fields
 * and drops target, so the binding can be released only once.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.ViewHolder target;

    @UiThread
    public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the row or is not a TextView, so the layout
        // must declare all five.
        target.scheduleOptResultValue = Utils.findRequiredViewAsType(source, R.id.schedule_opt_result_value, "field 'scheduleOptResultValue'", TextView.class);
        target.scheduleOptTimeValue = Utils.findRequiredViewAsType(source, R.id.schedule_opt_time_value, "field 'scheduleOptTimeValue'", TextView.class);
        target.scheduleOptNameValue = Utils.findRequiredViewAsType(source, R.id.schedule_opt_name_value, "field 'scheduleOptNameValue'", TextView.class);
        target.scheduleOptByValue = Utils.findRequiredViewAsType(source, R.id.schedule_opt_by_value, "field 'scheduleOptByValue'", TextView.class);
        target.scheduleOptDescValue = Utils.findRequiredViewAsType(source, R.id.schedule_opt_desc_value, "field 'scheduleOptDescValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and calling it again
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleOptResultValue = null;
        target.scheduleOptTimeValue = null;
        target.scheduleOptNameValue = null;
        target.scheduleOptByValue = null;
        target.scheduleOptDescValue = null;
    }
}
