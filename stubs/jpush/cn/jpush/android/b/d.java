/*
 * Stand-in for the JPush SDK's instrumented activity, which the app's launcher screen extends under
 * the SDK's shipped name. The real SDK is not served; this is a plain Activity that reports nothing.
 */
package cn.jpush.android.b;

import android.app.Activity;

public class d extends Activity {
}
