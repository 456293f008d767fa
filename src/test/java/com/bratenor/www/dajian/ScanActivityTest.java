/*
 * Tests ScanActivity: the toolbar button that opens it, live camera scanning, the flashlight,
 * leaving, and decoding images picked from the gallery. A request number is accepted either as the
 * reqNo query parameter of a URL or as plain text, and it must start Car and finish the scanner.
 * showToCamera draws a QR code into a preview frame and hands it to ZXingView's camera, which
 * camera() reads by reflection. Gallery tests write QR or blank bitmaps as PNG files in a
 * temporary folder and return their paths through pickImage as the picker's result.
 */
package com.bratenor.www.dajian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bratenor.www.dajian.activity.Car;
import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * The request number CarTest also uses, so Car can load its application here.
     */
    private static final String A = CarTest.A;

    /**
     * Holds the PNG files written by png(); JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Registers a back-facing camera with id 0, so the scanner has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void toolbarOpensScannerWhoseReqNoCodeShowsTheApplicationInCar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only this test grants permissions, because it goes through MainActivity's toolbar button
        // to reach the scanner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_iv).performClick();
        Intent toScan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), toScan.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, toScan).setup().get();

        // The code is a URL whose reqNo parameter holds A; the scanner must pass just A on to Car.
        showToCamera(scan, "http://permit.example/query?reqNo=" + A);
        Intent toCar = carStartedBy(scan, A);
        Car car = Robolectric.buildActivity(Car.class, toCar).setup().get();
        // Car loads its base info asynchronously, so the test polls the list's visible texts for
        // the company name.
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(car.findViewById(R.id.baseinfofragment_rv))
                .contains("江西大件运输有限公司"));
    }

    @Test
    public void twentyDigitCodeOpensCar() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A plain request number without any URL is accepted too.
        showToCamera(scan, A);
        carStartedBy(scan, A);
    }

    @Test
    public void codeThatIsNeitherSaysNotValidAndScanningGoesOn() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A URL without a reqNo parameter is refused with a toast.
        showToCamera(scan, "http://permit.example/query?id=" + A);
        TestSupport.idleUntil(() -> "不是有效二维码".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // startSpot()
        // After the delay the same scanner accepts a new frame and opens Car, so the refusal did
        // not stop scanning.
        showToCamera(scan, A);
        carStartedBy(scan, A);
    }

    @Test
    public void lightButtonSwitchesFlashlightAndPicture() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // the camera preview's surface appears and the device has a flash (Robolectric does neither by itself)
        SurfaceView preview = (SurfaceView) ((ViewGroup) scan.findViewById(R.id.zxingview)).getChildAt(0);
        // Firing surfaceCreated on each registered callback lets ZXingView start its camera
        // preview on the fake surface.
        FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(scan.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        View light = scan.findViewById(R.id.activity_scan_light_on);
        light.performClick();
        // Each click toggles both the camera's flash mode and the mipmap the button's background
        // was created from.
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera(scan).getParameters().getFlashMode());
        assertEquals(R.mipmap.light_on, shadowOf(light.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(scan).getParameters().getFlashMode());
        assertEquals(R.mipmap.light_off, shadowOf(light.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncer lets clicks through again (also in later tests)
    }

    @Test
    public void backButtonLeavesScanner() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.activity_scan_ib).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryImageWithReqNoCodeOpensCar() throws Exception {
        // A gallery image holding the same kind of URL must open Car just as a live scan does.
        ScanActivity scan = pickImage(qrImage("http://permit.example/query?reqNo=" + A));
        carStartedBy(scan, A);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryImageWithoutCodeSaysNoCodeFound() throws Exception {
        // A plain white 200×200 image contains no code, so decoding finds none and only a toast
        // follows.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickImage(png(blank));
        TestSupport.idleUntil(() -> "未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryCodeWithoutReqNoIsNotValid() throws Exception {
        ScanActivity scan = pickImage(qrImage("http://permit.example/query?id=" + A));
        TestSupport.idleUntil(() -> "不是有效二维码".equals(ShadowToast.getTextOfLatestToast()));
        // An invalid code found in an image must not start any activity.
        assertNull(shadowOf(scan).peekNextStartedActivity());
    }

    /** The scanner's camera (ZXingView's own) shows a preview frame holding a QR code of text. */
    private static void showToCamera(ScanActivity scan, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // startSpotDelay(100)
        // The QR code is half the preview height on a side and centred. For example, a 640×480
        // preview gives a 240-wide code at left (640−240)/2 = 200, top (480−240)/2 = 120.
        Camera.Size size = camera(scan).getParameters().getPreviewSize();
        int w = size.width;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // The frame has the w×h×3/2 size of a YUV 4:2:0 preview. Filling it with 0xff makes every
        // luminance byte white, and only the first w×h bytes are drawn on.
        byte[] frame = new byte[w * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        int left = (w - m.getWidth()) / 2, top = (size.height - m.getHeight()) / 2;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) {
                    // Dark modules set the luminance byte at row top+y, column left+x to black.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        // Delivers the frame to the preview callback ZXingView registered, as a real camera would.
        shadowOf(camera(scan)).invokePreviewCallback(frame);
        camera(scan).setOneShotPreviewCallback(null); // a device calls a one-shot callback once
    }

    private static Camera camera(ScanActivity scan) throws Exception {
        // Reads QRCodeView's private mCamera from the view with id zxingview; the result is null
        // until the scanner has opened its camera.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(scan.findViewById(R.id.zxingview));
    }

    private static Intent carStartedBy(Activity scan, String reqNo) throws Exception {
        // Decoding and starting Car are asynchronous, so it polls with peek before consuming the
        // Intent. The Intent must name Car and carry reqNo, and the scanner must be finishing.
        TestSupport.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent toCar = shadowOf(scan).getNextStartedActivity();
        assertEquals(Car.class.getName(), toCar.getComponent().getClassName());
        assertEquals(reqNo, toCar.getStringExtra("reqNo"));
        assertTrue(scan.isFinishing());
        return toCar;
    }

    /** Clicks the photo button, checks the picker asked for one image, and returns it the image. */
    private static ScanActivity pickImage(String path) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.activity_scan_photo).performClick();
        Intent toPicker = shadowOf(scan).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), toPicker.getComponent().getClassName());
        // The default 0 makes the check fail when the picker is not told to allow one image.
        assertEquals(1, toPicker.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES",
                new ArrayList<>(Collections.singletonList(path)));
        // Delivers the chosen path to the scanner's onActivityResult as an OK result from the
        // picker.
        shadowOf(scan).receiveResult(toPicker, Activity.RESULT_OK, picked);
        return scan;
    }

    private String qrImage(String text) throws Exception {
        // Encodes the text as a QR matrix of at least 300×300 and paints each module black or
        // white pixel by pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return png(bitmap);
    }

    private String png(Bitmap bitmap) throws Exception {
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 is ignored and the decoder reads the
            // exact pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
