/*
 * Tests MineActivity's to-do, done and message tabs under Robolectric. It logs in by writing the
 * preferences a successful login stores, then builds the activity. Before each test the read flags
 * of two numbers are reset to unread, because a tap in one test marks A read through SpUtils.
 * Helpers read a tab's RecyclerView by fragment index, a row's visible texts, and the badge count
 * through QBadgeView's private number field. Further tests cover pull-to-refresh, recreation
 * keeping one set of tabs, answers without a result, and page holders reusing their restored child
 * fragments.
 */
package com.bratenor.www.dajian;

import static com.bratenor.www.dajian.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bratenor.www.dajian.activity.CarDetail;
import com.bratenor.www.dajian.activity.MineActivity;
import com.bratenor.www.dajian.bean.DoneBean;
import com.bratenor.www.dajian.bean.ToDoBean;
import com.bratenor.www.dajian.fragment.MyFragment;
import com.bratenor.www.dajian.fragment.MyFragmentTest;
import com.bratenor.www.dajian.fragment.TodoFragment;
import com.bratenor.www.dajian.fragment.dialogFragment.MineDialogFragment;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.bratenor.www.dajian.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import q.rorbin.badgeview.QBadgeView;

/** The Mine screen's to-do and done tabs, logged in as the stand-in's users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class MineActivityTest {
    /**
     * The first to-do of jxxt_1, and the row a tap opens in CarDetail.
     */
    static final String A = CarTest.A;
    /**
     * The single done item of jxxt_1, also used by CarDetailTest.
     */
    static final String C = "36010020190303000003";

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Resetting both numbers makes jxxt_1's two to-do rows start unread, so the badge starts
        // at 2.
        SpUtils.setIsRead(RuntimeEnvironment.getApplication(), A, false);
        SpUtils.setIsRead(RuntimeEnvironment.getApplication(), "36010020190302000002", false);
    }

    /** The state MainActivity.login_server stores on a successful login. */
    static void logIn(String user, String password, String role) {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferencesTool.saveBoolean(ctx, "isLogin", true);
        // userName and ROLE_NAME go through their own save methods, which LoginTest shows store
        // each value in a file of that name.
        SharedPreferencesTool.saveString_userName(ctx, "userName", user);
        SharedPreferencesTool.saveString(ctx, "password", password);
        SharedPreferencesTool.saveString_ROLE_NAME(ctx, "ROLE_NAME", role);
    }

    private static RecyclerView list(MineActivity mine, int tab) {
        // The fragment index follows the order the tabs were added: 0 is to-do and 1 is done.
        return (RecyclerView) mine.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv);
    }

    private static List<String> row(RecyclerView rv, int i) {
        return visibleTexts(rv.getChildAt(i));
    }

    private static void click(MineActivity mine, int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // also lets ButterKnife take the next click
    }

    private static void assertOpensCarDetail(MineActivity mine, String reqNo) {
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(CarDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(reqNo, next.getStringExtra("REQ_NO"));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The number the to-do badge shows, 0 when hidden. */
    private static int badge(MineActivity mine) throws Exception {
        // The badge view is read from MineActivity's private badge field. When the badge is
        // hidden, its stored number is ignored and 0 is returned.
        View view = (View) field(MineActivity.class, "badge").get(mine);
        return view.getVisibility() == View.VISIBLE ? field(QBadgeView.class, "number").getInt(view) : 0;
    }

    @Test
    public void todoListsTheUsersApplicationsAndATapMarksItReadAndOpensCarDetail() throws Exception {
        logIn("jxxt_1", "123456", "省级审核员");
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = controller.get();
        RecyclerView rv = list(mine, 0);
        // The to-do answer arrives asynchronously, so the test waits until both rows are bound.
        TestSupport.idleUntil(() -> rv.getChildCount() == 2);
        assertEquals(Arrays.asList("2019-03-01 09:30:00", "未读", "审核中", "江西省", "湖南省", "江西大件运输有限公司",
                "起止日期:2019-03-10至2019-03-25", "货物信息:变压器 1台 120吨", "当前环节:省级审核",
                "流程状态:正常", "是否起运省:是"), row(rv, 0));
        assertTrue(row(rv, 1).containsAll(Arrays.asList("未读", "流程状态:异常", "是否起运省:否")));
        assertEquals(2, badge(mine));

        rv.getChildAt(0).performClick();
        assertOpensCarDetail(mine, A);
        // The resumed screen must pick up the read flag set by the tap: row 0 turns 已读, row 1
        // stays 未读, and the badge drops from 2 to 1.
        controller.pause().resume(); // back from CarDetail
        TestSupport.idleUntil(() -> row(rv, 0).contains("已读"));
        assertFalse(row(rv, 0).contains("未读"));
        assertTrue(row(rv, 1).contains("未读"));
        assertEquals(1, badge(mine));
    }

    @Test
    public void aUserWithNoneSeesTheNoDataRowsAndPullToRefreshReloads() throws Exception {
        logIn("jxxt_3", "345678", "路政执法员");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        RecyclerView todo = list(mine, 0);
        // A user with no to-dos sees exactly one no-data row and no badge.
        TestSupport.idleUntil(() -> visibleTexts(todo).equals(Arrays.asList("暂无待办事项")));
        assertEquals(0, badge(mine));
        // click idles, so the done tab's page exists before its list is waited on.
        click(mine, R.id.activity_mine_routeline);
        TestSupport.idleUntil(() -> visibleTexts(list(mine, 1)).equals(Arrays.asList("暂无已办事项")));
        // The test switches back to the to-do tab so the pull gesture reaches a visible list.
        click(mine, R.id.activity_mine_information);

        // the stored user now has to-dos; a pull on the list fetches them
        SharedPreferencesTool.saveString_userName(RuntimeEnvironment.getApplication(), "userName", "jxxt_1");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) todo.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 40 and then 400, up at 400, all at x 100: a drag of 390 pixels,
        // enough for isRefreshing to become true.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(refresh.isRefreshing());
        // the spinner calls its listener when its view animation ends, which Robolectric never draws
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(refresh)).onRefresh();
        TestSupport.idleUntil(() -> todo.getChildCount() == 2);
        assertTrue(row(todo, 0).contains("江西大件运输有限公司"));
        assertEquals(2, badge(mine));
        // Loading the new list must also stop the spinner.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        logIn("jxxt_1", "123456", "省级审核员");
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        controller.recreate(); // as on turning the device
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // Recreation must not add a second set of tabs: the restored manager holds exactly three
        // tab fragments, and only the first is visible.
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0).isVisible());
        assertFalse(tabs.get(1).isVisible() || tabs.get(2).isVisible());
    }

    @Test
    public void radioButtonsSwitchTabsDoneOpensCarDetailAndBackLeaves() throws Exception {
        logIn("jxxt_1", "123456", "省级审核员");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        int[] buttons = {R.id.activity_mine_vehicle, R.id.activity_mine_information, R.id.activity_mine_routeline};
        // Button i shows fragment (i + 2) % 3: vehicle (i 0) shows tab 2, information (i 1) shows
        // tab 0, and routeline (i 2) shows tab 1, so the loop ends on the done tab.
        for (int i = 0; i < 3; i++) {
            click(mine, buttons[i]);
            for (int f = 0; f < 3; f++) {
                assertEquals(f == (i + 2) % 3, tabs.get(f).isVisible());
            }
        }

        RecyclerView done = list(mine, 1);
        // size > 1 waits for real item texts, not a one-text no-data row.
        TestSupport.idleUntil(() -> done.getChildCount() == 1 && row(done, 0).size() > 1);
        assertEquals(Arrays.asList("2019-02-20 08:45:00", "已办结", "江西省", "浙江省", "九江通达物流有限公司",
                "起止日期:2019-02-25至2019-03-05", "货物信息:风电叶片 3件 45吨", "是否起运省:是"), row(done, 0));
        done.getChildAt(0).performClick();
        assertOpensCarDetail(mine, C);

        click(mine, R.id.mine_activity_iv);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void listAnswersWithoutAResultEndTheSpinnersAndShowTheNoDataRows() throws Exception {
        logIn("jxxt_9", "999999", "路政执法员"); // a user the server doesn't know: code 0, no result
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // Both tabs' progress bars must disappear even though the answer carries no result.
        TestSupport.idleUntil(() -> tabs.get(0).getView().findViewById(R.id.fg_todo_pb).getVisibility() == View.GONE
                && tabs.get(1).getView().findViewById(R.id.fg_todo_pb).getVisibility() == View.GONE);
        // After a pause and resume, the to-do list still shows only the no-data row.
        controller.pause().resume();
        assertEquals(Arrays.asList("暂无待办事项"), visibleTexts(list(controller.get(), 0)));
    }

    @Test
    public void pageHoldersReuseTheirRestoredPagesAndTheMineDialogHoldsItsPage() throws Exception {
        logIn("jxxt_1", "123456", "省级审核员");
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // commitNow adds both holders synchronously, so they exist before the dialog is shown on
        // top of them.
        fm.beginTransaction().add(android.R.id.content, new MyFragment(), "pager")
                .add(android.R.id.content, new MyFragmentTest(), "radio").commitNow();
        new MineDialogFragment().show(fm, "mine");
        shadowOf(Looper.getMainLooper()).idle(); // the pager lays out its pages
        // recreate rebuilds the three holders from saved state, and each must reuse its restored
        // children instead of adding new ones.
        fm = controller.recreate().get().getSupportFragmentManager();
        // Three children, not six, under the radio holder.
        assertEquals(3, fm.findFragmentByTag("radio").getChildFragmentManager().getFragments().size());
        MineDialogFragment dialog = (MineDialogFragment) fm.findFragmentByTag("mine");
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
        MyFragment pager = (MyFragment) fm.findFragmentByTag("pager");
        // The to-do page is found by type among the pager's children, so the check does not depend
        // on their order.
        RecyclerView todo = (RecyclerView) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TodoFragment).findFirst().get().getView().findViewById(R.id.rv);
        TestSupport.idleUntil(() -> todo.getAdapter().getItemCount() == 2);
        // addData with empty cls and fls lists replaces the to-do items, leaving only the no-data
        // row.
        pager.addData(JsonUtil.parseObject("{code:1,result:{cls:[]}}", ToDoBean.class),
                JsonUtil.parseObject("{code:1,result:{fls:[]}}", DoneBean.class));
        assertEquals(1, todo.getAdapter().getItemCount()); // the no-data row
        // The restored dialog's page must still receive and show the to-do data.
        TestSupport.idleUntil(() -> visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("江西大件运输有限公司"));
    }
}
