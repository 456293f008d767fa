/*
 * A modal progress dialog for a download. Callers pass a percentage through setTitle, and a
 * Handler writes it into the label and the progress bar, closing the dialog once the bar reaches
 * 100.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratenor.www.dajian.R;

public class UpdateDialog extends Dialog {

    public TextView tv_title;
    public ProgressBar progress_view;

    /**
     * Bound to the looper of the thread that creates the dialog, so setTitle can be called from
     * another thread while the views are only touched on that one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_title.setText("正在下载..."+msg.obj.toString()+"%");
            progress_view.setProgress((Integer) msg.obj);
            if (progress_view.getProgress()==100){
                dismiss();
            }

        }
    };


    public UpdateDialog(Context context) {
        super(context, R.style.Dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressbar_item);
        setCancelable(true);
        tv_title = findViewById(R.id.tv_title);
        progress_view = findViewById(R.id.progress_view);
        // This overrides the earlier setCancelable(true), so the back key cannot close the dialog.
        setCancelable(false);
        tv_title.setText("正在下载...0%");
    }

    /**
     * The int is a percentage, not a string resource. Call this only after onCreate, because the
     * handler needs tv_title and progress_view.
     */
    @Override
    public void setTitle(int title) {
        Message message = handler.obtainMessage();
        message.obj = title;
        handler.sendMessage(message);
    }
}
