/*
 * Checks how login, the user info screen and the contacts list behave when the server cannot be
 * reached. Before each test, setUp points the server address at a loopback port where nothing
 * listens. The instrumentedPackages config gives this class a Robolectric sandbox of its own, so
 * Constants is loaded afresh there and reads that dead address. Each test drives an activity and
 * then pumps the main looper with TestSupport.idleUntil until the expected failure text or state
 * shows up.
 */
package com.bratenor.www.dajian;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.activity.MineActivity;
import com.bratenor.www.dajian.activity.UserInfomation;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the user info and the contacts when the server can't be reached (issues 6 and 10). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestSupport.UNREACHABLE_SANDBOX)
public class ServerUnreachableTest {
    @Before
    public void setUp() throws Exception {
        // This must run before the app reads Constants in this sandbox, because Constants keeps
        // the address it reads when it is first loaded.
        TestSupport.pointAtDeadServer();
    }

    @Test
    public void loginShowsTheNetworkFailure() throws Exception {
        // Both permissions are granted up front; StartUpdateTest shows that MainActivity asks for
        // exactly these at start-up when they are missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The user is logged out, so the click below is expected to bring up the fragment tagged
        // loginDialog.
        SharedPreferencesTool.saveBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_bt1).performClick();
        // The dialog fragment is added by a pending transaction, so findFragmentByTag would find
        // nothing until the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("loginDialog")).getDialog();
        ((TextView) dialog.findViewById(R.id.query_et1)).setText("jxxt_1");
        ((TextView) dialog.findViewById(R.id.query_et)).setText("123456");
        // The login request goes to the dead port, so the connection is refused instead of getting
        // an answer.
        dialog.findViewById(R.id.query_tv_query).performClick();
        // idleUntil gives up with an AssertionError after about 10 s if this toast never shows.
        TestSupport.idleUntil(() -> "登录失败,网络或服务器故障".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userInfoLeftBeforeASlowServerFailsShowsNoDialogOnTheClosedScreen() throws Exception {
        // MineActivityTest.logIn is called with a user name, a password and a role text before the
        // screen is opened.
        MineActivityTest.logIn("jxxt_1", "123456", "省级审核员");
        UserInfomation info;
        // a server that takes the request and, once the user has left, drops it
        try (ServerSocket server = new ServerSocket(URI.create(Constants.SERVER_PATH).getPort(), 1, InetAddress.getLoopbackAddress())) {
            // accept waits at most 10 s for the app's request; if none arrives, it throws and the
            // test fails. The port is free to bind here because pointAtDeadServer closed its
            // socket.
            server.setSoTimeout(10000);
            // Setting up the activity sends its request, which the socket below takes.
            info = Robolectric.buildActivity(UserInfomation.class).setup().get();
            // accept returns only once the app has connected, so the click below comes while the
            // request is still open.
            Socket request = server.accept();
            info.findViewById(R.id.car_detail_mainactivity_iv).performClick();
            // Closing without any response makes the app's request fail only after the screen has
            // been left.
            request.close();
        }
        // The progress bar going to GONE shows that the failure was handled.
        TestSupport.idleUntil(() -> info.findViewById(R.id.activity_user_pb).getVisibility() == View.GONE);
        // No dialog may have been created for the activity that was already closed.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void contactsShowTheFailure() throws Exception {
        MineActivityTest.logIn("jxxt_1", "123456", "省级审核员");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.activity_mine_vehicle).performClick();
        // With no server, fetching the contacts fails and the app reports it in this toast.
        TestSupport.idleUntil(() -> "获取联系人列表失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
