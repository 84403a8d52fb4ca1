package com.solmevia.smpleoperation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;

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
}
