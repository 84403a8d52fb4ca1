package com.solmevia.smpleoperation.activity;

import android.app.Dialog;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;

import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import org.junit.Before;

import java.util.List;
import java.util.Map;


/** Logs in and drives the maintenance and repair screens as a user does. */
abstract class MaintenanceTestSupport extends StubTestSupport {

    /** Logs the seed user in at the stand-in and opens project 1, as the right menu would. */
    @Before
    public void openProject() throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
    }

    /** Drags the list down from its top and lets go, as a finger pulls to refresh. */
    static void pull(PullToRefreshBase<?> view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** Sets the wheels of the open time dialog and confirms. */
    static void pick(Dialog dialog, int[] items) {
        int[] wheels = {R.id.wheel_year, R.id.wheel_month, R.id.wheel_day, R.id.wheel_hour, R.id.wheel_min};
        for (int i = 0; i < wheels.length; i++) {
            ((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        dialog.findViewById(R.id.tv_left_confilm).performClick();
    }

    static void choose(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String first(List<?> rows, String key) {
        return String.valueOf(((Map<?, ?>) rows.get(0)).get(key));
    }

    static String firstChild(List<?> children, String key) {
        return first((List<?>) children.get(0), key);
    }
}
