/*
 * Binds the views of MineActivity's layout into the activity's fields and routes taps on four of
 * them (one image view and three radio buttons) to the activity's single onClick(View), which
 * tells them apart by view id. A constructor does all lookups at once, so every id must exist in
 * the layout. Utils.findRequiredView throws if one is missing, and its description string names
 * the field for that error. The four clickable views are also kept here so that unbind() can
 * detach their listeners. unbind() then clears every field it set, and it may run only once.
 */
package com.bratenor.www.dajian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Only the four views that received a click listener are remembered, because unbind() needs them
   * to remove those listeners. The other bound views need no cleanup beyond nulling the activity's
   * fields.
   */
  private View mineActivityIvView;
  private View activityMineInformationView;
  private View activityMineRoutelineView;
  private View activityMineVehicleView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Searches the whole window through its decor view, so the activity must already have called
    // setContentView before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_activity_iv, "field 'mineActivityIv' and method 'onClick'");
    target.mineActivityIv = Utils.castView(view, R.id.mine_activity_iv, "field 'mineActivityIv'", ImageView.class);
    mineActivityIvView = view;
    // All four listeners forward to the same target.onClick. DebouncingOnClickListener drops a
    // click that arrives while an earlier click is still pending, which stops a fast double tap
    // from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineActivityTvItem = Utils.findRequiredViewAsType(source, R.id.mine_activity_tv_item, "field 'mineActivityTvItem'", TextView.class);
    target.mineActivityContainer = Utils.findRequiredViewAsType(source, R.id.mine_activity_container, "field 'mineActivityContainer'", FrameLayout.class);
    target.activityMineMyTestTv = Utils.findRequiredViewAsType(source, R.id.activity_mine_my_test_tv, "field 'activityMineMyTestTv'", TextView.class);
    target.activityMineMyConversation = Utils.findRequiredViewAsType(source, R.id.activity_mine_my_conversation, "field 'activityMineMyConversation'", TextView.class);
    // The description mentions both the field and the method, so a missing id here reports that
    // the click binding failed as well as the field.
    view = Utils.findRequiredView(source, R.id.activity_mine_information, "field 'activityMineInformation' and method 'onClick'");
    target.activityMineInformation = Utils.castView(view, R.id.activity_mine_information, "field 'activityMineInformation'", RadioButton.class);
    activityMineInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mine_routeline, "field 'activityMineRouteline' and method 'onClick'");
    target.activityMineRouteline = Utils.castView(view, R.id.activity_mine_routeline, "field 'activityMineRouteline'", RadioButton.class);
    activityMineRoutelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mine_vehicle, "field 'activityMineVehicle' and method 'onClick'");
    target.activityMineVehicle = Utils.castView(view, R.id.activity_mine_vehicle, "field 'activityMineVehicle'", RadioButton.class);
    activityMineVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMineRgGroup = Utils.findRequiredViewAsType(source, R.id.activity_mine_rg_group, "field 'activityMineRgGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // The target reference doubles as the "bound" flag: a second unbind() finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineActivityIv = null;
    target.mineActivityTvItem = null;
    target.mineActivityContainer = null;
    target.activityMineMyTestTv = null;
    target.activityMineMyConversation = null;
    target.activityMineInformation = null;
    target.activityMineRouteline = null;
    target.activityMineVehicle = null;
    target.activityMineRgGroup = null;

    // Each listener is an anonymous class holding the final target, so removing it keeps the views
    // from keeping the activity reachable after unbinding.
    mineActivityIvView.setOnClickListener(null);
    mineActivityIvView = null;
    activityMineInformationView.setOnClickListener(null);
    activityMineInformationView = null;
    activityMineRoutelineView.setOnClickListener(null);
    activityMineRoutelineView = null;
    activityMineVehicleView.setOnClickListener(null);
    activityMineVehicleView = null;
  }
}
