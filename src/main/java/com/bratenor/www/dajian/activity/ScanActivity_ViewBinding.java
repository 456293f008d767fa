/*
 * Binds ScanActivity's three image buttons into its fields. It sends taps on the flashlight and
 * photo buttons to the activity's onClick(View), which switches on the view id. The back button is
 * bound only as a field, because ScanActivity sets its listener itself in onCreate. unbind()
 * clears the fields and detaches the two listeners, and a second call throws.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * These hold the two views that got listeners here, so unbind() can remove them.
   */
  private View activityScanLightOnView;
  private View activityScanPhotoView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Binding against the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_scan_light_on, "field 'activityScanLightOn' and method 'onClick'");
    target.activityScanLightOn = Utils.castView(view, R.id.activity_scan_light_on, "field 'activityScanLightOn'", ImageButton.class);
    activityScanLightOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached to this button here.
    target.activityScanIb = Utils.findRequiredViewAsType(source, R.id.activity_scan_ib, "field 'activityScanIb'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.activity_scan_photo, "field 'activityScanPhoto' and method 'onClick'");
    target.activityScanPhoto = Utils.castView(view, R.id.activity_scan_photo, "field 'activityScanPhoto'", ImageButton.class);
    activityScanPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Nulling target right after this check is what makes a repeated unbind() fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityScanLightOn = null;
    target.activityScanIb = null;
    target.activityScanPhoto = null;

    activityScanLightOnView.setOnClickListener(null);
    activityScanLightOnView = null;
    activityScanPhotoView.setOnClickListener(null);
    activityScanPhotoView = null;
  }
}
