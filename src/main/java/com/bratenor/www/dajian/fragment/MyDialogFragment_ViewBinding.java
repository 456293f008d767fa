/*
 * Wires the dialog's three menu items to its fields and click handler. The constructor finds each
 * required view in the dialog's view tree, casts it into the matching TextView field, and keeps
 * its own reference so that unbind can later detach the listener. unbind releases everything, and
 * it may be called only once.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MyDialogFragment_ViewBinding implements Unbinder {
  private MyDialogFragment target;

  private View viewTvItem1;

  private View viewTvItem2;

  private View viewTvItem3;

  @UiThread
  public MyDialogFragment_ViewBinding(final MyDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onClick'");
    target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    viewTvItem1 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them, so one tap on
    // the logout item runs the logout sequence only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onClick'");
    target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    viewTvItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item3, "field 'tvItem3' and method 'onClick'");
    target.tvItem3 = Utils.castView(view, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    viewTvItem3 = view;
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
    MyDialogFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewTvItem1.setOnClickListener(null);
    viewTvItem1 = null;
    viewTvItem2.setOnClickListener(null);
    viewTvItem2 = null;
    viewTvItem3.setOnClickListener(null);
    viewTvItem3 = null;
  }
}
