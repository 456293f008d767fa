/*
 * A centered update prompt that shows release notes and downloads a new APK with AppUpdater when
 * the OK text is tapped. showFragment packs the URL and notes into the arguments and onCreate
 * reads them back. bindView wires the views and blocks the back key. update starts the download,
 * whose callbacks drive the progress bar and close the dialog on finish, error or cancel.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bratenor.www.dajian.R;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;

import java.io.File;

/**
 * 升级弹窗
 */
public class UpdateFragment extends BaseDialogFragment implements View.OnClickListener {


    private String apkUrl;
    private String mContent;
    private ProgressBar mProgress;
    private TextView mTvDesc;
    private TextView mTvOk;

    /**
     * The argument keys "content" and "apk_url" must match the ones read in onCreate.
     */
    public static void showFragment(FragmentActivity activity, String url, String content) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("apk_url", url);
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mContent = args.getString("content");
            apkUrl = args.getString("apk_url");
        }
    }

    /**
     * This writes the same keys as the arguments, but onCreate reads only getArguments, not the
     * saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putString("apk_url", apkUrl);
            savedInstanceState.putString("content", mContent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_app;
    }

    @Override
    public void bindView(View view) {
        initView(view);
        onKeyListener();
    }

    private void initView(View view) {
        mProgress = view.findViewById(R.id.progress);
        mTvOk = view.findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mTvDesc = view.findViewById(R.id.tv_desc);

        // Empty or missing notes leave the layout's own text in place.
        if (!TextUtils.isEmpty(mContent)) {
            mTvDesc.setText(mContent);
        }
    }

    /**
     * If getDialog returns null here, no key listener is installed and the back key keeps its
     * normal behaviour.
     */
    private void onKeyListener() {
        //点击返回键不会dismiss
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays open; any other key
                    // returns false and gets default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                update();
                break;
        }
    }


    private void update() {
        // With no URL nothing is downloaded, and the user only sees a toast.
        if (TextUtils.isEmpty(apkUrl)) {
            Toast.makeText(getActivity(), "已经在下载中,请勿重复下载。", Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateConfig config = new UpdateConfig();
        config.setUrl(apkUrl);

        AppUpdater appUpdater = new AppUpdater(getActivity(), config);
        appUpdater.setUpdateCallback(new UpdateCallback() {
            @Override
            public void onDownloading(boolean isDownloading) {
                // Only a true flag produces the toast; false does nothing here.
                if (isDownloading) {
                    //正在下载中
                    Toast.makeText(getActivity(), "已经在下载中,请勿重复下载。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(String url) {
            }

            @Override
            public void onProgress(int progress, int total, boolean isChange) {
                // Converts bytes into a 0–100 percent: 512 of 2048 gives 0.25, times 100, rounded
                // to 25. The float factor stops integer division from truncating the ratio to 0.
                mProgress.setProgress(Math.round((progress * 1.0f / total) * 100));
            }

            @Override
            public void onFinish(File file) {
                dismissDialog();
            }

            @Override
            public void onError(Exception e) {
                // The dialog closes first. The toast is skipped once the fragment has no activity,
                // since the toast needs it as context.
                dismissDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "下载升级包失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                dismissDialog();
            }
        });
        // Each tap builds a new config and a new AppUpdater.
        appUpdater.start();
    }
}
