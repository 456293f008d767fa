/*
 * Shows a centered, untitled dialog with one input field for an application number, and cancel and
 * query buttons. Cancel dismisses the dialog. Query trims the input; if it is non-empty, it starts
 * the Car activity with the number under the extra "reqNo" and finishes the host activity. Empty
 * input shows a toast and leaves the dialog open.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.Car;

public class MyQueryDialogFragment extends DialogFragment {

    private Dialog dialog;

    @BindView(R.id.query_tv_cancel)
    TextView queryTvCancel;
    @BindView(R.id.query_tv_query)
    TextView queryTvQuery;
    @BindView(R.id.query_et)
    EditText queryEt;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog can be closed by touching outside it, and its window is sized to its content.
        dialog = new Dialog(getActivity(), R.style.MyQueryDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.query);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.dialogAnim;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this,dialog);
        return dialog;
    }

    @OnClick({R.id.query_tv_cancel, R.id.query_tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_tv_cancel:
                this.dismiss();
                break;
            case R.id.query_tv_query:
                // Because of trim, input made only of spaces is treated as empty and takes the
                // toast branch.
                String reqNo = queryEt.getText().toString().trim();
                if (reqNo != null && reqNo.length() > 0) {
                    Intent intent = new Intent(getActivity(), Car.class);
                    // Car receives the number under the key "reqNo"; the key must match what Car
                    // reads.
                    intent.putExtra("reqNo", reqNo);
                    startActivity(intent);
                    // Finishing the host activity also takes this dialog fragment down with it.
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "请输入正确的申请号", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

}
