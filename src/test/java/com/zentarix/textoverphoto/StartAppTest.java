/*
 * Checks the launch path on Robolectric's paused main looper, where time moves only when the test
 * advances it. The splash's progress bar is sampled at 1.5 s and again after the total reaches 3.1
 * s. The test then checks the intent the splash recorded and that the splash is finishing, and
 * builds the home activity from that intent. Drawing uses native graphics, so the saved image
 * holds real pixels.
 */
package com.zentarix.textoverphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.zentarix.textoverphoto.activity.HomeMideaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher would: the launcher intent's activity (the splash) runs until it
 * opens the home screen, which is then drawn to target/screen-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherRunsSplashToHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails unless the manifest's application class is MyApplication, so the rest runs under
        // the app's own application object.
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the resolved launcher intent rather than named, so the
        // test follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());

        ProgressBar bar = splash.findViewById(R.id.progressBar);
        // idleFor moves the fake clock and runs every task due in that span. A bar between 40 and
        // 60 at 1.5 s means the splash fills it over roughly 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("half way after 1.5 s: " + bar.getProgress(), bar.getProgress() >= 40 && bar.getProgress() <= 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        // Robolectric records started activities without launching them; this returns null if none
        // was started, and the next lines would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(100, bar.getProgress());
        assertEquals(HomeMideaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity home = Robolectric.buildActivity(HomeMideaActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached screen: " + home.getClass().getSimpleName());

        View root = home.getWindow().getDecorView();
        // The decor view has a size only because setup() made the window visible; createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
