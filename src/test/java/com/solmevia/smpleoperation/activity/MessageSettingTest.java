/*
 * Checks the message-contact screen, which shows contacts by level under three tabs, and the add
 * screen, which takes its level from the TypeID extra. Every test starts logged in with project 1
 * open. tab() clicks a tab, waits for the expected count and reads names from the row views,
 * skipping header rows. The add tests save through the username picker and two text fields, wait
 * for the add screen to finish, then open a fresh list to see where the contact landed.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.cache.AppContext;

import com.solmevia.smpleoperation.network.ContactItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest extends StubTestSupport {

    /** Logs the seed user in at the stand-in and opens project 1, as the right menu would. */
    @Before
    public void openProject() throws Exception {
        logIn("demo", "123456");
        AppContext.getInstance().setProjectId("1");
    }

    /** The names the list shows after a tap on the tab, read from its rows. */
    private static List<String> tab(MessageSettingActivity activity, int tabId, int rows) {
        activity.findViewById(tabId).performClick();
        // The adapter may not be set yet, so the wait covers it as well as the message count.
        waitUntil(() -> activity.messages.size() == rows && activity.adapter != null);
        ListAdapter adapter = activity.listView.getAdapter();
        List<String> names = new ArrayList<>();
        // listView.getAdapter() counts header rows first, so reading starts after them and only
        // contact rows are collected.
        for (int i = activity.listView.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, activity.listView).findViewById(R.id.tx_user_name)).getText().toString());
        }
        return names;
    }

    private static MessageSettingAddActivity addScreen(String level) {
        // The level is passed as a string extra: 0 adds to tab one and 1 to tab two in the tests
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSettingAddActivity.class).putExtra("TypeID", level);
        MessageSettingAddActivity add = Robolectric.buildActivity(MessageSettingAddActivity.class, intent).setup().get();
        // The picker needs all 5 users loaded and the adapter set before a user can be chosen.
        waitUntil(() -> add.users.size() == 5 && add.adapter != null);
        return add;
    }

    private static void save(MessageSettingAddActivity add, int user, String mobile, String email) {
        add.findViewById(R.id.layout_username).performClick();
        ((ListView) add.findViewById(R.id.list_username)).performItemClick(null, user, user);
        ((EditText) add.findViewById(R.id.ed_user_mobile)).setText(mobile);
        ((EditText) add.findViewById(R.id.ed_user_email)).setText(email);
        add.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void eachTabListsItsOwnLevel() {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        waitUntil(() -> activity.messages.size() == 2 && activity.adapter != null);
        // Position 1, not 0, because this adapter counts a header row first; the first contact row
        // is the first name tab one lists.
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals("张工", ((TextView) row.findViewById(R.id.tx_user_name)).getText().toString());
        assertEquals("13800000011", ((TextView) row.findViewById(R.id.tx_user_mobile)).getText().toString());
        assertEquals("zhang@example.com", ((TextView) row.findViewById(R.id.tx_user_email)).getText().toString());
        assertEquals(List.of("王经理"), tab(activity, R.id.tx_two_level, 1));
        assertEquals(List.of("赵总"), tab(activity, R.id.tx_three_level, 1));
        assertEquals(List.of("张工", "李工"), tab(activity, R.id.tx_one_level, 2));
    }

    @Test
    public void contactNeedsMobileOrEmailAndIsAddedToTabOne() {
        MessageSettingAddActivity add = addScreen("0");
        assertEquals("张工", ((TextView) add.findViewById(R.id.server_name_tx)).getText().toString());
        // Saving with no mobile or email shows the empty-data toast and leaves the screen open.
        add.findViewById(R.id.btn_right).performClick();
        assertEquals("数据不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        save(add, 4, "13900000020", "chen@example.com");
        // The picked user's name shows right away, before the save completes.
        assertEquals("陈工", ((TextView) add.findViewById(R.id.server_name_tx)).getText().toString());
        waitUntil(add::isFinishing);

        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        waitUntil(() -> activity.messages.size() == 3);
        // The new contact comes last, at index 2 after the two seeded ones.
        ContactItem added = activity.messages.get(2);
        assertEquals("陈工", added.name);
        assertEquals("13900000020", added.mobile);
        assertEquals("chen@example.com", added.email);
    }

    @Test
    public void contactAddedAtLevelTwoShowsOnlyInTabTwo() {
        MessageSettingAddActivity add = addScreen("1");
        // User 1 is the second one in the picker, saved with a mobile number only and an empty
        // email.
        save(add, 1, "13900000021", "");
        waitUntil(add::isFinishing);
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        waitUntil(() -> activity.messages.size() == 2);
        assertEquals(List.of("王经理", "李工"), tab(activity, R.id.tx_two_level, 2));
        assertEquals(List.of("赵总"), tab(activity, R.id.tx_three_level, 1));
        // That same user already sits in tab one, so tab one still lists its 2 original contacts
        // and tab three is untouched.
        assertEquals(List.of("张工", "李工"), tab(activity, R.id.tx_one_level, 2));
    }
}
