/*
 * Drives the main project screen and the screens it opens, on a fixed 360 by 640 dp screen so that
 * row positions and drag distances stay the same between runs. Each test except the stale-key one
 * logs in through openMain, which waits for 15 projects and for rows to be laid out. Touch helpers
 * send events through dispatchTouchEvent and idle the main looper after each one, so posted work
 * runs before the next step. The tests then check badges and paging, going back to login on a
 * stale key, removing a row by swiping, the left drawer, search filtering, and adding a project
 * from a chosen city.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.fragment.MenuLeftFragment;
import com.solmevia.smpleoperation.network.AlarmItem;
import com.solmevia.smpleoperation.network.ApiRequests;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

/** J12 left drawer, J13 my projects, J14 remove one, J17 search, J18 add one from a city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainScreenTest extends StubTestSupport {

    private static MainActivity openMain() throws Exception {
        logIn("demo", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waiting on the child count as well as the data makes sure rows have been laid out before
        // row() looks for them on screen.
        waitUntil(() -> main.alarmItems.size() == 15 && main.listView.getChildCount() > 1);
        return main;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are both the current uptime; the event is recycled right after
        // dispatch, so it must not be kept.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idling after each event lets handlers posted by the touch, such as clicks, flings or
        // loads, run before the next event arrives.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Drags a finger across the list from one point to another, in steps, as a user does. */
    private static void drag(View list, float x0, float y0, float x1, float y1) {
        touch(list, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            // Coordinates are floats, so the 10 steps fall evenly: dragging y from 500 to 100
            // moves through 460, 420 and so on to 100 without rounding.
            touch(list, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(list, MotionEvent.ACTION_UP, x1, y1);
    }

    private static List<String> names(List<AlarmItem> items) {
        List<String> names = new ArrayList<>();
        for (AlarmItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    /** The on-screen row of the list whose text view shows the text. */
    private static View row(ListView list, int textId, String text) {
        // Only laid-out children are searched, so a row scrolled off screen is not found and the
        // method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void myProjectsShowWithBadgesAndPageOnScrolling() throws Exception {
        MainActivity main = openMain();
        // The push alias must equal the logged-in user name.
        assertEquals("demo", JPushInterface.alias());
        View first = row(main.listView, R.id.main_prorectname_tx, "金陵大厦");
        assertEquals("金陵大厦暖通空调系统", ((TextView) first.findViewById(R.id.main_protect_fault_tx)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.main_protect_time_tx)).getText().length() > 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_error).getVisibility());
        assertEquals("18", ((TextView) first.findViewById(R.id.main_protect_errornum_tx)).getText().toString());
        View third = row(main.listView, R.id.main_prorectname_tx, "河西中心");
        // The third project has no errors, so its error badge is GONE instead of showing zero.
        assertEquals(View.GONE, third.findViewById(R.id.layout_error).getVisibility());

        // Each pass swipes up 400 px and idles for a second; the loop stops at the first pass
        // where the list has grown, and after at most 10 passes, so a load that is slow to start
        // still gets retried.
        for (int i = 0; i < 10 && main.alarmItems.size() == 15; i++) {
            drag(main.listView, 100, 500, 100, 100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        waitUntil(() -> main.alarmItems.size() == 17);
        assertEquals("宁波东部新城", main.alarmItems.get(16).name);
        // After the second page arrives the page field reads 3.
        assertEquals(3, main.page);
    }

    @Test
    public void wrongKeyGoesBackToLogin() {
        // commit writes synchronously, so the stale key and login name are stored before the
        // activity reads them in setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user.clientkey", "stale").putString("login.name", "demo").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent queued, so the following get reads the same intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class, shadowOf(shadowOf(main).getNextStartedActivity()).getIntentClass());
        assertEquals("token错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipedRowIsRemoved() throws Exception {
        MainActivity main = openMain();
        View second = row(main.listView, R.id.main_prorectname_tx, "新街口广场");
        // The drag runs along the vertical centre of the row, so the swipe stays on that one row.
        float y = second.getTop() + second.getHeight() / 2f;
        // A 150 px leftward drag from x 300 along that row brings up the popup that is clicked
        // next.
        drag(main.listView, 300, y, 150, y);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // The list holds 15 again once the removed project is gone, so the wait checks both the
        // size and that the name is absent.
        waitUntil(() -> main.alarmItems.size() == 15 && !names(main.alarmItems).contains("新街口广场"));
        assertEquals("苏州站", main.alarmItems.get(13).name);
        assertEquals("杭州东站", main.alarmItems.get(14).name);
    }

    @Test
    public void leftDrawerOpensWithItsMenu() throws Exception {
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.Search_ed).getParent()).getChildAt(0).performClick();
        // The drawer slides as the screen is redrawn, frame by frame.
        View screen = main.getWindow().getDecorView();
        // Drawing needs a canvas the size of the decor view; the bitmap only receives the frames
        // and is never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // The loop runs at most 60 frames of 16 ms, about a second, and stops as soon as the
        // drawer reports open.
        for (int frame = 0; frame < 60 && !main.drawerLayout.isDrawerOpen(Gravity.LEFT); frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(canvas);
        }
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("LEFT") instanceof MenuLeftFragment);
    }

    @Test
    public void searchFiltersAtTheServerAndOnScreen() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.Search_ed).performClick();
        ProtectSearchActivity search = Robolectric.buildActivity(ProtectSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The search screen starts with all 17 projects before anything is typed.
        waitUntil(() -> search.adapter.getCount() == 17);
        search.searchEdit.setText("大厦");
        // Typing filters on screen at once: 3 of the 17 names hold the typed text, and the clear
        // icon appears once the field is not empty.
        waitUntil(() -> search.adapter.getCount() == 3);
        assertEquals(View.VISIBLE, search.clearIv.getVisibility());
        search.findViewById(R.id.btnSearch).performClick();
        // The search button asks the server, which replaces the full list with the 3 matches; the
        // later filters and the clear button work on these 3.
        waitUntil(() -> search.allItems.size() == 3);
        search.searchEdit.setText("金");
        waitUntil(() -> search.adapter.getCount() == 2);
        ListView list = search.findViewById(R.id.mSearchListView);
        // Besides the adapter count, the list must have laid out both rows before row() can look
        // for one.
        waitUntil(() -> list.getChildCount() == 2);
        row(list, R.id.protect_name_tx, "金鸡湖大厦");
        search.clearIv.performClick();
        // Clearing the text brings back the 3 server results, not the original 17, and hides the
        // clear icon again.
        waitUntil(() -> search.adapter.getCount() == 3);
        assertEquals("", search.searchEdit.getText().toString());
        assertEquals(View.GONE, search.clearIv.getVisibility());
    }

    @Test
    public void projectAddedFromACityJoinsMyList() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.add_iv).performClick();
        ProtectAddActivity add = Robolectric.buildActivity(ProtectAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The form first loads 2 entries and shows the first province by default.
        waitUntil(() -> add.servers.size() == 2 && "江苏".equals(add.provinceNameTx.getText().toString()));
        add.findViewById(R.id.layout_province).performClick();
        // Choosing province 0 loads its 2 cities and shows the first; city 1 is then chosen.
        add.provinceList.performItemClick(null, 0, 0);
        waitUntil(() -> add.names.size() == 2 && "南京".equals(add.cityNameTx.getText().toString()));
        add.findViewById(R.id.layout_city).performClick();
        add.cityList.performItemClick(null, 1, 1);
        assertEquals("苏州", add.cityNameTx.getText().toString());
        add.findViewById(R.id.btn_area_search).performClick();
        // The list has one more child than there are items, so the waits check 5 against 6 and,
        // after the add, 4 against 5.
        waitUntil(() -> add.alarmItems.size() == 5 && add.listView.getChildCount() == 6);

        row(add.listView, R.id.protect_name_tx, "紫金山庄").findViewById(R.id.protect_add_btn).performClick();
        waitUntil(() -> add.alarmItems.size() == 4 && add.listView.getChildCount() == 5);

        // Capacity 1 is enough because exactly one reply is awaited; poll waits up to 15 seconds
        // for it.
        BlockingQueue<String> reply = new ArrayBlockingQueue<>(1);
        String key = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("user.clientkey", "");
        // The query goes directly through ApiRequests with the stored client key, so the check
        // reads server data and not the screen.
        ApiRequests.getProjectAssignList("demo", "紫金山庄", "1", "15", "0", key, reply::add);
        assertEquals(1, new JSONObject(reply.poll(15, TimeUnit.SECONDS)).getJSONArray("datas").length());
    }
}
