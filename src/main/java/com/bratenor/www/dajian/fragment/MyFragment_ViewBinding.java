/*
 * Binds the tab layout, the custom pager and three buttons of the tabbed fragment from its
 * inflated view. Each lookup is required and type-checked. unbind nulls the fields and rejects a
 * second call.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.MyViewPager;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.fg_my_tablayout, "field 'tablayout'", TabLayout.class);
    // The pager field is of the project's own MyViewPager type, so the view at this id must be
    // that class or a subclass.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.fg_my_viewpager, "field 'viewpager'", MyViewPager.class);
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.bt1, "field 'bt1'", Button.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.bt2, "field 'bt2'", Button.class);
    target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt3, "field 'bt3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
  }
}
