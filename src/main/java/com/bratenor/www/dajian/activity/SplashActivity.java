/*
 * Shows a splash screen that slides a frame to the left and then hands over to MainActivity.
 * onCreate reads the screen width in pixels and uses it to set the same right and bottom margins
 * on the frame and on the linear layout. initView then plays a one-second translation on the
 * frame. During the animation the second image view is visible. When the animation ends that image
 * is hidden, MainActivity is started, and this activity finishes, so Back does not return to the
 * splash.
 */
package com.bratenor.www.dajian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.activity_splash_iv)
    ImageView activitySplashIv;
    @BindView(R.id.activity_splash_iv2)
    ImageView activitySplashIv2;
    @BindView(R.id.activity_splash_ll)
    LinearLayout activitySplashLl;
    @BindView(R.id.activity_splash_fl)
    FrameLayout activitySplashFl;
    /**
     * Display width in pixels, used only to compute the margins in onCreate.
     */
    private int width;//获取到屏幕的宽度
    private int activitySplashFlWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request just above must come before setContentView, or the window feature
        // can no longer be changed.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        //获取窗口管理器
        WindowManager wm = getWindow().getWindowManager();
        width = wm.getDefaultDisplay().getWidth();


        FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) activitySplashFl
                .getLayoutParams();
        //动态设置边距
        flLayoutParams.setMargins(0, 0, width / 2 - 268, 220);
        activitySplashFl.setLayoutParams(flLayoutParams);

        FrameLayout.LayoutParams llLayoutParams = (FrameLayout.LayoutParams) activitySplashLl
                .getLayoutParams();
        //动态设置边距
        llLayoutParams.setMargins(0, 0, width / 2 - 268, 220);
        activitySplashLl.setLayoutParams(llLayoutParams);

        initView();
    }

    private void initView() {
        // 向左平移后进入主界面
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -312, 0, 0);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                activitySplashIv2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activitySplashIv2.setVisibility(View.GONE);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setDuration(1000);
        // Keeps the frame at its end position, so it does not snap back in the moment before
        // MainActivity appears.
        translateAnimation.setFillAfter(true);
        activitySplashFl.startAnimation(translateAnimation);
    }
}
