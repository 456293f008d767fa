/*
 * A small confirm dialog that asks whether to update. OK closes it and then notifies the listener
 * set through setOnTipClickListener, while cancel or a tap outside only closes it.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.bratenor.www.dajian.R;

public class UpdateTipDialog extends Dialog implements View.OnClickListener {

    private onTipClickListener mListener;

    public UpdateTipDialog(@NonNull Context context) {
        super(context,R.style.Dialog2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_update);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        initView();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed before the callback runs, so the listener acts while this dialog
        // is already closing. With no listener set, OK simply closes the dialog.
        if (id == R.id.ok) {
            dismiss();
            if (mListener != null) {
                mListener.onTip();
            }

        }
        if (id == R.id.tv_cancel) {
            // The isShowing check keeps dismiss from running on a dialog that is already hidden.
            if (this.isShowing()) {
                dismiss();
            }

        }

    }


    public void setOnTipClickListener(onTipClickListener listener) {
        this.mListener = listener;
    }

    private void initView() {

    }


    /**
     * The callback fires only from the OK button, never on cancel or an outside tap.
     */
    public interface onTipClickListener {
       void onTip();
    }

}
