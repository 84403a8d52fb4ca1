/*
 * Opens each device-detail screen with the DevID, DevType, DevName and bgimgurl extras the
 * run-state list sends. For each screen it checks the node rows, the diagram icons, the curve of
 * the first two nodes and the double tap that turns the screen. open logs in and resets the
 * project, node list and chart state held in AppContext. It then waits for the curve and the
 * downloaded background picture, and checks the device name. rows and curve turn the list and the
 * chart dataset into strings, so each test compares them in a single assertion. One further test
 * draws AhuStatusView on its own.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.view.AhuStatusView;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each detail screen opened as the run-state list opens it, for a device of project 1. */
@RunWith(RobolectricTestRunner.class)
public class DeviceItemRunStateDetailTest extends StubTestSupport {

    private <T extends Activity> T open(Class<T> screen, String id, String type, String name) throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
        // Clearing the node list and resetting the chart state keeps values left in AppContext by
        // an earlier test out of this one.
        AppContext.getInstance().setNodeList(null);
        AppContext.getInstance().setChartState(null, null, null, 0, 60);
        Intent intent = new Intent().putExtra("DevID", id).putExtra("DevType", type)
                .putExtra("DevName", name).putExtra("bgimgurl", server.url() + "/files/device.png");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits for two asynchronous results: the chart added as the single child of
        // shapeline_layout, and the picture decoded into a BitmapDrawable on data_layout.
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.shapeline_layout)).getChildCount() == 1
                && activity.findViewById(R.id.data_layout).getBackground() instanceof BitmapDrawable);
        assertEquals(name, ((TextView) activity.findViewById(R.id.tx_device_name)).getText().toString());
        return activity;
    }

    /** The rows of the node list as "name=value". */
    private static String[] rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            // getView with no recycled view builds a fresh row for each index, so every row is
            // read from the adapter without scrolling.
            View row = list.getAdapter().getView(i, null, list);
            rows[i] = ((TextView) row.findViewById(R.id.data_record_name_tx)).getText() + "="
                    + ((TextView) row.findViewById(R.id.data_record_tx)).getText();
        }
        return rows;
    }

    /** The curve of the first two nodes: series title, then x,y of each point. */
    private static String curve(Activity activity) {
        LinearLayout chart = (LinearLayout) activity.findViewById(R.id.shapeline_layout);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The dataset is read straight off the chart view. Each series adds its title, then " x,y"
        // for each point, then ";".
        XYMultipleSeriesDataset dataset = ((GraphicalView) chart.getChildAt(0)).dataset;
        StringBuilder text = new StringBuilder();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            text.append(series.getTitle());
            for (int i = 0; i < series.getItemCount(); i++) {
                // Worked: a series titled A with points (0,1) and (10,2) gives "A 0.0,1.0
                // 10.0,2.0;".
                text.append(" ").append(series.getX(i)).append(",").append(series.getY(i));
            }
            text.append(";");
        }
        return text.toString();
    }

    /** Two quick taps on the diagram keep the node values in AppContext and ask for landscape. */
    private static void assertDoubleTapTurns(Activity activity, Object values) {
        // Two clicks with no time passing between them count as the double tap.
        activity.findViewById(R.id.data_layout).performClick();
        activity.findViewById(R.id.data_layout).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Checks the same object, not an equal copy: the list the screen holds is the one handed
        // to AppContext.
        assertSame(values, AppContext.getInstance().getNodeList());
    }

    @Test
    public void ktsbShowsItsValuesFanCoolingIconDiagramAndCurve() throws Exception {
        DeviceItemRunStateActivity activity = open(DeviceItemRunStateActivity.class, "102", "ktsb", "空调箱-1号机");
        assertArrayEquals(new String[] {"送风温度=19.1", "回风湿度=58.0", "回风温度=24.5", "风机状态=1",
                "急停报警=0", "冬夏模式=0"}, rows(activity));
        // windTemp takes the third row's value, 24.5.
        assertEquals("24.5", activity.windTemp);
        assertEquals(View.VISIBLE, activity.blowerImage.getVisibility());
        assertEquals(View.VISIBLE, activity.lengreImage.getVisibility());
        // For these values the fan and cooling icons are shown and the alarm icon is gone.
        assertEquals(View.GONE, activity.alarmImage.getVisibility());
        // The diagram view is placed inside the picture layout.
        assertSame(activity.dataLayout, activity.chartView.getParent());
        // The first series has one point and the second has three, so each node's curve keeps its
        // own length.
        assertEquals("送风温度 6.0,19.1;回风湿度 0.0,55.0 10.0,56.0 20.0,58.0;", curve(activity));
        assertDoubleTapTurns(activity, activity.runDataList);
    }

    @Test
    public void theAlarmDiagramDrawsWhenOnlyItsOrientationAndStageAreSet() {
        // There is no assertion: the test passes if drawing a view with only
        // setOrientationAndStage called completes without an exception.
        AhuStatusView view = new AhuStatusView(RuntimeEnvironment.getApplication());
        view.setOrientationAndStage("p", "firist");
        // Draws onto a real bitmap so every paint call runs.
        view.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void luoganjiShowsItsWaterTemperaturesRunningCompressorDiagramAndCurve() throws Exception {
        DeviceItemRunStateTwoTypeActivity activity =
                open(DeviceItemRunStateTwoTypeActivity.class, "103", "luoganji", "螺杆机-1号机");
        assertArrayEquals(new String[] {"冷冻水出水温度=6.9", "冷却水进水温度=30.5", "冷冻水进水温度=12.0",
                "冷却水出水温度=35.0", "运行状态=1"}, rows(activity));
        // Each of the four temperature views matches its row in the list above.
        assertEquals("6.9", activity.evapOutTempView.getText().toString());
        assertEquals("12.0", activity.evapInTempView.getText().toString());
        assertEquals("35.0", activity.condOutTempView.getText().toString());
        assertEquals("30.5", activity.condInTempView.getText().toString());
        assertEquals(View.VISIBLE, activity.showImage.getVisibility());
        assertSame(activity.dataLayout, activity.customView.getParent());
        // Both series have points at x 46 and 56, and each ends at its row's current value, 6.9
        // and 30.5.
        assertEquals("冷冻水出水温度 46.0,6.8 56.0,6.9;冷却水进水温度 46.0,30.0 56.0,30.5;", curve(activity));
        assertDoubleTapTurns(activity, activity.dataItems);
    }

    @Test
    public void kongyajiShowsItsValuesRunningCompressorDiagramAndCurve() throws Exception {
        DeviceItemRunStateThreeTypeActivity activity =
                open(DeviceItemRunStateThreeTypeActivity.class, "105", "kongyaji", "空压机-1号机");
        assertArrayEquals(new String[] {"排气压力=0.8", "排气温度=45.0", "运行状态=1"}, rows(activity));
        // Both images are shown for these values.
        assertEquals(View.VISIBLE, activity.showImageA.getVisibility());
        assertEquals(View.VISIBLE, activity.showImageB.getVisibility());
        assertSame(activity.dataLayout, activity.customView.getParent());
        assertEquals("排气压力 0.0,0.7 10.0,0.8 20.0,0.8;排气温度 0.0,42.0 10.0,44.0 20.0,45.0;", curve(activity));
        assertDoubleTapTurns(activity, activity.dataItems);
    }

    @Test
    public void anOtherTypeShowsItsValuesDiagramAndCurve() throws Exception {
        DeviceItemRunStateDefaultActivity activity =
                open(DeviceItemRunStateDefaultActivity.class, "106", "other", "水泵-1号机");
        // Two nodes give two rows and two series.
        assertArrayEquals(new String[] {"出口压力=3.3", "运行电流=19.0"}, rows(activity));
        assertSame(activity.dataLayout, activity.chartView.getParent());
        assertEquals("出口压力 0.0,3.2 10.0,3.4 20.0,3.3;运行电流 0.0,18.0 10.0,19.5 20.0,19.0;", curve(activity));
        assertDoubleTapTurns(activity, activity.runDataList);
    }
}
