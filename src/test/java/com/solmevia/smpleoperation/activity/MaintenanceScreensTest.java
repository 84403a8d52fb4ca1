/*
 * Covers the maintenance plan and record screens. Login and project 1 come from the inherited
 * @Before method, and the touch, wheel and list-picking helpers come from MaintenanceTestSupport.
 * The list screen keeps groups, one map per device row, and children, a list of child maps per
 * group; its two tabs refill both lists. Each add form is filled in, saved with btn_right and
 * awaited until it finishes, and a fresh list screen then shows the new entry as its first group,
 * which is how the tests check what was saved.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Maintenance plans and records: the two tabs and the two add forms. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceScreensTest extends MaintenanceTestSupport {

    /**
     * The list is ready once the groups hold the expected number of rows; the add tests reopen it
     * with 15 after saving.
     */
    static DeviceRecruitActivity openList(int rows) {
        DeviceRecruitActivity list = Robolectric.buildActivity(DeviceRecruitActivity.class).setup().get();
        waitUntil(() -> list.groups.size() == rows);
        return list;
    }

    private DeviceRecruitPlanAddActivity openPlanForm() {
        DeviceRecruitPlanAddActivity form = Robolectric.buildActivity(DeviceRecruitPlanAddActivity.class).setup().get();
        // The plan form is ready once its device list holds 18 entries.
        waitUntil(() -> form.items.size() == 18);
        return form;
    }

    @Test
    public void planTabListsNewestPlansAPageAtATimeAndTellsWhenNoMoreCome() throws Exception {
        DeviceRecruitActivity list = openList(15);
        assertEquals("计划时间", ((TextView) list.findViewById(R.id.tx_recruit_name)).getText().toString());
        assertEquals("空压机-3号机", first(list.groups, "devicename"));
        // Children are read from the first group's first map, so these values belong to the same
        // device as the group above.
        assertEquals("提醒", firstChild(list.children, "wram"));
        assertEquals("更换冷却水过滤网", firstChild(list.children, "plancontent"));
        // Besides the backing list, the adapter must report all 15 groups.
        assertEquals(15, list.getExpandableListView().getExpandableListAdapter().getGroupCount());

        pull(list.refreshList);
        waitUntil(() -> list.children.size() == 17);
        pull(list.refreshList);
        // The second pull brings nothing more: the toast appears and the group count stays at 17.
        waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(17, list.groups.size());
    }

    @Test
    public void recordTabListsMaintenanceRecords() throws Exception {
        DeviceRecruitActivity list = openList(15);
        list.findViewById(R.id.recruit_record_tx).performClick();
        // The children list already holds 15 entries from the plan tab, so the size alone cannot
        // show the switch; the recruitname key appears only in record data.
        waitUntil(() -> list.children.size() == 15 && ((Map<?, ?>) ((List<?>) list.children.get(0)).get(0)).containsKey("recruitname"));
        assertEquals("维修时间", ((TextView) list.findViewById(R.id.tx_recruit_name)).getText().toString());
        assertEquals("空压机-3号机", first(list.groups, "devicename"));
        assertEquals("过滤网", firstChild(list.children, "recruitfitting"));
        assertEquals("张工", firstChild(list.children, "recruitname"));
        assertEquals("已更换过滤网", firstChild(list.children, "recruitcontent"));
    }

    @Test
    public void addedPlanForTheChosenDeviceIsInThePlanTab() {
        DeviceRecruitPlanAddActivity form = openPlanForm();
        assertEquals("蓄冷机-1号机", form.serverNameTv.getText().toString());
        form.findViewById(R.id.layout_alarm).performClick();
        // Alarm list position 2 is the device expected as the first group once the list reopens.
        choose(form.alarmList, 2);
        form.contentEt.setText("检查冷却塔风机");
        form.findViewById(R.id.btn_right).performClick();
        waitUntil(form::isFinishing);

        DeviceRecruitActivity list = openList(15);
        assertEquals("螺杆机-1号机", first(list.groups, "devicename"));
        assertEquals("提醒", firstChild(list.children, "wram"));
        assertEquals("检查冷却塔风机", firstChild(list.children, "plancontent"));
    }

    @Test
    public void notRemindingIsSentAsZero() {
        DeviceRecruitPlanAddActivity form = openPlanForm();
        form.findViewById(R.id.layout_wramwram).performClick();
        choose((ListView) form.findViewById(R.id.list_wramwram), 1);
        // Remind position 1 shows the not-reminding label, and the same label comes back in the
        // wram field of the saved plan.
        assertEquals("不提醒", form.remindNameTv.getText().toString());
        form.findViewById(R.id.btn_right).performClick();
        waitUntil(form::isFinishing);
        assertEquals("不提醒", firstChild(openList(15).children, "wram"));
    }

    @Test
    public void pickedPlanAndRemindTimesComeBackAsTheSameTimes() {
        DeviceRecruitPlanAddActivity form = openPlanForm();
        form.planTimeTv.performClick();
        // The first tap opens the picker only to check that it starts at the current time; the
        // second tap opens it again for pick.
        assertPickerStartsNow(form.timeDialog, form.planTimeTv);
        form.planTimeTv.performClick();
        // The wheels hold indexes for year, month, day, hour and minute: year 2008 plus the index,
        // month and day are the index plus 1, and hour and minute are the index itself, so 8, 2,
        // 4, 9, 30 reads 2016/03/05 09:30.
        pick(form.timeDialog, new int[] {8, 2, 4, 9, 30});
        form.wramTimeTv.performClick();
        pick(form.timeDialog, new int[] {8, 2, 3, 8, 15});
        assertEquals("2016/03/05 09:30", form.planTimeTv.getText().toString());
        assertEquals("2016/03/04 08:15", form.wramTimeTv.getText().toString());
        form.findViewById(R.id.btn_right).performClick();
        waitUntil(form::isFinishing);

        DeviceRecruitActivity list = openList(15);
        // Stored times carry seconds after the picked minute, so only the prefix up to the colon
        // is compared.
        assertTrue(first(list.groups, "devicetime").startsWith("2016/03/05 09:30:"));
        assertTrue(firstChild(list.children, "plantime").startsWith("2016/03/04 08:15:"));
    }

    @Test
    public void addedRecordForTheChosenDeviceIsInTheRecordTab() throws Exception {
        DeviceRecruitRecordAddActivity form = Robolectric.buildActivity(DeviceRecruitRecordAddActivity.class).setup().get();
        waitUntil(() -> form.deviceList.size() == 18);
        form.findViewById(R.id.layout_alarm).performClick();
        choose(form.alarmListView, 5);
        assertEquals("水泵-1号机", form.serverNameText.getText().toString());
        form.serverTimeText.performClick();
        assertPickerStartsNow(form.timeDialog, form.serverTimeText);
        form.serverTimeText.performClick();
        // By the same wheel rule, 9, 10, 19, 14, 15 reads 2017/11/20 14:15, as checked after
        // saving.
        pick(form.timeDialog, new int[] {9, 10, 19, 14, 15});
        form.recruitNameEdit.setText("周工");
        form.fittingReplaceEdit.setText("机械密封");
        form.recruitContentEdit.setText("更换水泵机械密封");
        form.findViewById(R.id.btn_right).performClick();
        waitUntil(form::isFinishing);

        DeviceRecruitActivity list = openList(15);
        list.findViewById(R.id.recruit_record_tx).performClick();
        // The record tab is opened on a fresh list, so the same key check tells record data apart
        // from the plan rows loaded first.
        waitUntil(() -> list.children.size() == 15 && ((Map<?, ?>) ((List<?>) list.children.get(0)).get(0)).containsKey("recruitname"));
        assertEquals("水泵-1号机", first(list.groups, "devicename"));
        assertTrue(first(list.groups, "devicetime").startsWith("2017/11/20 14:15:"));
        assertEquals("机械密封", firstChild(list.children, "recruitfitting"));
        assertEquals("周工", firstChild(list.children, "recruitname"));
        assertEquals("更换水泵机械密封", firstChild(list.children, "recruitcontent"));
    }
}
