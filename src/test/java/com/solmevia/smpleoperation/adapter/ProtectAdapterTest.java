package com.solmevia.smpleoperation.adapter;

import static org.junit.Assert.assertEquals;

import com.solmevia.smpleoperation.network.AlarmItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The add buttons of the projects found in a city. */
@RunWith(RobolectricTestRunner.class)
public class ProtectAdapterTest {

    @Test
    public void aReplyAfterAnEarlierRowLeftTakesOutTheRowChosen() {
        AlarmItem third = new AlarmItem();
        ArrayList<AlarmItem> items = new ArrayList<>(Arrays.asList(new AlarmItem(), new AlarmItem(), third));
        ProtectAdapter adapter = new ProtectAdapter(items, RuntimeEnvironment.getApplication());
        // The second row's add is sent; the first row's reply takes the first row out before the second's reply.
        DeleteResultCallback reply = new DeleteResultCallback(new DeleteClickListener(adapter, 1), 1);
        new DeleteResultCallback(new DeleteClickListener(adapter, 0), 0).onResult("{\"status\":1}");
        reply.onResult("{\"status\":1}");
        assertEquals(Arrays.asList(third), items);
    }
}
