/*
 * Covers logging in from MainActivity's login dialog, the saved-account list inside that dialog,
 * and going straight to MineActivity when already logged in. setUp starts the server, grants the
 * permissions, sets isLogin to false and empties LoginUserBean before MainActivity is built, so
 * every test starts logged out with no saved accounts. The helpers open the dialog by tapping the
 * button and draining the looper, then type the account and password and tap the query button.
 */
package com.bratenor.www.dajian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bratenor.www.dajian.utils.SharedPreferencesTool.*;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.activity.MineActivity;
import com.bratenor.www.dajian.bean.LoginUserBean;

import io.realm.Realm;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in from MainActivity's "我的", the saved accounts, and the way to MineActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * A new MainActivity is built in each setUp, after the stored state has been reset.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // isLogin has to be false before MainActivity starts, because
        // loggedInOpensMineActivityDirectly shows that this flag decides whether the dialog opens.
        saveBoolean(ctx, "isLogin", false);
        realm.executeTransaction(r -> r.where(LoginUserBean.class).findAll().deleteAllFromRealm());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void rightAccountLogsInAndOpensMineActivity() throws Exception {
        login(openLoginDialog(), "jxxt_2", "234567");
        // The login answer arrives asynchronously. peek leaves the started intent in place for
        // getNextStartedActivity below.
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // MainActivity's header is expected to show this account's role after the login.
        assertEquals("市级审核员", text(main.findViewById(R.id.main_activity_tv_item)));
        assertTrue(getBoolean(ctx, "isLogin", false));
        assertEquals("jxxt_2", getString_userName(ctx, "userName", ""));
        assertEquals("234567", getString(ctx, "password", ""));
        assertEquals("市级审核员", getString_ROLE_NAME(ctx, "ROLE_NAME", ""));
        // each in the file its method names, so a later start that reads in another order finds it
        assertEquals("jxxt_2", ctx.getSharedPreferences("userName", Context.MODE_PRIVATE).getString("userName", ""));
        assertEquals("市级审核员", ctx.getSharedPreferences("ROLE_NAME", Context.MODE_PRIVATE).getString("ROLE_NAME", ""));
        // Exactly one saved record for the user.
        assertEquals(1, realm.where(LoginUserBean.class).equalTo("userName", "jxxt_2").findAll().size());
        // main.sets is expected to hold only the account that just logged in.
        assertEquals(Collections.singleton("jxxt_2"), main.sets);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), next.getComponent().getClassName());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, next).setup().get();
        assertEquals("市级审核员", text(mine.findViewById(R.id.mine_activity_tv_item)));
    }

    @Test
    public void emptyFieldsKeepTheDialogAndWrongPasswordShowsServerMessage() throws Exception {
        Dialog dialog = openLoginDialog();
        // An empty account is reported before the password is checked.
        login(dialog, "", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // A password of a single space counts as missing.
        login(dialog, "jxxt_1", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        login(dialog, "jxxt_1", "654321");
        // A wrong password shows the server's message as a toast and starts nothing.
        TestSupport.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void savedAccountsArePickedDeletedAndStoredOnce() throws Exception {
        // Two accounts are saved before the dialog opens, so its list has two rows to show.
        realm.executeTransaction(r -> {
            r.createObject(LoginUserBean.class).setUserName("jxxt_1");
            r.createObject(LoginUserBean.class).setUserName("jxxt_3");
        });
        Dialog dialog = openLoginDialog();
        RecyclerView list = dialog.findViewById(R.id.user_list);
        dialog.findViewById(R.id.contact_down_show).performClick();
        // idleFor advances the clock by 100 ms, so delayed work posted for the list also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.getChildCount());

        // Deleting row 1 must remove that account from both the list and Realm.
        list.getChildAt(1).findViewById(R.id.login_user_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getChildCount());
        assertEquals(0, realm.where(LoginUserBean.class).equalTo("userName", "jxxt_3").findAll().size());

        // Picking the remaining row fills the account field and hides the list.
        list.getChildAt(0).findViewById(R.id.login_user_item).performClick();
        assertEquals("jxxt_1", text(dialog.findViewById(R.id.query_et1)));
        assertEquals(View.GONE, list.getVisibility());
        login(dialog, "jxxt_1", "123456");
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Logging in with an account that is already saved still leaves one record, not two.
        assertEquals(1, realm.where(LoginUserBean.class).findAll().size());
    }

    @Test
    public void loggedInOpensMineActivityDirectly() {
        saveBoolean(ctx, "isLogin", true);
        // With isLogin true, the button starts MineActivity without adding the loginDialog
        // fragment.
        main.findViewById(R.id.activity_main_bt1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("loginDialog"));
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private Dialog openLoginDialog() {
        main.findViewById(R.id.activity_main_bt1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login dialog is a framework DialogFragment, so it is looked up in
        // getFragmentManager.
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag("loginDialog")).getDialog();
    }

    private static void login(Dialog dialog, String account, String password) {
        ((TextView) dialog.findViewById(R.id.query_et1)).setText(account);
        ((TextView) dialog.findViewById(R.id.query_et)).setText(password);
        dialog.findViewById(R.id.query_tv_query).performClick();
        // Idling lets the click's work, and any toast it raises, happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
