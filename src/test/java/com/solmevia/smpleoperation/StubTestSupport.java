package com.solmevia.smpleoperation;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.solmevia.smpleoperation.network.ApiRequests;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server for a test, with the app pointed at it, and waits on the app's replies. */
public abstract class StubTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.shared();
        server.reset();
    }

    /** Logs the user in at the stand-in and saves the key and login name as the login screen does. */
    public static String logIn(String name, String password) throws Exception {
        BlockingQueue<String> reply = new ArrayBlockingQueue<>(1);
        ApiRequests.login(name, password, reply::add);
        String token = new JSONObject(reply.poll(15, TimeUnit.SECONDS)).getString("tokenValue");
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user.clientkey", token).putString("login.name", name).commit();
        return token;
    }

    /** Runs the main looper until the condition holds, as replies arrive from the network threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Confirms the open time picker unmoved and checks that it wrote the current minute. */
    public static void assertPickerStartsNow(Dialog picker, TextView field) {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String before = minute.format(new Date());
        picker.findViewById(R.id.tv_left_confilm).performClick();
        String shown = field.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(minute.format(new Date())));
    }
}
