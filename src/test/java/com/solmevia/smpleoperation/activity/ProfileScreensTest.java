/*
 * Drives the profile screens: changing the password, showing personal info, and sending feedback
 * with a wheel date picker. Screens are filled by typing into fields and pressing btn_right, and
 * each check waits for the toast that step should show. Server-side results are checked directly,
 * through ApiRequests replies taken from a one-slot queue or through the feedback list kept by
 * ProfileEndpoints. The last test checks on its own that the day wheel is capped at the chosen
 * month's length.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.network.ApiRequests;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.ProfileEndpoints;

/** J6 change password, J7 personal info, J8 feedback with the wheel date picker. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends StubTestSupport {
    /**
     * With one slot, each reply must be polled before the next call, or add throws
     * IllegalStateException on the full queue.
     */
    private final BlockingQueue<String> replies = new ArrayBlockingQueue<>(1);

    private JSONObject call(String name, String password) throws Exception {
        ApiRequests.login(name, password, replies::add);
        // The reply is parsed as a JSON object; poll returns null after 15 seconds with no reply.
        return new JSONObject(replies.poll(15, TimeUnit.SECONDS));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void toastAfterDone(android.app.Activity activity, String toast) {
        activity.findViewById(R.id.btn_right).performClick();
        // Only the latest toast is compared, so each step waits for its own message even when an
        // earlier toast is still showing.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changedPasswordLogsInAndOldOneIsRefused() throws Exception {
        logIn("demo", "123456");
        UserModifyPwdActivity screen = Robolectric.buildActivity(UserModifyPwdActivity.class).setup().get();
        // Each step fixes one field and presses btn_right again, so the checks are reached in
        // order: old empty, new empty, mismatch, wrong old password, then success.
        toastAfterDone(screen, "旧密码不能为空");
        type(screen, R.id.persion_curpwd_ed, "123456");
        toastAfterDone(screen, "新密码不能为空");
        type(screen, R.id.persion_newpwd_ed, "abc789");
        type(screen, R.id.persion_confirmpwd_ed, "abc780");
        toastAfterDone(screen, "新密码不一致");
        type(screen, R.id.persion_curpwd_ed, "654321");
        type(screen, R.id.persion_confirmpwd_ed, "abc789");
        toastAfterDone(screen, "旧密码错误");
        type(screen, R.id.persion_curpwd_ed, "123456");
        toastAfterDone(screen, "修改密码成功!");

        // Logging in with the new password returns status 1 and the old one returns 0, so the
        // change reached the server.
        assertEquals(1, call("demo", "abc789").get("status"));
        assertEquals(0, call("demo", "123456").get("status"));
    }

    @Test
    public void personalInfoShowsWhatWasGivenAtRegistration() throws Exception {
        ApiRequests.register("wang", "secret", "物业公司", "王工", "13900000002", "w@example.com", replies::add);
        // The registration reply is taken off the queue here, so the next call can add its own.
        replies.poll(15, TimeUnit.SECONDS);
        logIn("wang", "secret");
        UserPersonInfoActivity screen = Robolectric.buildActivity(UserPersonInfoActivity.class).setup().get();
        // The fields fill in after the screen loads, so the wait keys on email being non-empty.
        waitUntil(() -> screen.emailEdit.getText().length() > 0);
        assertEquals("wang", screen.usernameEdit.getText().toString());
        assertEquals("物业公司", screen.groupNameEdit.getText().toString());
        assertEquals("13900000002", screen.mobileEdit.getText().toString());
        assertEquals("w@example.com", screen.emailEdit.getText().toString());
    }

    @Test
    public void feedbackWithPickedDateIsStored() throws Exception {
        logIn("demo", "123456");
        UserSuggestActivity screen = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        toastAfterDone(screen, "标题不能为空!");
        type(screen, R.id.persion_title_ed, "报警太频繁");
        toastAfterDone(screen, "内容不能为空!");
        type(screen, R.id.persion_content_ed, "夜里的报警请合并");
        type(screen, R.id.persion_contact_ed, "13800000001");

        screen.findViewById(R.id.persion_date_ed).performClick();
        assertPickerStartsNow(screen.dateDialog, screen.dateEdit);
        screen.findViewById(R.id.persion_date_ed).performClick();
        // Year index 8 with month 2, day 4, hour 9 and minute 30 reads 2016/03/05 09:30, as the
        // next assertion checks.
        screen.yearWheel.setCurrentItem(8);
        screen.monthWheel.setCurrentItem(2);
        screen.dayWheel.setCurrentItem(4);
        screen.hourWheel.setCurrentItem(9);
        screen.minWheel.setCurrentItem(30);
        screen.dateDialog.findViewById(R.id.tv_left_confilm).performClick();
        assertEquals("2016/03/05 09:30", screen.dateEdit.getText().toString());

        toastAfterDone(screen, "意见反馈提交成功!");
        // server is the one the inherited support class runs, and the stored list holds exactly
        // this one feedback entry.
        List<Map<String, Object>> stored = ProfileEndpoints.suggestions(server);
        assertEquals(1, stored.size());
        assertEquals("demo", stored.get(0).get("username"));
        assertEquals("报警太频繁", stored.get(0).get("title"));
        assertEquals("夜里的报警请合并", stored.get(0).get("content"));
        assertEquals("2016/03/05 09:30", stored.get(0).get("datetime"));
        assertEquals("13800000001", stored.get(0).get("contact"));
    }

    @Test
    public void dayWheelFollowsTheMonthsLength() {
        UserSuggestActivity screen = Robolectric.buildActivity(UserSuggestActivity.class).setup().get();
        // Lengths for a non-leap year, so February has 28 days.
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        screen.yearWheel.setCurrentItem(9); // 2017
        // Months go from December down, so each step moves to a month of equal or shorter length,
        // with February tested last.
        for (int month = 11; month >= 0; month--) {
            screen.monthWheel.setCurrentItem(month);
            // Index 40 is past the end of every month; the wheel must clamp to the last day, whose
            // index plus 1 equals the month's length.
            screen.dayWheel.setCurrentItem(40);
            assertEquals("month " + (month + 1), days[month], screen.dayWheel.getCurrentItem() + 1);
        }
    }
}
