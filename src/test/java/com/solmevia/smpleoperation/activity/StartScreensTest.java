/*
 * Walks the app's start flow (splash routing, the guide pager, login, registration and password
 * reset) by driving each activity in Robolectric and reading the screens it starts through shadow
 * intents. Input checks are tested by typing into EditTexts and waiting for the exact toast each
 * tap should raise. The registration and reset tests first pass the SMS verify screen through
 * verify, which asks the test server for the code it sent. The "user" preferences file holds the
 * login name and client key, which steer routing and are checked after login.
 */
package com.solmevia.smpleoperation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1 splash routing, J2 guide, J3 login, J4 register, J5 forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends StubTestSupport {

    /**
     * Opens the same "user" preferences file the app uses. Tests seed it to steer routing and read
     * it to check what login or logout stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Idling the main looper for 3 s runs the splash's delayed work, so by then it has started its
     * next screen.
     */
    private static Class<?> routeOfSplash() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return startedBy(splash);
    }

    /**
     * getNextStartedActivity consumes the intent, so a later call returns the next one or null;
     * the guide test relies on this to prove only one start.
     */
    private static Class<?> startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return shadowOf(next).getIntentClass();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits on the latest toast's text. The expected text must therefore differ from the toast
     * raised just before, or an old toast could end the wait.
     */
    private static void tapForToast(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the login screen and returns the screen it opened. */
    private static Class<?> logInOnScreen(String name, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.ed_login_username, name);
        type(login, R.id.ed_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return startedBy(login);
    }

    /** Asks for an SMS code, checks a wrong one, then the right one; returns the screen opened. */
    private Intent verify(String fromType, String account, String mobile) {
        GetMobileVerifyActivity screen = Robolectric.buildActivity(GetMobileVerifyActivity.class,
                new Intent().putExtra("fromtype", fromType)).setup().get();
        // Each empty field has its own toast, checked in order (account, then mobile), before the
        // send succeeds.
        tapForToast(screen, R.id.iv_verify, "登录账号不能为空!");
        type(screen, R.id.ed_username, account);
        tapForToast(screen, R.id.iv_verify, "手机号码不能为空!");
        type(screen, R.id.ed_mobile, mobile);
        tapForToast(screen, R.id.iv_verify, "短信发送成功,请耐心等候!");
        // Chooses a code sure to be wrong: "111111" when the sent code is "000000", and "000000"
        // otherwise.
        type(screen, R.id.ed_verify, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        tapForToast(screen, R.id.btn_next, "验证码错误");
        type(screen, R.id.ed_verify, server.smsCode(mobile));
        screen.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsGuideLaterOnesRouteByClientKey() {
        // The three runs share preferences. The first goes to the guide and the second to login;
        // once a client key is stored, the splash goes to the main screen.
        assertEquals(GuideActivity.class, routeOfSplash());
        assertEquals(UserLoginActivity.class, routeOfSplash());
        prefs().edit().putString("user.clientkey", "key").commit();
        assertEquals(MainActivity.class, routeOfSplash());
    }

    @Test
    public void guideLeavesForLoginFromItsLastPage() {
        // Moving to page 1 and idling 4 s is enough for the guide to open login without a tap.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(UserLoginActivity.class, startedBy(guide));
    }

    @Test
    public void guideOpensLoginOnceAfterSwipingBackAndForthOrTapping() {
        // Runs twice: swiping back and forth, and in the second pass also tapping the view with id
        // 1. Either way login must start exactly once, which the null check after consuming the
        // first intent proves.
        for (boolean tap : new boolean[] {false, true}) {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            ViewPager pager = guide.findViewById(R.id.viewpager);
            pager.setCurrentItem(1);
            pager.setCurrentItem(0);
            pager.setCurrentItem(1);
            if (tap) guide.findViewById(1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(UserLoginActivity.class, startedBy(guide));
            assertNull(shadowOf(guide).getNextStartedActivity());
        }
    }

    @Test
    public void loginChecksFieldsAndPasswordThenSavesKey() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // An empty form and a wrong password each get their own toast. A correct login then stores
        // the name and a 32-character client key.
        tapForToast(login, R.id.btn_login, "登录名和密码不能为空!");
        type(login, R.id.ed_login_username, "demo");
        type(login, R.id.ed_login_password, "wrong");
        tapForToast(login, R.id.btn_login, "用户名或密码错误");

        assertEquals(MainActivity.class, logInOnScreen("demo", "123456"));
        assertEquals("demo", prefs().getString("login.name", ""));
        assertEquals(32, prefs().getString("user.clientkey", "").length());
    }

    @Test
    public void registeredAccountLogsIn() {
        // Verification with "reg" carries the account name into the registration form, which opens
        // prefilled.
        Intent next = verify("reg", "li", "13900000003");
        assertEquals(UserRegActivity.class, shadowOf(next).getIntentClass());

        UserRegActivity reg = Robolectric.buildActivity(UserRegActivity.class, next).setup().get();
        assertEquals("li", ((EditText) reg.findViewById(R.id.reg_username_ed)).getText().toString());
        // An empty name and mismatched passwords are rejected in turn before the valid submit
        // succeeds and returns to login.
        type(reg, R.id.reg_username_ed, "");
        tapForToast(reg, R.id.btn_reg, "用户名不能为空!");
        type(reg, R.id.reg_username_ed, "li");
        type(reg, R.id.reg_password_ed, "pw1234");
        type(reg, R.id.reg_confirm_password_ed, "pw12345");
        tapForToast(reg, R.id.btn_reg, "两次密码不一致!");
        type(reg, R.id.reg_confirm_password_ed, "pw1234");
        type(reg, R.id.reg_mobile_ed, "13900000003");
        tapForToast(reg, R.id.btn_reg, "注册成功,请重新登录!");
        assertEquals(UserLoginActivity.class, startedBy(reg));

        // The new account can log in at once with the password it was registered with.
        assertEquals(MainActivity.class, logInOnScreen("li", "pw1234"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        Intent next = verify("forget", "demo", "13800000001");
        assertEquals(ForgetPwdActivity.class, shadowOf(next).getIntentClass());

        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        // The reset form checks an empty new password, then an empty confirmation, then a
        // mismatch, in that order.
        tapForToast(reset, R.id.btn_submit, "新密码不能为空!");
        type(reset, R.id.ed_pwd, "new999");
        tapForToast(reset, R.id.btn_submit, "确认密码不能为空!");
        type(reset, R.id.ed_confirm_pwd, "new998");
        tapForToast(reset, R.id.btn_submit, "密码不相等！");
        type(reset, R.id.ed_confirm_pwd, "new999");
        tapForToast(reset, R.id.btn_submit, "重置密码成功！");
        assertEquals(UserLoginActivity.class, startedBy(reset));

        // After the reset, the demo account logs in with the new password.
        assertEquals(MainActivity.class, logInOnScreen("demo", "new999"));
    }
}
