/*
 * Binds the done fragment's RecyclerView and SwipeRefreshLayout fields from its inflated layout by
 * id, and nulls them on unbind. A missing view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class DoneFragment_ViewBinding implements Unbinder {
    private DoneFragment target;

    @UiThread
    public DoneFragment_ViewBinding(DoneFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.todoRefresh = Utils.findRequiredViewAsType(source, R.id.todo_refresh, "field 'todoRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields drops the fragment's references to the old view hierarchy.
        target.rv = null;
        target.todoRefresh = null;
    }
}
