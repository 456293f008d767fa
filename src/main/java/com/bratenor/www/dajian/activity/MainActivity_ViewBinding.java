/*
 * Connects MainActivity's annotated view fields to the views with matching ids under a root view,
 * and attaches click listeners that forward to the activity's two onClick overloads. unbind later
 * clears the fields and listeners. Lookup only works once the activity's layout is set, and unbind
 * may be called only once.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View toolbarIvView;
  private View activityMainBt1View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing; the view found
    // once serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onClick'");
    target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
    toolbarIvView = view;
    // The debouncing listener filters rapid repeat taps and forwards to the no-argument onClick,
    // which opens the scanner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activityMainBt = Utils.findRequiredViewAsType(source, R.id.activity_main_bt, "field 'activityMainBt'", ImageButton.class);
    target.contentMainTv = Utils.findRequiredViewAsType(source, R.id.content_main_tv, "field 'contentMainTv'", TextView.class);
    target.activityMainLl = Utils.findRequiredViewAsType(source, R.id.activity_main_ll, "field 'activityMainLl'", LinearLayout.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", RelativeLayout.class);
    target.mainactivityIv = Utils.findRequiredViewAsType(source, R.id.mainactivity_iv, "field 'mainactivityIv'", ImageView.class);
    target.mainActivityTvItem = Utils.findRequiredViewAsType(source, R.id.main_activity_tv_item, "field 'mainActivityTvItem'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.activityMainBottomSheet = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_sheet, "field 'activityMainBottomSheet'", LinearLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.contentMainIv = Utils.findRequiredViewAsType(source, R.id.content_main_iv, "field 'contentMainIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_bt1, "field 'activityMainBt1' and method 'onClick'");
    target.activityMainBt1 = Utils.castView(view, R.id.activity_main_bt1, "field 'activityMainBt1'", RelativeLayout.class);
    activityMainBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, and onClick(View) checks it against activity_main_bt1.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIv = null;
    target.activityMainBt = null;
    target.contentMainTv = null;
    target.activityMainLl = null;
    target.contentMain = null;
    target.mainactivityIv = null;
    target.mainActivityTvItem = null;
    target.container = null;
    target.activityMainBottomSheet = null;
    target.coordinatorlayout = null;
    target.more = null;
    target.contentMainIv = null;
    target.activityMainBt1 = null;

    // Removing the listeners stops these views from holding references back to the activity.
    toolbarIvView.setOnClickListener(null);
    toolbarIvView = null;
    activityMainBt1View.setOnClickListener(null);
    activityMainBt1View = null;
  }
}
