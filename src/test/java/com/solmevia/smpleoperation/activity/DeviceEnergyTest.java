/*
 * Opens the energy screen for a project passed as the protectID and protectName extras, after
 * logging the seed user in at the StubServer. The tests check the bracketed title and the
 * twelve-month totals against quota for water, electricity and gas. They also check the monthly
 * chart and its switch to another kind, the ring's text sizes on a narrow screen, and the
 * right-menu drawer with the screen each row starts. A last test checks the error toast for a
 * project without data. Each chart check reads the first series of the GraphicalView that the
 * activity puts in chartLayout.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceEnergyTest extends StubTestSupport {

    private DeviceEnergyActivity open(String id, String name) {
        Intent intent = new Intent().putExtra("protectID", id).putExtra("protectName", name);
        // setup runs create, start and resume, so loading has begun before the test gets the
        // activity.
        return Robolectric.buildActivity(DeviceEnergyActivity.class, intent).setup().get();
    }

    private static XYSeries series(DeviceEnergyActivity activity) {
        // Child 0 is the only view in chartLayout, because switching kinds replaces the chart
        // rather than adding one.
        return ((GraphicalView) activity.chartLayout.getChildAt(0)).dataset.getSeriesAt(0);
    }

    @Test
    public void showsTheProjectsRingAndMonthlyChartAndSwitchesKind() throws Exception {
        logIn("demo", "123456");
        DeviceEnergyActivity activity = open("1", "金陵大厦暖通空调系统");
        waitUntil(() -> activity.chartLayout.getChildCount() == 1);

        // The ten-character name is cut to its first eight characters plus an ellipsis, inside
        // brackets.
        assertEquals("[金陵大厦暖通空调...]", ((TextView) activity.findViewById(R.id.index_title)).getText().toString());
        // Opening the screen stores the extra's id as the current project.
        assertEquals("1", AppContext.getInstance().getProjectId());
        // Project 1 uses water 40 + (7m mod 30), electricity 60 + (11m mod 35), gas 30 + (5m mod 20).
        assertEquals("666/900", activity.waterNumberText.getText().toString());
        // Worked sums over months 1 to 12: water's 7m mod 30 terms total 186, giving 480 + 186 =
        // 666. Electricity's terms total 228, giving 720 + 228 = 948. Gas's terms total 90, giving
        // 360 + 90 = 450.
        assertEquals("948/1200", activity.electricNumberText.getText().toString());
        assertEquals("450/600", activity.airNumberText.getText().toString());
        // A single ring view sits in energyLayout.
        assertEquals(1, activity.energyLayout.getChildCount());

        XYSeries water = series(activity);
        assertEquals("耗水量", water.getTitle());
        assertEquals(12, water.getItemCount());
        assertEquals(1.0, water.getX(0), 0);
        // Month 1 of water: 40 + 7 = 47.
        assertEquals(47.0, water.getY(0), 0);

        activity.findViewById(R.id.air_layout).performClick();
        // The kind switch reloads asynchronously, so the test waits for the new series title.
        waitUntil(() -> "耗气量".equals(series(activity).getTitle()));
        // Month 1 of gas: 30 + 5 = 35.
        assertEquals(35.0, series(activity).getY(0), 0);
        assertEquals(1, activity.chartLayout.getChildCount());
    }

    @Test
    public void theRingsCostTextIsSizedOnAScreenNarrowerThan540() throws Exception {
        logIn("demo", "123456");
        DeviceEnergyActivity activity = open("1", "金陵大厦");
        waitUntil(() -> activity.energyLayout.getChildCount() == 1);
        // Worked: 45.36 × 320 / 540 is 26.88 and is recorded as 26, so the size is cut rather than
        // rounded. 27 × 320 / 540 is exactly 16.
        List<Float> sizes = new ArrayList<>();
        // A Canvas whose drawText only records the paint's size captures the sizes the view sets,
        // in draw order, without rendering anything.
        activity.energyView.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                sizes.add(paint.getTextSize());
            }
        });
        // The default display is 320 px wide: 45.36 and 27 scaled by 320/540.
        assertEquals(Arrays.asList(26f, 16f), sizes);
    }

    @Test
    public void theRightMenuUnlocksOnTheEnergyScreenAndEachRowOpensItsScreen() throws Exception {
        logIn("demo", "123456");
        DeviceEnergyActivity activity = open("1", "金陵大厦");
        // The right drawer stays locked closed until OpenRightMenu runs, called here with no view.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(Gravity.RIGHT));
        activity.OpenRightMenu(null);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(Gravity.RIGHT));
        int[] rows = {R.id.main_right_device_manage_ll, R.id.main_right_run_state_ll, R.id.main_right_data_report_ll,
                R.id.main_right_alarm_record_ll, R.id.main_right_recruit_ll, R.id.main_right_sevice_record_ll,
                R.id.main_right_common_fittingsll, R.id.main_right_message_setting};
        Class<?>[] screens = {DeviceManageActivity.class, DeviceRunStateActivity.class, DataRecordActivity.class,
                AlarmRecordActivity.class, DeviceRecruitActivity.class, ServiceRecordActivity.class,
                CommonFittingActivity.class, MessageSettingActivity.class};
        // rows and screens pair by index, and each click must start the matching activity.
        // getNextStartedActivity consumes the started intent, so each pass sees only its own.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aProjectWithoutDataShowsTheServersError() throws Exception {
        logIn("demo", "123456");
        open("3", "河西中心");
        // For project 3 the server sends back an error message that the screen shows as a toast,
        // and waitUntil polls for that text.
        waitUntil(() -> "该项目暂无能耗数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
