/*
 * Binds CarDetail's back image, tab bar, pager and header text to their layout views, and routes
 * back-image clicks to CarDetail.onClick; unbind reverses this. Views are looked up by id under
 * the given root, which the single-argument constructor takes from the window's decor view. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class CarDetail_ViewBinding implements Unbinder {
  private CarDetail target;

  /**
   * Retained only so unbind can detach the click listener from the back image.
   */
  private View view7f080061;

  @UiThread
  public CarDetail_ViewBinding(CarDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetail_ViewBinding(final CarDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv' and method 'onClick'");
    target.carDetailMainactivityIv = Utils.castView(view, R.id.car_detail_mainactivity_iv, "field 'carDetailMainactivityIv'", ImageView.class);
    view7f080061 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.carDetailTablayout = Utils.findRequiredViewAsType(source, R.id.car_detail_tablayout, "field 'carDetailTablayout'", TabLayout.class);
    target.carDetailViewpager = Utils.findRequiredViewAsType(source, R.id.car_detail_viewpager, "field 'carDetailViewpager'", ViewPager.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetail target = this.target;
    // Calling unbind twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carDetailMainactivityIv = null;
    target.carDetailTablayout = null;
    target.carDetailViewpager = null;
    target.tvItem = null;

    view7f080061.setOnClickListener(null);
    view7f080061 = null;
  }
}
