/*
 * Drives the parts list and the add-part screen against the StubServer, with the seed user logged
 * in and project 1 chosen. openList builds CommonFittingActivity and waits, through waitUntil
 * running the main looper, until its records and adapter are in place. The tests then read
 * rendered group and child rows, send a pull gesture, and long-press rows to answer the delete
 * dialog. The last test adds a part whose values must come back in the list's first row. The
 * helpers reach into the activities' fields as well as their views.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;

import com.solmevia.smpleoperation.network.ItemRecord;
import com.solmevia.smpleoperation.view.CommonFittingListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CommonFittingTest extends StubTestSupport {

    /** Logs the seed user in at the stand-in and opens project 1, as the right menu would. */
    @Before
    public void openProject() throws Exception {
        logIn("demo", "123456");
        // Stored in the shared AppContext before any screen is built, so each screen starts with
        // project 1 already chosen.
        AppContext.getInstance().setProjectId("1");
    }

    private CommonFittingActivity openList(int rows) {
        CommonFittingActivity activity = Robolectric.buildActivity(CommonFittingActivity.class).setup().get();
        // Both conditions are needed. Records arrive from a network thread, and the tests read
        // rows through the adapter, so the adapter must exist too.
        waitUntil(() -> activity.itemList.size() == rows && activity.fittingAdapter != null);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void longPress(CommonFittingActivity activity, int group) {
        CommonFittingListView list = activity.listView;
        // Flat list positions count header rows first, then groups and the children of any
        // expanded group, so the header count is added. No row view is passed.
        int position = list.getHeaderViewsCount() + group;
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static boolean listed(CommonFittingActivity activity, String partId) {
        for (ItemRecord item : activity.itemList) {
            if (item.itemCode.equals(partId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsPartsByDeviceFifteenAPageAndPullLoadsTheNext() {
        // The first page holds 15 records, one group each.
        CommonFittingActivity activity = openList(15);
        CommonFittingListView list = activity.listView;
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(15, adapter.getGroupCount());
        View group = adapter.getGroupView(0, false, null, list);
        assertEquals("冷凝风扇", text(group, R.id.fitting_name_tx));
        assertEquals("空压机-3号机", text(group, R.id.device_name_tx));
        View child = adapter.getChildView(0, 0, true, null, list);
        assertEquals("YWF4E", text(child, R.id.fitting_mode_tx));
        assertEquals("V2.1", text(child, R.id.fitting_version_tx));
        assertEquals("PJ-0017", text(child, R.id.fitting_number_tx));

        long t = SystemClock.uptimeMillis();
        // A drag from y 10 down to y 600, starting at the list's top. The two moves give the list
        // intermediate positions before the release.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 100, 600, 0));
        // The next page adds two records, so the total becomes 17 and group 16 is the last one
        // loaded.
        waitUntil(() -> activity.itemList.size() == 17);
        assertEquals("轴承", ((ItemRecord) adapter.getGroup(16)).itemName);
    }

    @Test
    public void confirmedLongPressDeletesThatPart() {
        CommonFittingActivity activity = openList(15);
        // Expanding group 0 puts its child rows into the flat positions, so offset 3 no longer
        // names group 3. The press resolves to part 614.
        activity.listView.expandGroup(0);
        longPress(activity, 3);
        String partId = activity.fittingId;
        assertEquals("614", partId);
        assertTrue(activity.fittingDialog.isShowing());
        // Confirming closes the dialog at once. The deletion and the reload then finish
        // asynchronously.
        activity.fittingDialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(activity.fittingDialog.isShowing());
        // Waits on both the refill to 15 and the absence of the deleted code, because the size
        // alone was already 15 before the delete.
        waitUntil(() -> activity.itemList.size() == 15 && !listed(activity, partId));
        // With 614 gone, the records after it move up, putting 611 at index 4.
        assertEquals("611", activity.itemList.get(4).itemCode);
    }

    @Test
    public void cancelledLongPressKeepsThePart() {
        ActivityController<CommonFittingActivity> controller = Robolectric.buildActivity(CommonFittingActivity.class).setup();
        CommonFittingActivity activity = controller.get();
        waitUntil(() -> activity.itemList.size() == 15);
        longPress(activity, 0);
        activity.fittingDialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(activity.fittingDialog.isShowing());

        // Cycles the activity through pause and resume before checking that part 616 was not
        // removed.
        controller.pause().resume();
        waitUntil(() -> activity.itemList.size() == 15);
        assertTrue(listed(activity, "616"));
    }

    @Test
    public void addedPartIsListedWithEachValueInItsField() {
        CommonFittingAddActivity add = Robolectric.buildActivity(CommonFittingAddActivity.class).setup().get();
        // The add screen loads 18 devices and shows a device name before any choice is made.
        waitUntil(() -> add.deviceList.size() == 18 && add.addFittingAdapter != null);
        assertEquals("蓄冷机-1号机", add.deviceNameView.getText().toString());
        // Tapping this row makes the device list panel visible.
        add.findViewById(R.id.layout_alarm).performClick();
        assertEquals(View.VISIBLE, add.alarmListLayout.getVisibility());
        ListView devices = add.findViewById(R.id.list_alarm);
        // Position 2 picks the third device, whose name replaces the one shown.
        devices.performItemClick(null, 2, 2);
        assertEquals("螺杆机-1号机", add.deviceNameView.getText().toString());
        ((EditText) add.findViewById(R.id.tx_fitting_name)).setText("冷却塔填料");
        ((EditText) add.findViewById(R.id.ed_fitting_mode)).setText("TL-500");
        ((EditText) add.findViewById(R.id.ed_fitting_version)).setText("V2.0");
        ((EditText) add.findViewById(R.id.ed_fitting_number)).setText("PJ-0100");
        // Submitting is asynchronous, so the test polls isFinishing instead of checking at once.
        add.findViewById(R.id.btn_right).performClick();
        waitUntil(add::isFinishing);

        // The new part comes back as group 0 on the first page, with its device and each typed
        // value in its own field.
        CommonFittingActivity activity = openList(15);
        ExpandableListAdapter adapter = activity.listView.getExpandableListAdapter();
        View group = adapter.getGroupView(0, false, null, activity.listView);
        assertEquals("冷却塔填料", text(group, R.id.fitting_name_tx));
        assertEquals("螺杆机-1号机", text(group, R.id.device_name_tx));
        View child = adapter.getChildView(0, 0, true, null, activity.listView);
        assertEquals("TL-500", text(child, R.id.fitting_mode_tx));
        assertEquals("V2.0", text(child, R.id.fitting_version_tx));
        assertEquals("PJ-0100", text(child, R.id.fitting_number_tx));
    }
}
