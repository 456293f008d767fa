package com.bratenor.www.dajian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bratenor.www.dajian.utils.SharedPreferencesTool.*;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.fragment.dialogFragment.UpdateFragment;
import com.bratenor.www.dajian.utils.Constants;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's start-up checks (push tags, permissions, version) and UpdateFragment. */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateTest {
    /**
     * MainActivity is expected to request exactly these permissions, in this order.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        saveBoolean(app, "isLogin", true);
        // The push tags are expected to be the single value jxxt_2, which is this saved user name.
        saveString_userName(app, "userName", "jxxt_2");
    }

    @Test
    public void startSetsTagsAsksPermissionsAndOffersNewerVersion() throws Exception {
        MainActivity main = start(false, 1);
        assertEquals(Collections.singleton("jxxt_2"), main.sets);
        // A request is recorded only because start(false, ...) left both permissions ungranted.
        assertEquals(Arrays.asList(PERMS), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        UpdateFragment update = offered(main);
        TextView log = update.getDialog().findViewById(R.id.tv_desc);
        assertEquals("1. 修复待办列表刷新问题\n2. 优化方案文件下载", log.getText().toString());
    }

    @Test
    public void nothingAskedNorOfferedWhenGrantedAndUpToDate() throws Exception {
        MainActivity main = start(true, 2);
        // The test waits until the fetched version has been logged, so the check is complete.
        // Otherwise the null assertions could pass just because no answer had come yet.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("版本升级").stream().anyMatch(l -> l.msg.startsWith("Version{")));
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(main.getFragmentManager().findFragmentByTag("UpdateFragment"));
    }

    @Test
    public void okDownloadsTheApkWithProgressAndHandsItToTheInstaller() throws Exception {
        UpdateFragment update = offered(start(true, 1));
        // A full press of the back key (down, then up) must not close the dialog, as the assertion
        // below checks.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            update.getDialog().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(update.getDialog().isShowing());

        ProgressBar progress = update.getDialog().findViewById(R.id.progress);
        update.getDialog().findViewById(R.id.tv_ok).performClick();
        // The install activity is started through the application context, so the application's
        // shadow records it.
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must match stubs/files/update.apk byte for byte in length.
        assertEquals(new File("stubs/files/update.apk").length(), new File(install.getData().getPath()).length());
        // A progress of 100 shows that the last percentage reached the progress bar.
        assertEquals(100, progress.getProgress());
        assertFalse(update.isAdded());
    }

    @Test
    public void failedDownloadShowsMessage() throws Exception {
        MainActivity main = start(true, 2);
        // The key names no file, so the server answers with an error and the download fails.
        UpdateFragment.showFragment(main, Constants.SERVER_PATH + Constants.PHOTO_GET + "?key=no-such-apk", "");
        UpdateFragment update = offered(main);
        update.getDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.idleUntil(() -> "下载升级包失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void okStillDownloadsAfterTheStateWasSavedInTheBackground() throws Exception {
        UpdateFragment update = offered(start(true, 1));
        // This imitates the app going to the background after its state was saved. The tap must
        // still lead to the installer.
        update.onSaveInstanceState(new Bundle());
        update.getDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void failureAfterTheDialogWasLeftShowsNothing() throws Exception {
        MainActivity main = start(true, 2);
        // okhttp's HttpUrl.parse gives null for an address with no host, so the download ends in
        // an error at once.
        UpdateFragment.showFragment(main, "http://", ""); // a download address the server left empty
        UpdateFragment update = offered(main);
        update.getDialog().findViewById(R.id.tv_ok).performClick();
        // The error is delivered through the main looper. Removing the fragment with commitNow
        // before the idle means the failure arrives after the dialog is gone.
        main.getFragmentManager().beginTransaction().remove(update).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private MainActivity start(boolean granted, int installedVersion) {
        if (granted) shadowOf(app).grantPermissions(PERMS);
        // This changes the versionCode that the package manager reports for the app, so the update
        // check compares the server's version against installedVersion.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = installedVersion;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static UpdateFragment offered(MainActivity main) throws Exception {
        // This waits up to about 10 s for the server's version answer and the fragment being
        // added.
        TestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("UpdateFragment") != null);
        return (UpdateFragment) main.getFragmentManager().findFragmentByTag("UpdateFragment");
    }
}
