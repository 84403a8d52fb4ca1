/*
 * Stand-in for the JPush SDK's instrumented activity, which the app's launcher screen extends. The
 * real SDK is not served; this is a plain Activity that reports nothing.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
