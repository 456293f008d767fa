/*
 * Shows the app's version on an about screen and starts an upgrade check when the screen opens.
 * onCreate inflates the layout, binds the annotated views through ButterKnife, then fills the
 * version label. The binding has to come before initData, or the label field is still null when
 * initData writes to it.
 */
package com.bratenor.www.dajian.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.tencent.bugly.beta.Beta;

public class AboutSystem extends AppCompatActivity {

    @BindView(R.id.car_detail_mainactivity_iv)
    ImageView carDetailMainactivityIv;
    @BindView(R.id.about_system_version)
    TextView aboutSystemVersion;
    @BindView(R.id.carrier_tv_end_time_value)
    TextView carrierTvEndTimeValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_system);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        aboutSystemVersion.setText("V" + getVersion());
        // Asks the Bugly Beta module for an upgrade check each time this screen is created.
        Beta.checkUpgrade();
    }

    //返回按钮
    @OnClick(R.id.car_detail_mainactivity_iv)
    public void onClick() {
        onBackPressed();
        finish();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersion() {
        // Reads versionName for this package from the package manager. If the lookup fails, the
        // fixed message is returned instead, so the label reads "V" followed by that message.
        try {
            PackageManager manager = AboutSystem.this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(AboutSystem.this.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "获取版本信息失败";
        }
    }
}
