/*
 * Follows a tap in the run-state list to the detail screen it starts for a xulengji device. It
 * then checks the rows, picture, diagram and curve, and that a turn to landscape keeps the same
 * records. The first test reuses the Intent the list started, so the extras are the ones the list
 * sends. The second builds its own Intent to show the fallback background when the picture cannot
 * be decoded. The activity is driven through an ActivityController so that configurationChange can
 * recreate it in place.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.network.PartItem;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DeviceItemRunStateZnkjyTest extends StubTestSupport {

    private static String row(DeviceItemRunStateZnkjyActivity activity, int i, int id) {
        // Each call builds a fresh row from the adapter for index i.
        View row = activity.adapter.getView(i, null, activity.listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aTappedXulengjiShowsItsValuesPictureDiagramAndCurveAndKeepsThemWhenTurned() throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
        DeviceRunStateActivity list = Robolectric.buildActivity(DeviceRunStateActivity.class).setup().get();
        // Waits for the adapter, which is set once the device list arrives.
        waitUntil(() -> list.runStateAdapter != null);
        // Position 1 is the second row, the device whose screen is this activity class.
        list.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceItemRunStateZnkjyActivity.class.getName(), intent.getComponent().getClassName());
        // The list passes on a picture URL under the StubServer's address.
        assertEquals(server.url() + "/files/device.png", intent.getStringExtra("bgimgurl"));
        ActivityController<DeviceItemRunStateZnkjyActivity> controller =
                Robolectric.buildActivity(DeviceItemRunStateZnkjyActivity.class, intent).setup();
        DeviceItemRunStateZnkjyActivity activity = controller.get();
        // Waits for two asynchronous results: the curve added to shapeLineLayout and the picture
        // decoded into a BitmapDrawable.
        waitUntil(() -> activity.shapeLineLayout.getChildCount() == 1
                && activity.dataLayout.getBackground() instanceof BitmapDrawable);

        assertEquals("蓄冷机-1号机", ((TextView) activity.findViewById(R.id.tx_device_name)).getText().toString());
        // There are three records. The first two are checked here and plotted below.
        assertEquals(3, activity.adapter.getCount());
        assertEquals("供水温度", row(activity, 0, R.id.data_record_name_tx));
        assertEquals("8.7", row(activity, 0, R.id.data_record_tx));
        assertEquals("回水温度", row(activity, 1, R.id.data_record_name_tx));
        assertEquals("12.4", row(activity, 1, R.id.data_record_tx));
        assertSame(activity.dataLayout, activity.customView.getParent());

        // The curves of the first two nodes: each node's readings of the hour of its latest one,
        // at the minute of the hour.
        GraphicalView chart = (GraphicalView) activity.shapeLineLayout.getChildAt(0);
        XYSeries supply = chart.dataset.getSeriesAt(0);
        assertEquals("供水温度", supply.getTitle());
        assertEquals(4, supply.getItemCount());
        for (int i = 0; i < 4; i++) {
            // Worked: x runs 6, 16, 26, 36 for i from 0 to 3. The last point's y, 8.7, is the
            // value shown in row 0.
            assertEquals(6 + 10 * i, supply.getX(i), 0);
        }
        assertEquals(8.7, supply.getY(3), 0);
        XYSeries back = chart.dataset.getSeriesAt(1);
        assertEquals("回水温度", back.getTitle());
        // The second curve likewise ends at row 1's value, 12.4.
        assertEquals(12.4, back.getY(back.getItemCount() - 1), 0);

        // A double tap turns the screen; the turned screen shows the same values without asking again.
        ArrayList items = activity.partItems;
        activity.dataLayout.performClick();
        activity.dataLayout.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Adding the landscape qualifier before configurationChange makes the recreated activity
        // inflate its landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        DeviceItemRunStateZnkjyActivity turned = controller.get();
        // The turned screen rebuilds its diagram asynchronously.
        waitUntil(() -> turned.customView != null);
        assertEquals("l", turned.orientationTag);
        // The landscape layout has no node list.
        assertNull(turned.findViewById(R.id.lv));
        // Identity, not equality: the new instance holds the very list it had before the turn.
        assertSame(items, turned.partItems);
        assertEquals("8.7", ((PartItem) turned.partItems.get(0)).amount);
        assertSame(turned.dataLayout, turned.customView.getParent());
    }

    @Test
    public void aPictureThatIsNoImageShowsTheDefaultBackground() throws Exception {
        // With invalid image data disallowed, Robolectric's BitmapFactory returns null for bytes
        // that are not an image instead of a placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Intent intent = new Intent().putExtra("DevName", "蓄冷机-1号机")
                .putExtra("bgimgurl", server.url() + "/files/smpleoperation-1.1.apk");
        DeviceItemRunStateZnkjyActivity activity =
                Robolectric.buildActivity(DeviceItemRunStateZnkjyActivity.class, intent).setup().get();
        // Waits for any background at all, since the fallback appears only after decoding fails.
        waitUntil(() -> activity.dataLayout.getBackground() != null);
        // getCreatedFromResId ties the drawable to the default resource.
        assertEquals(R.drawable.p_default, shadowOf(activity.dataLayout.getBackground()).getCreatedFromResId());
    }
}
