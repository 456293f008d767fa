/*
 * Wires MineDialogFragment to its layout. The constructor finds the container, text view, radio
 * buttons and radio group by id in the source view, casts them and stores them in the fragment's
 * fields. Each of the three radio buttons gets a debouncing listener that forwards to the
 * fragment's onClick. unbind clears the fields, detaches those listeners and throws if called
 * again.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MineDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as cleared.
   */
  private MineDialogFragment target;

  /**
   * The three button views are kept only so unbind can detach their listeners.
   */
  private View activityMainInformationView;

  private View activityMainRoutelineView;

  private View activityMainVehicleView;

  @UiThread
  public MineDialogFragment_ViewBinding(final MineDialogFragment target, View source) {
    this.target = target;

    View view;
    // The view lookup throws if an id is missing or has another type, so fragment_minedialog must
    // contain each id here.
    target.myfragmentContainer = Utils.findRequiredViewAsType(source, R.id.myfragment_container, "field 'myfragmentContainer'", FrameLayout.class);
    target.fragmentMyTestTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_test_tv, "field 'fragmentMyTestTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_information, "field 'activityMainInformation' and method 'onClick'");
    target.activityMainInformation = Utils.castView(view, R.id.activity_main_information, "field 'activityMainInformation'", RadioButton.class);
    activityMainInformationView = view;
    // Debouncing drops a click that follows another too quickly. The clicked view is passed on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_routeline, "field 'activityMainRouteline' and method 'onClick'");
    target.activityMainRouteline = Utils.castView(view, R.id.activity_main_routeline, "field 'activityMainRouteline'", RadioButton.class);
    activityMainRoutelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_vehicle, "field 'activityMainVehicle' and method 'onClick'");
    target.activityMainVehicle = Utils.castView(view, R.id.activity_main_vehicle, "field 'activityMainVehicle'", RadioButton.class);
    activityMainVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group itself gets no listener; clicks reach the fragment only through the three buttons
    // above.
    target.activityMainRgGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_rg_group, "field 'activityMainRgGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDialogFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfragmentContainer = null;
    target.fragmentMyTestTv = null;
    target.activityMainInformation = null;
    target.activityMainRouteline = null;
    target.activityMainVehicle = null;
    target.activityMainRgGroup = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    activityMainInformationView.setOnClickListener(null);
    activityMainInformationView = null;
    activityMainRoutelineView.setOnClickListener(null);
    activityMainRoutelineView = null;
    activityMainVehicleView.setOnClickListener(null);
    activityMainVehicleView = null;
  }
}
