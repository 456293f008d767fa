/*
 * Wires LoginDialogFragment to its layout. The constructor finds each view by id in the source
 * view, casts it and stores it in the fragment's fields. The cancel and query views get debouncing
 * listeners that forward to the fragment's onClick. unbind clears those fields and listeners, and
 * a second unbind throws.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as already cleared.
   */
  private LoginDialogFragment target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View queryTvCancelView;

  private View queryTvQueryView;

  @UiThread
  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has the wrong type, so the
    // dialog layout must contain every id bound here.
    target.queryEt1 = Utils.findRequiredViewAsType(source, R.id.query_et1, "field 'queryEt1'", EditText.class);
    target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
    // DebouncingOnClickListener drops clicks that come too soon after another. The forwarded view
    // lets the fragment's onClick switch on its id.
    view = Utils.findRequiredView(source, R.id.query_tv_cancel, "field 'queryTvCancel' and method 'onClick'");
    target.queryTvCancel = Utils.castView(view, R.id.query_tv_cancel, "field 'queryTvCancel'", TextView.class);
    queryTvCancelView = view;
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
    // Only the field is bound for the arrow button; its click listener is set in the fragment's
    // onCreateDialog.
    target.contactDownShow = Utils.findRequiredViewAsType(source, R.id.contact_down_show, "field 'contactDownShow'", ImageButton.class);
    target.queryRl2 = Utils.findRequiredViewAsType(source, R.id.query_rl_2, "field 'queryRl2'", RelativeLayout.class);
    target.queryView2 = Utils.findRequiredView(source, R.id.query_view2, "field 'queryView2'");
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialogFragment target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEt1 = null;
    target.queryEt = null;
    target.queryTvCancel = null;
    target.queryTvQuery = null;
    target.contactDownShow = null;
    target.queryRl2 = null;
    target.queryView2 = null;
    target.userList = null;

    // Detaching the listeners stops these views from holding the fragment through the anonymous
    // classes.
    queryTvCancelView.setOnClickListener(null);
    queryTvCancelView = null;
    queryTvQueryView.setOnClickListener(null);
    queryTvQueryView = null;
  }
}
