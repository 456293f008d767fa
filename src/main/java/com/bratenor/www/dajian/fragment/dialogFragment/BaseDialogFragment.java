/*
 * A base class for dialogs. onCreateView inflates getLayoutRes() and passes the view to bindView,
 * onCreateDialog removes the title bar, and onStart applies the position chosen with setLocal to
 * the window gravity. Call setLocal before the dialog starts; a later change applies only at the
 * next onStart.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗基类:子类给出布局(getLayoutRes)并在 bindView 中初始化控件,
 * 用 setLocal 决定弹窗在屏幕上的位置(默认居中)
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 弹窗位置
     */
    public enum Local {
        TOP, CENTER, BOTTOM
    }

    /**
     * CENTER unless setLocal is called; read only in onStart.
     */
    private Local local = Local.CENTER;

    public void setLocal(Local local) {
        this.local = local;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去除标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown embedded rather than as a dialog; then
        // positioning is skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        switch (local) {
            case TOP:
                params.gravity = Gravity.TOP;
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
            // Also covers CENTER, so every Local value sets a gravity.
            default:
                params.gravity = Gravity.CENTER;
                break;
        }
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // Uses the simple class name as the tag, e.g. "PhotoDialog", so two open dialogs of one
        // class share a tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * 关闭弹窗,状态已保存时也可关闭
     */
    public void dismissDialog() {
        // Does nothing when not attached; dismissAllowingStateLoss avoids the exception plain
        // dismiss throws after the state is saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
