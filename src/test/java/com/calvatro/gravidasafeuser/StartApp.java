/*
 * Drives the app from its splash under Robolectric with native graphics, so the screen it reaches
 * can be drawn into a real bitmap and saved. The test server is started before anything else and
 * stopped in the finally block whatever happens. AppHost's record of started intents decides which
 * activity is built next, one at a time, until a screen starts nothing.
 */
package com.calvatro.gravidasafeuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvatro.gravidasafeuser.main.SplashUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/**
 * The README's start command (mvn test -Pstart), not part of the test suite: starts the stand-in
 * server and the app from its launcher, lets the splash pass, follows the screens the app opens,
 * prints the one reached and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8089);
        try {
            AppHost.startService();
            Activity screen = Robolectric.buildActivity(SplashUI.class).setup().get();
            // Lets the splash's pending work run before its started screens are read; StartTest
            // waits the same amount.
            AppHost.idleFor(1600);
            Intent next;
            // The screen on top is the one a user sees: follow what each screen opens last, over
            // the others it opens.
            while ((next = AppHost.nextStarted(screen)) != null) {
                // The first intent popped is the most recent, the one on top; this drains the rest
                // so that only the top one is followed.
                while (AppHost.nextStarted(screen) != null) {
                    // a screen under the one on top
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                AppHost.idleFor(500);
            }
            View decor = screen.getWindow().getDecorView();
            // A window that was never laid out has zero size, which createBitmap rejects, so each
            // side is at least one pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        } finally {
            server.stop();
        }
    }
}
