/*
 * Binds the test fragment's text view, container, three radio buttons and radio group from its
 * inflated layout. The constructor fills each field, and unbind sets them all back to null. No
 * listeners are attached here, because the fragment registers its radio group listener itself.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MyFragmentTest_ViewBinding implements Unbinder {
  private MyFragmentTest target;

  @UiThread
  public MyFragmentTest_ViewBinding(MyFragmentTest target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the requested
    // class, so a layout change fails at bind time rather than later.
    target.fragmentMyTestTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_test_tv, "field 'fragmentMyTestTv'", TextView.class);
    target.myfragmentContainer = Utils.findRequiredViewAsType(source, R.id.myfragment_container, "field 'myfragmentContainer'", FrameLayout.class);
    target.activityMainInformation = Utils.findRequiredViewAsType(source, R.id.activity_main_information, "field 'activityMainInformation'", RadioButton.class);
    target.activityMainRouteline = Utils.findRequiredViewAsType(source, R.id.activity_main_routeline, "field 'activityMainRouteline'", RadioButton.class);
    target.activityMainVehicle = Utils.findRequiredViewAsType(source, R.id.activity_main_vehicle, "field 'activityMainVehicle'", RadioButton.class);
    target.activityMainRgGroup = Utils.findRequiredViewAsType(source, R.id.activity_main_rg_group, "field 'activityMainRgGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragmentTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of clearing the
    // fields twice.
    this.target = null;

    target.fragmentMyTestTv = null;
    target.myfragmentContainer = null;
    target.activityMainInformation = null;
    target.activityMainRouteline = null;
    target.activityMainVehicle = null;
    target.activityMainRgGroup = null;
  }
}
