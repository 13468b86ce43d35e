/*
 * Launches the app from the splash against StandInServer and writes the rendered main screen to a
 * PNG, asserting nothing.
 */
package com.privetix.xifenapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.privetix.xifenapp.show.activity.MainActivity;
import com.privetix.xifenapp.show.activity.XifenSplashActivity;
import com.privetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the stand-in server in-process, launches the app under
 * Robolectric (its host here) from the splash, lets the 3 s pass and saves the main screen as
 * target/main-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        XifenSplashActivity splash = Robolectric.buildActivity(XifenSplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 3 s, so the splash's delayed start of the
        // next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // That queued intent is reused to build MainActivity, just as the system would start it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window so the decor view can be measured and laid out before
        // drawing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // Depends on the decor having a size after visible() and the idle; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels because @GraphicsMode NATIVE is set on the class.
        screen.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen saved to " + out.getAbsolutePath());
    }
}
