/*
 * Looks up four views of SplashActivity's layout and stores them in the activity's fields, failing
 * at once if any id is missing or has the wrong type. No listeners are set, so unbind() only nulls
 * those fields. Clearing its own target reference first makes a second unbind() throw.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.activitySplashIv = Utils.findRequiredViewAsType(source, R.id.activity_splash_iv, "field 'activitySplashIv'", ImageView.class);
    target.activitySplashIv2 = Utils.findRequiredViewAsType(source, R.id.activity_splash_iv2, "field 'activitySplashIv2'", ImageView.class);
    target.activitySplashLl = Utils.findRequiredViewAsType(source, R.id.activity_splash_ll, "field 'activitySplashLl'", LinearLayout.class);
    target.activitySplashFl = Utils.findRequiredViewAsType(source, R.id.activity_splash_fl, "field 'activitySplashFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySplashIv = null;
    target.activitySplashIv2 = null;
    target.activitySplashLl = null;
    target.activitySplashFl = null;
  }
}
