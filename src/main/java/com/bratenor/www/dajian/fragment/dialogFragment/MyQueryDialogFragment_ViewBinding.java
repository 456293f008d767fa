/*
 * Wires MyQueryDialogFragment to the query layout. The constructor binds the two buttons and the
 * input field by id from the source view. Both buttons get debouncing listeners that forward to
 * the fragment's onClick. unbind nulls the fields, detaches those listeners and throws if called
 * again.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class MyQueryDialogFragment_ViewBinding implements Unbinder {
  private MyQueryDialogFragment target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View queryTvCancelView;

  private View queryTvQueryView;

  @UiThread
  public MyQueryDialogFragment_ViewBinding(final MyQueryDialogFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the query layout lacks the id, so the layout must contain each id bound
    // here.
    view = Utils.findRequiredView(source, R.id.query_tv_cancel, "field 'queryTvCancel' and method 'onClick'");
    target.queryTvCancel = Utils.castView(view, R.id.query_tv_cancel, "field 'queryTvCancel'", TextView.class);
    queryTvCancelView = view;
    // Debouncing ignores a click that comes too soon after another. The view is forwarded so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_tv_query, "field 'queryTvQuery' and method 'onClick'");
    target.queryTvQuery = Utils.castView(view, R.id.query_tv_query, "field 'queryTvQuery'", TextView.class);
    queryTvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field only gets a reference; the fragment reads its text when the query button is
    // clicked.
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQueryDialogFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTvCancel = null;
    target.queryTvQuery = null;
    target.queryEt = null;

    // Detaching the listeners drops their reference to the fragment.
    queryTvCancelView.setOnClickListener(null);
    queryTvCancelView = null;
    queryTvQueryView.setOnClickListener(null);
    queryTvQueryView = null;
  }
}
