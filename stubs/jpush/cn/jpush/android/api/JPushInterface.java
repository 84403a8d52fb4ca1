/*
 * Stand-in for the JPush SDK's push interface, with the members the app calls. The push service
 * itself is not rebuilt: this keeps the registration state on the device and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    /** The action of the broadcast sent when the user opens a push notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static boolean debug;
    private static boolean stopped = true;
    private static String alias;

    /** Turns debug logging on or off. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Starts the push service for this application. */
    public static void init(Context context) {
        stopped = false;
        log("init " + context.getPackageName());
    }

    /** Resumes a stopped push service. */
    public static void resumePush(Context context) {
        stopped = false;
        log("resume");
    }

    /** Tells whether the push service is stopped. */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Registers the alias (and tags) under which this device receives pushes. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, Object callback) {
        alias = newAlias;
        log("alias " + newAlias);
    }

    /** The alias registered last. */
    public static String alias() {
        return alias;
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("JPush", msg);
        }
    }
}
