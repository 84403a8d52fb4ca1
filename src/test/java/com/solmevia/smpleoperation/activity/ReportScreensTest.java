/*
 * Exercises the right menu's report screens (device management, data report and alarm records) by
 * building each activity in Robolectric and simulating a finger on its ListView. drag feeds one
 * down event, ten moves and one up event, so the pull-to-refresh handling sees a whole gesture.
 * rows and text read the adapter while skipping the header views that the pull list adds. Paging
 * is checked by waiting for the row count to grow from 15 to 18, and search outcomes by toasts
 * that are counted through ShadowToast. One test checks that TimeUtil turns picked times into Unix
 * seconds.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

/** The right menu's report screens (device management, data report, alarm records) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest extends StubTestSupport {

    /**
     * Runs before each test, so every screen starts with a logged-in user and project "1" set in
     * the shared AppContext.
     */
    @Before
    public void openProject() throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    static void pull(ListView list) {
        // Starts 10 px below the top and ends at 1500, a long downward drag from the list's top
        // edge.
        drag(list, 10, 1500);
    }

    /** Drags a finger over the list from one height to another and lets go a moment later. */
    static void drag(ListView list, int from, int to) {
        // All events share the down time t, which ties them into one gesture. Moves step 10 ms
        // apart, and the up event comes 1000 ms after the down.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move covers a tenth of the way. From 10 to 1500, move i=5 lands at 10 +
            // 1490*5/10 = 755; integer division keeps y whole.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The rows a list shows, its pull header left out. */
    static int rows(ListView list) {
        // With no adapter yet, the list counts as empty, so waits can poll before the first load
        // arrives. Header views are subtracted so the count matches the data rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /**
     * Renders the row's view from the adapter with no view to recycle and reads the TextView with
     * the given id. The row is offset by the header count, so row 0 is the first data row.
     */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list)
                .findViewById(id)).getText().toString();
    }

    @Test
    public void deviceManagementListsTheProjectsDevicesAPageAtATime() {
        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        // The first page shows 15 rows; one pull adds the last 3, so row 17 is the final one.
        waitUntil(() -> rows(list) == 15);
        assertEquals("蓄冷机-1号机", text(list, 0, R.id.device_name_tx));
        assertEquals("1层设备间", text(list, 0, R.id.device_address_tx));

        pull(list);
        waitUntil(() -> rows(list) == 18);
        assertEquals("水泵-3号机", text(list, 17, R.id.device_name_tx));
    }

    @Test
    public void aPullAfterADragThatLeftTheTopLoadsTheNextPage() {
        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        waitUntil(() -> rows(list) == 15);
        // Dragging up from 400 to 0 leaves the top, and idling 5 s lets that gesture's pending
        // work run. The list is then put back at row 0, and a later pull must still load the next
        // page.
        drag(list, 400, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 10, 400);
        waitUntil(() -> rows(list) == 18);
    }

    /** Waits for the next toast and returns its text. */
    static String nextToast(int shown) {
        // shown must be read before the action, so that only a toast raised afterwards ends the
        // wait and an older toast with the same text cannot.
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dataReportListsTheChosenNodesValuesInTheRangeAPageAtATime() {
        DataRecordActivity activity = Robolectric.buildActivity(DataRecordActivity.class).setup().get();
        ListView devices = activity.findViewById(R.id.list_device);
        ListView nodes = activity.findViewById(R.id.list_device1);
        ListView list = activity.findViewById(R.id.lv);
        // The first device's nodes come up and its first node is searched from yesterday to now.
        waitUntil(() -> rows(list) == 15);
        // The first device of 18 has 3 nodes, and the first node's name fills the node label
        // before the first search runs.
        assertEquals(18, devices.getAdapter().getCount());
        assertEquals(3, nodes.getAdapter().getCount());
        assertEquals("供水温度", ((TextView) activity.findViewById(R.id.device_name_tx1)).getText().toString());
        assertEquals("7.0", text(list, 0, R.id.data_record_tx));

        pull(list);
        waitUntil(() -> rows(list) == 18);
        assertEquals("8.7", text(list, 17, R.id.data_record_tx));
        // The count is taken before the second pull, so nextToast waits for the reply to that pull
        // and not for an earlier toast.
        int shown = ShadowToast.shownToastCount();
        pull(list);
        assertEquals("暂无数据", nextToast(shown));
        // The empty page leaves the 18 rows already loaded in place.
        assertEquals(18, rows(list));

        // A device without nodes leaves none to search.
        devices.performItemClick(null, 7, 7);
        waitUntil(() -> nodes.getAdapter().getCount() == 0);
        activity.findViewById(R.id.btn_datasecord_search).performClick();
        assertEquals("设备节点数据不能为空", ShadowToast.getTextOfLatestToast());

    }

    @Test
    public void pickedTimesTurnIntoUnixSeconds() throws Exception {
        // midnight is parsed in the default time zone, like the string passed to parseTimestamp,
        // which returns seconds as a string. Any value within that minute passes.
        long midnight = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2025/12/16 00:00").getTime() / 1000;
        long seconds = Long.parseLong(TimeUtil.parseTimestamp("2025/12/16 00:00"));
        assertTrue(seconds >= midnight && seconds < midnight + 60);
        long now = System.currentTimeMillis() / 1000;
        // now() and yesterday() are checked against the clock and the clock minus 86400 s (one
        // day), with 120 s of slack for slow runs.
        assertTrue(Math.abs(Long.parseLong(TimeUtil.parseTimestamp(TimeUtil.now())) - now) < 120);
        assertTrue(Math.abs(Long.parseLong(TimeUtil.parseTimestamp(TimeUtil.yesterday())) - (now - 86400)) < 120);
    }

    @Test
    public void timePickersStartAtTheCurrentMinute() {
        DataRecordActivity data = Robolectric.buildActivity(DataRecordActivity.class).setup().get();
        data.startTimeText.performClick();
        assertPickerStartsNow(data.timeDialog, data.startTimeText);
        AlarmRecordActivity alarms = openAlarmRecords();
        alarms.startTimeText.performClick();
        assertPickerStartsNow(alarms.timeDialog, alarms.startTimeText);
    }

    /** Opens the alarm records and waits for their first search, from yesterday to now over all devices. */
    static AlarmRecordActivity openAlarmRecords() {
        // The first search may bring rows or only a toast, so either one ends the wait.
        AlarmRecordActivity activity = Robolectric.buildActivity(AlarmRecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        waitUntil(() -> ShadowToast.shownToastCount() > 0 || rows(list) > 0);
        return activity;
    }

    /**
     * Writes the range straight into the two time fields, bypassing the pickers, then presses
     * search.
     */
    static void search(AlarmRecordActivity activity, String from, String to) {
        ((TextView) activity.findViewById(R.id.starttime_tx)).setText(from);
        ((TextView) activity.findViewById(R.id.endtime_tx)).setText(to);
        activity.findViewById(R.id.btn_datasecord_search).performClick();
    }

    @Test
    public void alarmRecordsListOneDevicesAlarmsThenAllDevicesAPageAtATime() {
        AlarmRecordActivity activity = openAlarmRecords();
        ListView devices = activity.findViewById(R.id.list_alarm);
        ListView list = activity.findViewById(R.id.lv);
        // The device chooser has 19 entries, and the device label starts with the text of the
        // entry selected at start.
        assertEquals(19, devices.getAdapter().getCount());
        assertEquals("全部数据", ((TextView) activity.findViewById(R.id.alarm_name_tx)).getText().toString());

        // Position 7 selects one device. Its search returns 8 rows, each carrying that device's
        // name.
        devices.performItemClick(null, 7, 7);
        assertEquals("蓄冷机-2号机", ((TextView) activity.findViewById(R.id.alarm_name_tx)).getText().toString());
        activity.findViewById(R.id.btn_datasecord_search).performClick();
        waitUntil(() -> rows(list) == 8);
        for (int row = 0; row < 8; row++) {
            assertEquals("蓄冷机-2号机", text(list, row, R.id.alarm_record_name_tx));
        }
        assertEquals("通讯中断", text(list, 0, R.id.alarm_record_content_tx));

        // Position 0 searches across all devices again and pages from 15 to 18 rows like the other
        // screens.
        devices.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_datasecord_search).performClick();
        waitUntil(() -> rows(list) == 15);
        pull(list);
        waitUntil(() -> rows(list) == 18);
        assertEquals("蓄冷机-1号机", text(list, 17, R.id.alarm_record_name_tx));
        assertEquals("高温报警", text(list, 17, R.id.alarm_record_content_tx));
    }

    @Test
    public void alarmRecordsOfAnEmptyRangeShowNoResult() {
        AlarmRecordActivity activity = openAlarmRecords();
        int shown = ShadowToast.shownToastCount();
        // A range with no records yields a toast and leaves the list with no rows.
        search(activity, "2024/01/01 00:00", "2024/01/02 00:00");
        assertEquals("暂无数据", nextToast(shown));
        assertEquals(0, rows(activity.findViewById(R.id.lv)));
    }
}
