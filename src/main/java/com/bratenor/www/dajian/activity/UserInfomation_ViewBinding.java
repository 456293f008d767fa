/*
 * Wires the UserInfomation activity's views to its fields and sets up its click handling, then
 * undoes that wiring. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required view by id and assigns it to the matching target
 * field. It also installs debounced click listeners on three views and keeps those three views in
 * fields. unbind must run at most once after binding: it clears the target's view fields, detaches
 * the three listeners and drops the saved views, and a second call throws.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class UserInfomation_ViewBinding implements Unbinder {
  private UserInfomation target;

  /**
   * Held only so that unbind can remove the click listener from the end-time label.
   */
  private View view2131230861;

  private View view2131230862;

  private View view2131230817;

  @UiThread
  public UserInfomation_ViewBinding(UserInfomation target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfomation_ViewBinding(final UserInfomation target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted string names the field in that error.
    target.carrierRegNo = Utils.findRequiredViewAsType(source, R.id.carrier_reg_no, "field 'carrierRegNo'", TextView.class);
    target.carrierRegNoValue = Utils.findRequiredViewAsType(source, R.id.carrier_reg_no_value, "field 'carrierRegNoValue'", TextView.class);
    target.carrierTvOrgCertNo = Utils.findRequiredViewAsType(source, R.id.carrier_tv_org_cert_no, "field 'carrierTvOrgCertNo'", TextView.class);
    target.carrierTvOrgCertNoValue = Utils.findRequiredViewAsType(source, R.id.carrier_tv_org_cert_no_value, "field 'carrierTvOrgCertNoValue'", TextView.class);
    target.carrierTvStartTime = Utils.findRequiredViewAsType(source, R.id.carrier_tv_start_time, "field 'carrierTvStartTime'", TextView.class);
    target.carrierTvStartTimeValue = Utils.findRequiredViewAsType(source, R.id.carrier_tv_start_time_value, "field 'carrierTvStartTimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carrier_tv_end_time, "field 'carrierTvEndTime' and method 'onClick'");
    target.carrierTvEndTime = Utils.castView(view, R.id.carrier_tv_end_time, "field 'carrierTvEndTime'", TextView.class);
    view2131230861 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them after the current click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both end-time views go to the same onClick(View), which can tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_tv_end_time_value, "field 'carrierTvEndTimeValue' and method 'onClick'");
    target.carrierTvEndTimeValue = Utils.castView(view, R.id.carrier_tv_end_time_value, "field 'carrierTvEndTimeValue'", TextView.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv' and method 'onClick'");
    target.carDetailMainactivityIv = Utils.castView(view, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv'", ImageView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The image view calls the no-argument onClick overload, so the clicked view is not passed
        // on.
        target.onClick();
      }
    });
    target.activityUserPb = Utils.findRequiredViewAsType(source, R.id.activity_user_pb, "field 'activityUserPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfomation target = this.target;
    // A null target means unbind already ran; failing here stops the listener removals below from
    // running on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierRegNo = null;
    target.carrierRegNoValue = null;
    target.carrierTvOrgCertNo = null;
    target.carrierTvOrgCertNoValue = null;
    target.carrierTvStartTime = null;
    target.carrierTvStartTimeValue = null;
    target.carrierTvEndTime = null;
    target.carrierTvEndTimeValue = null;
    target.carDetailMainactivityIv = null;
    target.activityUserPb = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that reference the activity.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
  }
}
