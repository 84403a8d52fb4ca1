package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.network.ApiRequests;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The right menu's report screens (device management, data report, alarm records) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest extends StubTestSupport {

    @Before
    public void logIn() throws Exception {
        BlockingQueue<String> replies = new ArrayBlockingQueue<>(1);
        ApiRequests.login("demo", "123456", replies::add);
        String token = new JSONObject(replies.poll(15, TimeUnit.SECONDS)).getString("tokenValue");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user.clientkey", token).putString("login.name", "demo").commit();
        AppContext.getInstance().setProjectId("1");
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 1400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 1400, 0));
    }

    /** The rows a list shows, its pull header left out. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list)
                .findViewById(id)).getText().toString();
    }

    @Test
    public void deviceManagementListsTheProjectsDevicesAPageAtATime() {
        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        waitUntil(() -> rows(list) == 15);
        assertEquals("蓄冷机-1号机", text(list, 0, R.id.device_name_tx));
        assertEquals("1层设备间", text(list, 0, R.id.device_address_tx));

        pull(list);
        waitUntil(() -> rows(list) == 18);
        assertEquals("水泵-3号机", text(list, 17, R.id.device_name_tx));
    }
}
