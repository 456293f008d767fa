/*
 * Tests the More menu that MainActivity shows as a "bottomdialog" fragment, under Robolectric.
 * setUp stores a logged-in user in SharedPreferences and builds MainActivity. menu() opens that
 * dialog and taps one entry. open() then checks which screen the tap started and builds that
 * activity from the same Intent. The log-out test reads the stored login state and the Realm rows
 * back afterwards.
 */
package com.bratenor.www.dajian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bratenor.www.dajian.utils.SharedPreferencesTool.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.AboutSystem;
import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.activity.UserInfomation;
import com.bratenor.www.dajian.bean.contact_bean.RealmTest;

import io.realm.Realm;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's More menu (MyDialogFragment): log out, user info, about. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {
    /**
     * The preference assertions below read this same application context that setUp wrote to and
     * MainActivity runs in.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // These permissions and the package versionCode are set before MainActivity is built,
        // because setup() runs its whole lifecycle at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // These three stored values are the state that log-out must clear; the first test asserts
        // each one afterwards.
        saveBoolean(app, "isLogin", true);
        saveString_userName(app, "userName", "jxxt_3");
        saveString(app, "password", "345678");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void logOutForgetsTheUserAndMineAsksToLogInAgain() {
        // Stores one RealmTest row so the size check below can show that log-out deletes the rows.
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(RealmTest.class).setUserId("jxxt_2"));
        menu(R.id.tv_item1);
        assertFalse(getBoolean(app, "isLogin", true));
        assertEquals("无", getString_userName(app, "userName", ""));
        assertEquals("", getString(app, "password", "x"));
        // main.sets is compared as a whole, so it must hold exactly the single placeholder entry
        // and no leftover user.
        assertEquals(Collections.singleton("无"), main.sets);
        assertEquals(0, Realm.getDefaultInstance().where(RealmTest.class).findAll().size());
        assertEquals("用户退出成功!", ShadowToast.getTextOfLatestToast());

        // After log-out the same button must show the "loginDialog" fragment and must not start
        // any activity; the idle lets the fragment transaction run before the lookup.
        main.findViewById(R.id.activity_main_bt1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag("loginDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void userInfoShowsTheAccountFetchedAgain() throws Exception {
        UserInfomation info = open(R.id.tv_item2, UserInfomation.class);
        TextView id = info.findViewById(R.id.carrier_reg_no_value);
        // The account is fetched asynchronously, so the test polls until the id field is filled
        // before comparing any field.
        TestSupport.idleUntil(() -> id.getText().length() > 0);
        assertEquals("jxxt_3", id.getText().toString());
        assertEquals("路政执法员", text(info.findViewById(R.id.carrier_tv_org_cert_no_value)));
        assertEquals("王强", text(info.findViewById(R.id.carrier_tv_start_time_value)));
    }

    @Test
    public void userInfoFailureShowsFaultDialogAndLeavesOnOk() throws Exception {
        // The stored password is changed so the fetch fails. UserInfomation is built directly here
        // rather than through the menu.
        saveString(app, "password", "wrong");
        UserInfomation info = Robolectric.buildActivity(UserInfomation.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络或服务器故障,请稍后再试", text(dialog.findViewById(android.R.id.message)));
        // Pressing OK and then idling the looper must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutSystem about = open(R.id.tv_item3, AboutSystem.class);
        // The version line shows the version name, which differs from the versionCode set in
        // setUp.
        assertEquals("V1.0", text(about.findViewById(R.id.about_system_version)));
    }

    /**
     * Taps a menu item and requires the next started Intent to name the expected screen. The
     * activity is built from that same Intent so its extras reach it; a null Intent would throw
     * here.
     */
    private <T extends Activity> T open(int item, Class<T> screen) {
        menu(item);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens the More menu and taps an entry. */
    private void menu(int item) {
        // Each idle flushes the posted fragment transaction and click handling; without it
        // findFragmentByTag could still return null.
        main.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("bottomdialog")).getDialog().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
