/*
 * Reads a vehicle request number from a QR code, either from the live camera or from a gallery
 * photo, then opens Car with it as the "reqNo" extra and finishes itself. The camera preview
 * follows the activity's lifecycle: it starts with recognition in onStart, stops in onStop, and
 * the scanning view is destroyed in onDestroy. Camera results arrive through the
 * QRCodeView.Delegate callbacks. A picked photo is decoded on a background AsyncTask, and its
 * result is checked on the UI thread with a slightly different parsing rule. Invalid codes only
 * show a toast and leave the user on this screen.
 */
package com.bratenor.www.dajian.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.utils.LogUtils;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private QRCodeView mQRCodeView;
    /**
     * True means the flashlight is currently off, so the next tap turns it on. It starts true
     * because the camera opens with the light off.
     */
    boolean flash = true;
    /**
     * The gallery picker's result is recognised in onActivityResult by this request code.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.activity_scan_light_on)
    ImageButton activityScanLightOn;
    @BindView(R.id.activity_scan_ib)
    ImageButton activityScanIb;
    @BindView(R.id.activity_scan_photo)
    ImageButton activityScanPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        Log.e("ScanActivity", "ScanActivity onCreate");
        // The scanner view is looked up by hand rather than bound, so it must come after
        // setContentView.
        mQRCodeView = findViewById(R.id.zxingview);
        //返回键
        activityScanIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without the delegate, neither scan results nor camera errors would reach this activity.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect(); // 显示扫描框
        // Because this runs in every onStart, recognition also restarts when the user comes back
        // from the photo picker or another screen.
        mQRCodeView.startSpotDelay(100); // 延迟100ms后开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i("二维码值", result + "");
        if (result != null) {
            // Two forms are accepted. One is text containing "?reqNo=", whose part after the
            // marker becomes the request number; for example "a?reqNo=123" splits into ["a",
            // "123"], giving "123". The other is a bare string of exactly 20 digits, passed on
            // unchanged.
            if (result.contains("?reqNo=")) {
                String[] split = result.split("\\?reqNo=");
                // 判断拆分后的数组长度
                if (split.length == 2) {
                    // 获取第二个部分的值
                    String reqNo = split[1];
                    Intent intent = new Intent(this, Car.class);
                    //当前页面扫码获取到车的id号，传给下一个界面，来获取车辆信息
                    intent.putExtra("reqNo", reqNo);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ScanActivity.this, "不是有效二维码", Toast.LENGTH_SHORT).show();
                    mQRCodeView.startSpot(); // 继续识别
                }
            } else if (result.matches("\\d{20}")) {
                Intent intent = new Intent(this, Car.class);
                //当前页面扫码获取到车的id号，传给下一个界面，来获取车辆信息
               intent.putExtra("reqNo", result);
               startActivity(intent);
               finish();
            } else {
                Toast.makeText(ScanActivity.this, "不是有效二维码", Toast.LENGTH_SHORT).show();
                mQRCodeView.startSpot(); // 继续识别
            }
        } else {
            // In this branch startSpot() is not called, so recognition does not resume here.
            Toast.makeText(ScanActivity.this, "不是有效二维码", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(ScanActivity.this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.activity_scan_light_on, R.id.activity_scan_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_scan_light_on:
                // Each tap flips flash and swaps the button image, so the icon tracks the light's
                // state.
                if (flash) {
                    // 打开闪光灯
                    mQRCodeView.openFlashlight();
                    activityScanLightOn.setBackgroundResource(R.mipmap.light_on);
                    flash = !flash;
                } else {
                    // 关闭闪光灯
                    mQRCodeView.closeFlashlight();
                    activityScanLightOn.setBackgroundResource(R.mipmap.light_off);
                    flash = !flash;

                }
                break;
            case R.id.activity_scan_photo:
                // 从相册中选择照片
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, null, 1, null, false), REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again on return from any launched activity, whatever the result
        // code.
        mQRCodeView.showScanRect(); // 显示扫描框
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
                // 从相册返回的数据
                String picturePath = BGAPhotoPickerActivity.getSelectedImages(data).get(0);
                // Decoding an image file is slow, so it runs in doInBackground. onPostExecute runs
                // on the UI thread, where toasts and starting an activity are allowed.
                new AsyncTask<Void, Void, String>() {

                    // 耗时操作务必放到子线程中运行
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(picturePath);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        LogUtils.i("二维码值", result + "");
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(ScanActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            if (result != null) {
                                // Unlike the camera path, this splits without first checking for
                                // the marker. A bare "12345678901234567890" splits into one
                                // element, fails the length check, and is then accepted by the
                                // 20-digit test below.
                                String[] split = result.split("\\?reqNo=");
                                // 判断拆分后的数组长度
                                if (split.length == 2) {
                                    // 获取第二个部分的值
                                    String reqNo = split[1];
                                    Intent intent = new Intent(ScanActivity.this, Car.class);
                                    intent.putExtra("reqNo", reqNo);
                                    startActivity(intent);
                                    finish();
                                } else if (result.matches("\\d{20}")) {
                                    Intent intent = new Intent(ScanActivity.this, Car.class);
                                    intent.putExtra("reqNo", result);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(ScanActivity.this, "不是有效二维码", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ScanActivity.this, "不是有效二维码", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }.execute();
            }
        }
    }
}
