/*
 * Shows the signed-in user's details by posting the stored username and password to the login
 * endpoint. It fills three text views from the returned LoginBean. The request is sent only when
 * the "isLogin" preference is true; otherwise nothing is requested and this code never hides the
 * progress bar. Both callbacks hide the progress bar. Any failure, whether a network error or a
 * response without usable user info, shows a dialog whose button dismisses it and goes back. The
 * back image view also leaves the screen.
 */
package com.bratenor.www.dajian.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.LoginBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UserInfomation extends AppCompatActivity {

    @BindView(R.id.car_detail_mainactivity_iv)
    ImageView carDetailMainactivityIv;
    @BindView(R.id.carrier_reg_no)
    TextView carrierRegNo;
    @BindView(R.id.carrier_reg_no_value)
    TextView carrierRegNoValue;
    @BindView(R.id.carrier_tv_org_cert_no)
    TextView carrierTvOrgCertNo;
    @BindView(R.id.carrier_tv_org_cert_no_value)
    TextView carrierTvOrgCertNoValue;
    @BindView(R.id.carrier_tv_start_time)
    TextView carrierTvStartTime;
    @BindView(R.id.carrier_tv_start_time_value)
    TextView carrierTvStartTimeValue;
    @BindView(R.id.carrier_tv_end_time)
    TextView carrierTvEndTime;
    @BindView(R.id.carrier_tv_end_time_value)
    TextView carrierTvEndTimeValue;
    /**
     * Built in initData before the request starts, so both callbacks can show the same dialog.
     */
    private AlertDialog.Builder builder;
    @BindView(R.id.activity_user_pb)
    ProgressBar activityUserPb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Confirming the dialog dismisses it and then leaves via onBackPressed, so an error always
        // ends on the previous screen.
        builder = new AlertDialog.Builder(this).setTitle("提示:").setMessage("网络或服务器故障,请稍后再试").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
        // Defaults to false when the key was never written, which skips the request entirely.
        boolean isLogin = SharedPreferencesTool.getBoolean(this, "isLogin", false);
        if (isLogin) {
            // The credentials come from shared preferences, with an empty string when a value is
            // absent.
            OkHttpUtils
                    .post()
                    .url(Constants.SERVER_PATH + Constants.LOGIN_PATH)
                    .addParams("username", SharedPreferencesTool.getString_userName(this, "userName", ""))
                    .addParams("password", SharedPreferencesTool.getString(this, "password", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            activityUserPb.setVisibility(View.GONE);
                            if (!isFinishing()) { // the user may have left before the failure came
                                builder.show();
                            }
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            activityUserPb.setVisibility(View.GONE);
                            LoginBean resultBean = JsonUtil.parseObject(result, LoginBean.class);
                            // All four checks must pass. For example, a response with code 0, or
                            // one whose result or userInfo is null, goes to the error dialog
                            // instead of dereferencing null.
                            if (resultBean != null && resultBean.getCode() == 1 && resultBean.getResult() != null && resultBean.getResult().getUserInfo() != null) {

                                // USER_ID fills the registration-number view, ROLE_NAME the
                                // certificate-number view, and USER_NAME the start-time view. The
                                // end-time value view is left as the layout defines it.
                                carrierRegNoValue.setText(resultBean.getResult()
                                        .getUserInfo().getUSER_ID());
                                carrierTvOrgCertNoValue.setText(resultBean.getResult()
                                        .getUserInfo().getROLE_NAME());
                                carrierTvStartTimeValue.setText(resultBean.getResult()
                                        .getUserInfo().getUSER_NAME());
                            } else if (!isFinishing()) {
                                builder.show();
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.back_btn, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                break;
            case R.id.back:
                break;
        }
    }

    /**
     * Tapping the header image leaves the screen: onBackPressed first, then finish().
     */
    @OnClick(R.id.car_detail_mainactivity_iv)
    public void onClick() {
        onBackPressed();
        finish();
    }
}
