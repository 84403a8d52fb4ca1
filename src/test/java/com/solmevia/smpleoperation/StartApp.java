package com.solmevia.smpleoperation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solmevia.smpleoperation.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app as its launcher would, against the stand-in server: the splash screen, its delays,
 * and the screens it routes to (on a first launch the guide, paged to its end as a user would, and
 * then the login). Prints each screen and writes a screenshot of the last to target/start-screen.png.
 * An example to run, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("Stand-in server at " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().visible().get();
        System.out.println("Started " + screen.getClass().getSimpleName());
        while (true) {
            View pager = screen.findViewById(R.id.viewpager);
            if (pager instanceof ViewPager) {
                ViewPager guide = (ViewPager) pager;
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next);
            screen = controller.setup().visible().get();
            System.out.println("Routed to " + screen.getClass().getSimpleName());
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + screen.getClass().getSimpleName() + "; screenshot in target/start-screen.png");
    }
}
