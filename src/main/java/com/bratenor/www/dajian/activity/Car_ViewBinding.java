/*
 * Binds Car's imgInvalid image, back image, header text, tab bar and pager to layout views by id,
 * and makes a back-image click call Car.onClick. Lookup happens under a root view, by default the
 * window's decor view, and throws if a required view is absent or has another type. unbind clears
 * the same fields and the listener, and may be called only once.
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

public class Car_ViewBinding implements Unbinder {
  private Car target;

  /**
   * Holds the back image so its click listener can be removed in unbind.
   */
  private View view7f08005f;

  @UiThread
  public Car_ViewBinding(Car target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_ViewBinding(final Car target, View source) {
    this.target = target;

    View view;
    target.imgInvalid = Utils.findRequiredViewAsType(source, R.id.img_invalid, "field 'imgInvalid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.car_activity_iv, "field 'car_activity_iv' and method 'onClick'");
    target.car_activity_iv = Utils.castView(view, R.id.car_activity_iv, "field 'car_activity_iv'", ImageView.class);
    view7f08005f = view;
    // The debouncing listener filters rapid repeated clicks, so Car.onClick, which finishes the
    // activity, runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.car_activity_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvalid = null;
    target.car_activity_iv = null;
    target.tvItem = null;
    target.tablayout = null;
    target.viewpager = null;

    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
  }
}
