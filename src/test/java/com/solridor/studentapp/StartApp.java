/*
 * Boots the app against a local MembershipServer on port 8089 seeded from stubs/seed.json. It
 * follows the launch intent through the splash to whatever activity that splash starts, then
 * renders that activity's window to a PNG. The server is stopped in finally, so a failing step
 * doesn't leave the port bound.
 */
package com.solridor.studentapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solridor.stubserver.MembershipServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays Android's part. It starts the stand-in server, StudentApp and the
 * launcher activity, runs the main looper through the splash's 5 s, opens the activity the splash
 * started, and prints its name and writes target/screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MembershipServer server = MembershipServer.start(8089, "stubs/seed.json");
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = open(launch);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The splash's started intent is passed to open as is, so its extras reach the next
            // activity.
            Activity shown = open(shadowOf(splash).getNextStartedActivity());
            // One hundred rounds of a 10 ms sleep plus an idle give about one second for
            // background replies to post their results to the main looper and have them run before
            // the screen is drawn.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Showing: " + shown.getClass().getSimpleName());
            View root = shown.getWindow().getDecorView();
            // The class runs in native graphics mode, so drawing the decor view into this bitmap
            // yields real pixels; the size is whatever the window got at setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, so it resolves against the working directory and needs target/ to
            // exist there.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named in the intent's component, so any explicit target can be
        // opened; the cast is unchecked, hence the suppressed warning.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
