/*
 * Drives the CarDetail screen for one application number through its three tabs under Robolectric.
 * It checks that the shared header text follows the selected tab and that each page shows the rows
 * the server returns. The tab helper taps a tab, drains the main looper so the page switch runs,
 * then picks the fragment by index, which relies on the pager adding its pages in order. The tall
 * screen qualifier keeps every row laid out, so visibleTexts can see them all.
 */
package com.bratenor.www.dajian;

import static com.bratenor.www.dajian.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.CarDetail;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CarDetail: progress, carrier unit and application info of one application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class CarDetailTest {
    /** Taps tab i and returns its page's view (the pager adds its fragments in page order). */
    private static View tab(CarDetail detail, int i) {
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.car_detail_tablayout)).getChildAt(0)).getChildAt(i).performClick();
        // Draining the main looper runs the queued tab change and fragment work before the page is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.getSupportFragmentManager().getFragments().get(i).getView();
    }

    @Test
    public void showsProgressCarrierAndApplicationOfTheNumberWithTheHeaderFollowingTheTab() throws Exception {
        // The server has to be running before setup, because the activity starts its requests
        // while it is being created.
        TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetail.class)
                .putExtra("REQ_NO", MineActivityTest.C);
        CarDetail detail = Robolectric.buildActivity(CarDetail.class, intent).setup().get();
        TextView header = (TextView) detail.findViewById(R.id.tv_item);
        RecyclerView progress = (RecyclerView) detail.findViewById(R.id.schedule_rl);
        // The progress rows load asynchronously, so the test waits for all three children before
        // it reads any of them.
        TestSupport.idleUntil(() -> progress.getChildCount() == 3);
        assertEquals("办理进度", header.getText());
        for (int i = 0; i < 3; i++) { // the middle one has OPT_RESULT "0"
            TextView result = (TextView) progress.getChildAt(i).findViewById(R.id.schedule_opt_result_value);
            // Row 1 is expected in red with 不同意 and the other rows in green with 同意, so both the
            // text and the colour follow the row's result.
            assertEquals(i == 1 ? "不同意" : "同意", result.getText().toString());
            assertEquals(i == 1 ? Color.RED : Color.GREEN, result.getCurrentTextColor());
        }
        assertEquals(Arrays.asList("不同意", "2019-02-21 16:30:00", "市级初审", "李明", "路线不符,退回修改"),
                visibleTexts(progress.getChildAt(1)));

        View carrier = tab(detail, 1);
        assertEquals("承运单位", header.getText());
        // More than two visible texts means loaded values have joined the page's two section
        // titles, 单位信息 and 资质信息.
        TestSupport.idleUntil(() -> visibleTexts(carrier).size() > 2);
        assertEquals(Arrays.asList("单位信息", "九江通达物流有限公司", "有限责任公司", "dj_jj_003", "孙涛", "13700000003",
                "jjtd@example.com", "九江市濂溪区长江大道8号", "九江市濂溪区长江大道8号", "孙涛", "360402198203030055",
                "0792-85000001", "0792-85000002", "资质信息", "360400000034567", "91360400MA35000003",
                "2017-09-01", "2037-08-31"), visibleTexts(carrier));

        View apply = tab(detail, 2);
        assertEquals("申请信息", header.getText());
        // The photo heading is waited on so the content check runs only after the application data
        // is bound.
        TestSupport.idleUntil(() -> visibleTexts(apply).contains("货物照片"));
        assertTrue(visibleTexts(apply).containsAll(Arrays.asList("申请编号", MineActivityTest.C,
                "货物名称", "风电叶片", "牵引车号牌", "赣G34567", "护送单位", "九江市路政支队")));
        RecyclerView plan = (RecyclerView) apply.findViewById(R.id.message_convoy_rv);
        // The second row of the plan list is a file entry, and its text is the file name.
        TextView file = (TextView) plan.getChildAt(1).findViewById(R.id.fragment_baseinfo_item_tv);
        assertEquals("配运方案.txt", file.getText().toString());
        assertNotNull(file.getCompoundDrawables()[0]); // the file row's document icon

        // Returning to tab 0 checks that the header switches back as well, not only forward.
        tab(detail, 0);
        assertEquals("办理进度", header.getText());
        detail.findViewById(R.id.car_detail_mainactivity_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        assertTrue(detail.isFinishing());
    }
}
