/*
 * Checks the device run-state list for project 1. After logging in, it reads row views straight
 * from the adapter to check each row's name, run and alarm texts and whether the alarm block
 * shows. It then pulls the list down twice. The first load holds 15 rows, the first pull brings
 * the count to 18, and the second pull ends with the no_result toast while the count stays at 18.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceRunStateTest extends StubTestSupport {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list down far past its header and lets go, as a finger in touch mode does. */
    private static void pull(DeviceRunStateActivity activity) {
        // Each pair is an action and a y position, all at x 50: a 10 px nudge, a jump to 1500 px
        // (far past any header), then release at the same spot. Events go straight to the list's
        // onTouchEvent and not through dispatch, so no parent view can intercept them.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 1500},
                {MotionEvent.ACTION_UP, 1500}};
        for (int[] move : moves) {
            activity.listView.onTouchEvent(MotionEvent.obtain(0, 0, move[0], 50, move[1], 0));
        }
    }

    @Test
    public void listsTheProjectsDevicesWithRunAndAlarmStatesAPageAtATime() throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
        // Touch mode is switched on before the activity is built, so the list starts in the same
        // mode that pull imitates.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        DeviceRunStateActivity activity = Robolectric.buildActivity(DeviceRunStateActivity.class).setup().get();
        // The adapter field may still be null right after setup, so nothing is read from it until
        // the wait sees it set.
        waitUntil(() -> activity.runStateAdapter != null);
        assertEquals(15, activity.runStateAdapter.getCount());

        // 101 is stopped with two alarms, 102 runs with one, 103 runs without any.
        View stopped = activity.runStateAdapter.getView(0, null, activity.listView);
        assertEquals("蓄冷机-1号机", text(stopped, R.id.device_name_tx));
        assertEquals("停止", text(stopped, R.id.device_address_tx));
        assertEquals("警报", text(stopped, R.id.device_state_tx));
        assertEquals("2", text(stopped, R.id.device_errornum_tx));
        assertEquals(View.VISIBLE, stopped.findViewById(R.id.alarm_layout).getVisibility());
        // Position 2 is the third row, the device that runs without alarms, so its alarm layout
        // must be GONE rather than just empty.
        View running = activity.runStateAdapter.getView(2, null, activity.listView);
        assertEquals("运行", text(running, R.id.device_address_tx));
        assertEquals("正常", text(running, R.id.device_state_tx));
        assertEquals(View.GONE, running.findViewById(R.id.alarm_layout).getVisibility());

        // Each pull brings the next page; past the last one the list stays and says so.
        pull(activity);
        // The wait is on the count reaching 18 (15 plus 3), so the next assertion reads the new
        // last row at index 17.
        waitUntil(() -> activity.runStateAdapter.getCount() == 18);
        assertEquals("水泵-3号机", text(activity.runStateAdapter.getView(17, null, activity.listView), R.id.device_name_tx));
        pull(activity);
        // The wait is on the toast rather than on the count, since an unchanged count of 18 alone
        // cannot tell a finished load from one still pending.
        waitUntil(() -> activity.getString(R.string.no_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(18, activity.runStateAdapter.getCount());
    }
}
