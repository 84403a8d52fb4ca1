/*
 * Tests the left menu's rows, logout and version upgrade, hosting MenuLeftFragment either in the
 * small Host activity or inside MainActivity. Logout goes through a confirm dialog whose buttons
 * are clicked directly; confirming must clear the stored key, the name and the cached update info,
 * and finish the main screen. Upgrade checks compare the update info in AppContext with the
 * installed versionName. A newer version brings a dialog whose confirm opens DownloadView, which
 * saves the apk and then offers an install intent. Choosing later instead leaves a notification
 * that opens DownloadView.
 */
package com.solmevia.smpleoperation.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.StubTestSupport;
import com.solmevia.smpleoperation.activity.MainActivity;
import com.solmevia.smpleoperation.activity.UserLoginActivity;
import com.solmevia.smpleoperation.activity.WelcomeActivity;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.upgrade.DownloadView;
import com.solmevia.smpleoperation.upgrade.UpgradeManager;
import com.solmevia.smpleoperation.upgrade.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** J9 logout, J10 version check and download, J11 placeholders, through the left menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuLeftTest extends StubTestSupport {

    /** Hosts the menu as the main screen's drawer does. */
    public static class Host extends FragmentActivity {
        /**
         * Uses a frame with id 1 as the fragment container. executePendingTransactions makes the
         * fragment's views exist by the time setup() returns, so tests can find them at once.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(1);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(1, new MenuLeftFragment()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Logs in first, so the menu shows the demo user's name.
     */
    private Host menuOfDemo() throws Exception {
        logIn("demo", "123456");
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** The main screen as a fresh start after login opens it. */
    private MainActivity mainOfDemo() throws Exception {
        // The update info is cleared, so the main screen starts with none cached, as a fresh
        // launch after login would.
        logIn("demo", "123456");
        AppContext.getInstance().setUpdateInfo(null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    /**
     * A dialog without the content view gives an empty string, so waits can test its text with
     * contains.
     */
    private static String message(Dialog dialog) {
        TextView content = dialog.findViewById(R.id.tv_content);
        return content == null ? "" : content.getText().toString();
    }

    @Test
    public void placeholderRowsShowTheirToasts() throws Exception {
        Host menu = menuOfDemo();
        assertEquals("demo", ((TextView) menu.findViewById(R.id.username_tx)).getText().toString());
        // Rows and expected toasts are paired by index, five of each.
        int[] rows = {R.id.relativelayout_username, R.id.relativelayout_personsetting, R.id.relativelayout_version,
                R.id.relateivelayout_safeprotect, R.id.relateivelayout_themereplace};
        String[] toasts = {"添加用户", "personsetting", "暂未开通", "safeprotect", "themereplace"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logoutCancelKeepsAndConfirmClearsClosesAndNextStartLogsIn() throws Exception {
        MainActivity main = mainOfDemo();
        main.findViewById(R.id.relateivelayout_loginout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要注销登录吗？", message(dialog));
        // The negative button only closes the dialog; the stored name stays and the main screen
        // keeps running.
        click(dialog, R.id.negativeButton);
        assertFalse(dialog.isShowing());
        assertEquals("demo", prefs().getString("login.name", ""));
        assertFalse(main.isFinishing());

        main.findViewById(R.id.relateivelayout_loginout).performClick();
        // Confirming clears the client key, the login name and the cached update info, and
        // finishes the main screen.
        click(ShadowDialog.getLatestDialog(), R.id.positiveButton);
        assertFalse(prefs().contains("user.clientkey"));
        assertFalse(prefs().contains("login.name"));
        assertNull(AppContext.getInstance().getUpdateInfo());
        assertTrue(main.isFinishing());

        // With first_install set to true and no client key stored, the next splash must route to
        // login.
        prefs().edit().putBoolean("first_install", true).commit();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UserLoginActivity.class, shadowOf(shadowOf(splash).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void mainScreenOffersNewerVersionWhichIsDownloadedForInstall() throws Exception {
        MainActivity main = mainOfDemo();
        // The version check runs asynchronously, so the test waits until the latest dialog
        // mentions V1.1.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && message(ShadowDialog.getLatestDialog()).contains("V1.1"));
        click(ShadowDialog.getLatestDialog(), R.id.positiveButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadView.class.getName(), intent.getComponent().getClassName());

        DownloadView download = Robolectric.buildActivity(DownloadView.class, intent).setup().get();
        waitUntil(() -> message(ShadowDialog.getLatestDialog()).contains("是否安装"));
        // The saved file must match the served file under stubs/server/files byte for byte.
        File saved = new File(download.getFilesDir(), "smpleoperation-1.1.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/smpleoperation-1.1.apk")),
                Files.readAllBytes(saved.toPath()));
        assertEquals("下载完成", ((TextView) download.findViewById(R.id.tv)).getText().toString());

        click(ShadowDialog.getLatestDialog(), R.id.positiveButton);
        Intent install = shadowOf(download).getNextStartedActivity();
        // The install request is an ACTION_VIEW with the apk MIME type and a content URI.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void onlyANewerVersionIsOfferedAndTheMenuRowAsks() throws Exception {
        Host activity = menuOfDemo();
        // For 1.0 (equal to the app's) and 0.9 (older), checkUpdate returns true and shows no
        // dialog.
        for (String version : new String[] {"1.0", "0.9"}) {
            AppContext.getInstance().setUpdateInfo(new VersionInfo(version, "http://127.0.0.1/files/a.apk"));
            assertTrue(version, UpgradeManager.checkUpdate(activity, false));
            assertNull(version, ShadowDialog.getLatestDialog());
        }
        // The stand-in holds 1.1, newer than the app's 1.0.
        activity.findViewById(R.id.relateivelayout_versionupdate).performClick();
        // The menu row's check is asynchronous, so the test waits for a dialog naming V1.1.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && message(ShadowDialog.getLatestDialog()).contains("V1.1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).contains("发现新版本:V1.1"));

        // "Later" leaves the notification that opens the download screen.
        click(dialog, R.id.negativeButton);
        // Notification id 1 is read, and its pending intent must target DownloadView.
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(DownloadView.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void versionsCompareByTheNumberOfEachPart() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        // Versions compare part by part as numbers. Against an installed "1.10", "1.9" gives 9 <
        // 10, so checkUpdate returns true with no offer; "1.11" gives 11 > 10, so it returns
        // false.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.10";
        AppContext.getInstance().setUpdateInfo(new VersionInfo("1.9", "http://127.0.0.1/files/a.apk"));
        assertTrue(UpgradeManager.checkUpdate(activity, false));
        AppContext.getInstance().setUpdateInfo(new VersionInfo("1.11", "http://127.0.0.1/files/a.apk"));
        assertFalse(UpgradeManager.checkUpdate(activity, false));
    }
}
