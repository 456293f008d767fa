/*
 * Connects AboutSystem's annotated fields to views in its layout, wires the back image to its
 * onClick, and undoes both in unbind. The constructor looks up each view by id under a root view
 * and fails if one is missing or has the wrong type. unbind nulls the fields and detaches the
 * listener, and it may run only once.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class AboutSystem_ViewBinding implements Unbinder {
  private AboutSystem target;

  /**
   * Keeps the clickable back view so unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view7f080061;

  @UiThread
  public AboutSystem_ViewBinding(AboutSystem target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSystem_ViewBinding(final AboutSystem target, View source) {
    this.target = target;

    View view;
    target.aboutSystemVersion = Utils.findRequiredViewAsType(source, R.id.about_system_version, "field 'aboutSystemVersion'", TextView.class);
    target.carrierTvEndTimeValue = Utils.findRequiredViewAsType(source, R.id.carrier_tv_end_time_value, "field 'carrierTvEndTimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv' and method 'onClick'");
    target.carDetailMainactivityIv = Utils.castView(view, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv'", ImageView.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutSystem target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutSystemVersion = null;
    target.carrierTvEndTimeValue = null;
    target.carDetailMainactivityIv = null;

    view7f080061.setOnClickListener(null);
    view7f080061 = null;
  }
}
