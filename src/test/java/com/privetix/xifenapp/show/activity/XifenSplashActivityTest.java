/*
 * Drives the splash activity on Robolectric's paused main looper. It checks that the splash
 * picture holds a real bitmap, and that a back press neither finishes the splash nor starts
 * anything. It then advances the clock past three seconds and checks that MainActivity starts and
 * the splash finishes. Finally it builds MainActivity from the started intent and checks its title
 * and tab layout.
 */
package com.privetix.xifenapp.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.privetix.xifenapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XifenSplashActivityTest {

    @Test
    public void splashShowsPictureIgnoresBackAndOpensMainAfterThreeSeconds() {
        ActivityController<XifenSplashActivity> controller = Robolectric.buildActivity(XifenSplashActivity.class).setup();
        XifenSplashActivity splash = controller.get();
        ImageView picture = splash.findViewById(R.id.iv_splas);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 0);

        splash.onBackPressed();
        // 2900 ms is just under the three-second delay, so the back press must not have finished
        // the splash and no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The extra 200 ms brings the clock to 3100 ms, past the delay, so the delayed navigation
        // runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The started intent is passed on, so MainActivity is built exactly as the splash asked
        // for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Xifen", main.getSupportActionBar().getTitle().toString());
        assertNotNull(main.findViewById(R.id.main_tab_layout));
    }
}
