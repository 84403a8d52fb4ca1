/*
 * Drives the repair record screens in Robolectric. It opens the list, waits for its first page of
 * groups, checks the newest entry's device, part, worker and content, then pulls for more pages
 * until the screen answers with a toast instead of rows. A second test fills the add form for a
 * chosen device, saves it, and reopens the list to find that record first. Both tests go through
 * openRepairs, so every check on the list runs only after the expected number of groups has
 * arrived.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmevia.smpleoperation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Repair records: the list and the add form. */
@RunWith(RobolectricTestRunner.class)
public class RepairScreensTest extends MaintenanceTestSupport {

    /**
     * Builds and fully sets up the list activity, then waits until its group list holds exactly
     * the given number of entries. The first load is asynchronous, so callers must pass the exact
     * size of the first page before reading any field.
     */
    private static ServiceRecordActivity openRepairs(int rows) {
        ServiceRecordActivity list = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        waitUntil(() -> list.groups.size() == rows);
        return list;
    }

    @Test
    public void repairListShowsNewestRepairsAPageAtATimeAndTellsWhenNoMoreCome() throws Exception {
        // The first page holds 15 groups, and the checks read only the first group and its first
        // child, so the newest repair must sort first.
        ServiceRecordActivity list = openRepairs(15);
        assertEquals("空压机-3号机", first(list.groups, "devicename"));
        assertEquals("电容", firstChild(list.records, "fitting"));
        assertEquals("李工", firstChild(list.records, "name"));
        assertEquals("风机不转，更换电容", firstChild(list.records, "content"));
        // The adapter's group count is checked as well, so the backing lists and what the
        // expandable view shows must agree.
        assertEquals(15, list.getExpandableListView().getExpandableListAdapter().getGroupCount());

        // One pull adds a page: the child record list grows from 15 to 17, so this page holds only
        // two more.
        pull(list.refreshList);
        waitUntil(() -> list.records.size() == 17);
        pull(list.refreshList);
        waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedRepairForTheChosenDeviceIsInTheList() {
        ServerRecordAddActivity form = Robolectric.buildActivity(ServerRecordAddActivity.class).setup().get();
        waitUntil(() -> form.devices.size() == 18);
        form.findViewById(R.id.layout_alarm).performClick();
        choose(form.alarmList, 3);
        assertEquals("离心机-1号机", form.serverNameTx.getText().toString());
        form.serverTimeTx.performClick();
        assertPickerStartsNow(form.timeDialog, form.serverTimeTx);
        form.serverTimeTx.performClick();
        pick(form.timeDialog, new int[] {7, 5, 0, 10, 45});
        form.serviceNameEdit.setText("吴工");
        form.fittingNameEdit.setText("冷却水泵");
        form.fittingContentEdit.setText("冷却水泵卡死，整机更换");
        // Saving finishes the form. Waiting for isFinishing makes sure the save completed before
        // the list is reopened and read.
        form.findViewById(R.id.btn_right).performClick();
        waitUntil(form::isFinishing);

        ServiceRecordActivity list = openRepairs(15);
        assertEquals("离心机-1号机", first(list.groups, "devicename"));
        // Only the prefix up to the minute is checked; the seconds are left unchecked.
        assertTrue(first(list.groups, "devicetime").startsWith("2015/06/01 10:45:"));
        assertEquals("冷却水泵", firstChild(list.records, "fitting"));
        assertEquals("吴工", firstChild(list.records, "name"));
        assertEquals("冷却水泵卡死，整机更换", firstChild(list.records, "content"));
    }
}
