/*
 * Wires a LoginAdapter.ViewHolder to the username TextView and delete ImageButton of its row by
 * id, and clears both fields on unbind. The constructor must run on the UI thread, and a second
 * unbind throws because target is already null.
 */
package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class LoginAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoginAdapter.ViewHolder target;

    @UiThread
    public LoginAdapter$ViewHolder_ViewBinding(LoginAdapter.ViewHolder target, View source) {
        this.target = target;

        target.loginUserItem = Utils.findRequiredViewAsType(source, R.id.login_user_item, "field 'loginUserItem'", TextView.class);
        // The delete control must be an ImageButton in the row layout, or this lookup fails.
        target.loginUserDelete = Utils.findRequiredViewAsType(source, R.id.login_user_delete, "field 'loginUserDelete'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginUserItem = null;
        target.loginUserDelete = null;
    }
}
