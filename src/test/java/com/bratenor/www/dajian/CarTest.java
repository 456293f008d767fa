/*
 * Exercises querying an application by number from MainActivity, and the Car screen's four tabs,
 * under Robolectric with native graphics so downloaded photos decode into real bitmaps whose
 * centre colour can be read. @Before starts the server for every test. The helpers build Car from
 * a reqNo extra, tap tabs through the TabLayout's first child, find views by exact text, and
 * collect the visible texts of a fragment type or of the latest showing dialog. Tests that swap
 * the HTTP client or the server address put them back in a finally block, so a failed assertion
 * cannot leave the change behind for later tests.
 */
package com.bratenor.www.dajian;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.bratenor.www.dajian.activity.*;
import com.bratenor.www.dajian.fragment.*;
import com.bratenor.www.dajian.utils.Constants;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** Query an application by number; Car and its four tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarTest {
    /**
     * The application number most tests use; MineActivityTest reuses it as the first to-do of user
     * jxxt_1.
     */
    static final String A = "36010020190301000001";
    /**
     * Every tab is expected to show this text when a number has no data, and the goods tab also
     * shows it when the cargo answer is empty.
     */
    static final String NOT_FOUND = "没有查询到该编号的相关信息。";

    @Before
    public void server() {
        TestSupport.startServer();
    }

    /**
     * setup takes Car through create, start, resume and a visible window, so the tab fragments
     * exist before a test taps a tab.
     */
    static Car car(String reqNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Car.class).putExtra("reqNo", reqNo);
        return Robolectric.buildActivity(Car.class, intent).setup().get();
    }

    /**
     * The tab views sit inside the TabLayout's first child, so a click on child i selects tab i
     * the way a user tap would.
     */
    static void tab(TabLayout tabs, int i) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
    }

    /**
     * Searches depth first and returns the first view whose whole text equals the string, or null
     * when no view matches.
     */
    static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed earlier dialog yields an
        // empty list.
        return d != null && d.isShowing() ? TestSupport.visibleTexts(d.getWindow().getDecorView()) : asList();
    }

    /**
     * Returns the texts of the first fragment of the type that has a view. A tab that has not been
     * visited yet gives an empty list, which is why callers wait with idleUntil.
     */
    private static List<String> page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return TestSupport.visibleTexts(f.getView());
        }
        return asList();
    }

    /** Opens MainActivity's query dialog by a tap on the view, types the number and taps 查询. */
    private static Dialog query(int view, String number) {
        // Permissions are granted before MainActivity is built, so its startup finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(view).performClick();
        // Idling lets the dialog fragment's transaction commit, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // The query dialog is a framework DialogFragment, so it is looked up in getFragmentManager
        // rather than the support manager.
        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("query_dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.query_et)).setText(number);
        dialog.findViewById(R.id.query_tv_query).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        return dialog;
    }

    @Test
    public void numberOpensCarWhoseFirstTabShowsTheBasicRows() throws Exception {
        // The dialog's owner is MainActivity, and the Car intent it started is read from there.
        Activity main = query(R.id.content_main_tv, A).getOwnerActivity();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Car.class.getName(), next.getComponent().getClassName());
        assertEquals(A, next.getStringExtra("reqNo"));
        assertTrue(main.isFinishing());
        // Car is built from the captured intent, so it receives exactly the reqNo the dialog sent.
        Car car = Robolectric.buildActivity(Car.class, next).setup().get();
        TestSupport.idleUntil(() -> page(car, BaseInfoFragment.class).contains("江西大件运输有限公司"));
        assertTrue(page(car, BaseInfoFragment.class).containsAll(asList("申请编号", A, "通行开始日期", "2019-03-10", "通行桥涵")));
        // For A the invalid stamp stays hidden, unlike the number used in
        // endPassNoShowsTheInvalidStamp.
        assertEquals(View.GONE, car.findViewById(R.id.img_invalid).getVisibility());
    }

    @Test
    public void blankNumberAsksAgainAndTheDialogStays() {
        // This test opens the dialog from the other button, so both ways into the query dialog are
        // covered. Input made only of spaces must count as blank.
        Dialog dialog = query(R.id.activity_main_bt, "   ");
        Activity main = dialog.getOwnerActivity();
        assertEquals("请输入正确的申请号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabsSwitchTheHeaderAndShowVehicleAndReviewRowsAndBackCloses() throws Exception {
        Car car = car(A);
        TabLayout tabs = car.findViewById(R.id.car_activity_tablayout);
        TextView header = car.findViewById(R.id.tv_item);
        List<String> titles = asList("基本信息", "货物信息", "车辆信息", "审核意见");
        assertEquals(4, tabs.getTabCount());
        // Tabs are visited in the order 2, 3, 1, 0, so a header that only tracked neighbouring
        // tabs, or the first tab, would fail the check.
        for (int i : new int[]{2, 3, 1, 0}) {
            tab(tabs, i);
            assertEquals(titles.get(i), tabs.getTabAt(i).getText());
            assertEquals(titles.get(i), header.getText().toString());
            // The vehicle and review pages load on their first visit, so their rows are waited for
            // inside the loop.
            if (i == 2) TestSupport.idleUntil(() -> page(car, VehicleFragment.class).containsAll(asList("牵引车号牌", "赣A12345", "轴数", "12")));
            if (i == 3) TestSupport.idleUntil(() -> page(car, ReviewFragment.class).containsAll(asList("审核意见", "审核人", "李明")));
        }
        // The back image must finish Car once idling has let the click be handled.
        car.findViewById(R.id.car_activity_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(car.isFinishing());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void goodsTabShowsCargoBothPlansAndAllThreePhotos() throws Exception {
        Car car = car(A);
        tab(car.findViewById(R.id.car_activity_tablayout), 1);
        RecyclerView photos = car.findViewById(R.id.message_rv_cards);
        // img-a-tractor and img-a-trailer are the red picture, img-a-cargo the blue one; the list sits low on the page
        TestSupport.idleUntil(() -> photos.getChildCount() == 3 && color(photos, 0) == 0xffdc2828
                && color(photos, 1) == 0xff285adc && color(photos, 2) == 0xffdc2828);
        assertTrue(page(car, GoodsFragment.class).containsAll(asList("货物名称", "变压器", "护送单位", "南昌市路政支队",
                "通行时段", "22:00-06:00", "牵引车照片", "货物照片", "挂车照片")));
        // Each plan file row must carry a left drawable. withText returns null when the name is
        // absent, and the test then fails.
        for (String file : asList("配运方案.pdf", "运输计划.png")) {
            assertNotNull(file, withText(car.getWindow().getDecorView(), file).getCompoundDrawables()[0]);
        }
    }

    /** The colour in the middle of a picture, 0 while there is none. */
    static int color(ImageView view) {
        // A view with no drawable, or with a drawable that is not a BitmapDrawable, counts as not
        // yet loaded and gives 0.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For example, a bitmap 100 wide and 60 high is sampled at pixel (50, 30).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int color(RecyclerView photos, int row) {
        return color((ImageView) photos.getChildAt(row).findViewById(R.id.item_photo_iv));
    }

    @Test
    public void basicRowsBoundAgainLeaveNoPreDrawListenerBehind() throws Exception {
        Car car = car("36010020190302000002"); // its 通行桥涵 fits on one line
        TestSupport.idleUntil(() -> page(car, BaseInfoFragment.class).contains("章江大桥"));
        RecyclerView rows = car.findViewById(R.id.baseinfofragment_rv);
        // The count after the first binding is the baseline. Each of the three rebinds then gets
        // 100 ms of looper time, so any posted pre-draw work can run.
        int before = preDrawListeners(rows);
        for (int i = 0; i < 3; i++) {
            rows.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Equal counts mean that each rebind removed the pre-draw listener it added.
        assertEquals(before, preDrawListeners(rows));
    }

    private static int preDrawListeners(View view) throws Exception {
        // Reads ViewTreeObserver's private listener list by reflection, because the class offers
        // no public count; the field name must match the framework Robolectric runs.
        java.lang.reflect.Field field = ViewTreeObserver.class.getDeclaredField("mOnPreDrawListeners");
        field.setAccessible(true);
        Object listeners = field.get(view.getViewTreeObserver());
        // size is looked up on the list's runtime class, so this works whatever collection type
        // holds the listeners.
        java.lang.reflect.Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    @Test
    public void theSixHiddenLabelsShowNoRow() throws Exception {
        Car car = car(A);
        // Both pages are waited on so their rows exist first; an empty page would let the absence
        // checks pass trivially.
        TestSupport.idleUntil(() -> page(car, BaseInfoFragment.class).contains("通行开始日期"));
        tab(car.findViewById(R.id.car_activity_tablayout), 2);
        TestSupport.idleUntil(() -> page(car, VehicleFragment.class).contains("轴数"));
        List<String> shown = page(car, BaseInfoFragment.class);
        shown.addAll(page(car, VehicleFragment.class));
        for (String hidden : asList("经办人姓名", "刘伟", "经办人身份证", "手机号码", "道路运输证号", "挂车道路运输证号", "核载质量")) {
            assertFalse(hidden, shown.contains(hidden));
        }
    }

    @Test
    public void endPassNoShowsTheInvalidStamp() throws Exception {
        Car car = car("36010020190302000002");
        TestSupport.idleUntil(() -> car.findViewById(R.id.img_invalid).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unknownNumberShowsNotFoundOnEveryTab() throws Exception {
        // A number the server has no application for.
        Car car = car("36010020190399999999");
        TabLayout tabs = car.findViewById(R.id.car_activity_tablayout);
        // Visiting tabs 2 and 3 creates their fragments, so all four pages can show the not-found
        // text.
        tab(tabs, 2);
        tab(tabs, 3);
        TestSupport.idleUntil(() -> page(car, BaseInfoFragment.class).contains(NOT_FOUND)
                && page(car, VehicleFragment.class).contains(NOT_FOUND)
                && page(car, ReviewFragment.class).contains(NOT_FOUND)
                && page(car, GoodsFragment.class).contains(NOT_FOUND));
        // The not-found case also raises a dialog that contains 不是有效申请编号.
        assertTrue(dialogTexts().contains("不是有效申请编号"));
    }

    @Test
    public void emptyCargoAndPhotoAnswersEndTheSpinners() throws Exception {
        // Only the goods and photo answers get an empty body. The original response is closed
        // first so its connection is released.
        TestSupport.httpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Response r = chain.proceed(chain.request());
            String path = chain.request().url().encodedPath();
            if (!path.equals(Constants.GOODS_PATH) && !path.equals(Constants.PHOTO_PATH)) return r;
            r.close();
            return r.newBuilder().body(ResponseBody.create(null, "")).build();
        }).build());
        try {
            Car car = car(A);
            tab(car.findViewById(R.id.car_activity_tablayout), 1);
            // An empty answer must hide the cards view and show the not-found text instead of
            // leaving the spinner running.
            TestSupport.idleUntil(() -> car.findViewById(R.id.fg_apply_cards).getVisibility() == View.GONE
                    && page(car, GoodsFragment.class).contains(NOT_FOUND));
            // CarDetail's application tab is checked with the same empty answers, and its goods
            // view must hide as well.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetail.class).putExtra("REQ_NO", A);
            CarDetail detail = Robolectric.buildActivity(CarDetail.class, intent).setup().get();
            tab(detail.findViewById(R.id.car_detail_tablayout), 2);
            TestSupport.idleUntil(() -> detail.findViewById(R.id.fg_apply_goods).getVisibility() == View.GONE);
        } finally {
            TestSupport.httpClient(null);
        }
    }

    @Test
    public void answersArrivingAfterTheScreenWasLeftAreDropped() throws Exception {
        // Every request blocks in the interceptor until the latch opens, so all three screens are
        // destroyed before any answer reaches them.
        CountDownLatch left = new CountDownLatch(1);
        OkHttpClient held = new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            String path = chain.request().url().encodedPath();
            // Schedule and contact requests fail instead, so late failure callbacks are covered as
            // well as late successes.
            if (path.equals(Constants.SCHEDULE_PATH) || path.equals(Constants.CONTACT_GET)) throw new IOException("down");
            return chain.proceed(chain.request());
        }).build();
        TestSupport.httpClient(held);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetail.class).putExtra("REQ_NO", A);
            Robolectric.buildActivity(CarDetail.class, intent).setup().pause().stop().destroy();
            intent = new Intent(RuntimeEnvironment.getApplication(), Car.class).putExtra("reqNo", A);
            Robolectric.buildActivity(Car.class, intent).setup().pause().stop().destroy();
            MineActivityTest.logIn("jxxt_1", "123456", "省级审核员");
            Robolectric.buildActivity(MineActivity.class).setup().pause().stop().destroy();
            left.countDown();
            // Waits until the dispatcher has no running calls, then drains the main looper so
            // callbacks posted there run. After that, no dialog may be showing.
            TestSupport.idleUntil(() -> held.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialogTexts().isEmpty());
        } finally {
            TestSupport.httpClient(null);
        }
    }

    /**
     * A different instrumentedPackages setting gives this test a sandbox of its own.
     * pointAtDeadServer then sends requests to an address that does not answer.
     */
    @Test
    @Config(instrumentedPackages = TestSupport.UNREACHABLE_SANDBOX)
    public void unreachableServerShowsTheNetworkDialog() throws Exception {
        TestSupport.pointAtDeadServer();
        try {
            car(A);
            // The network-failure dialog must appear without any user action.
            TestSupport.idleUntil(() -> dialogTexts().contains("网络或服务器故障,请确认网络是否正常!"));
        } finally {
            // startServer runs in finally, so later tests get working requests even if the wait
            // times out.
            TestSupport.startServer(); // the server's address again
        }
    }
}
