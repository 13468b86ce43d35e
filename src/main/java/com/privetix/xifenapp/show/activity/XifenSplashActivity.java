/*
 * Shows a splash image for three seconds, then opens MainActivity and finishes itself. Because it
 * finishes, backing out of the main screen does not return here. While the splash is up, a
 * background update check runs and the back key is ignored. The delayed navigation is a message on
 * the handler field, which onDestroy clears.
 */
package com.privetix.xifenapp.show.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.privetix.aipaiupdate.update.UpdateManager;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.show.activity.base.XifenBaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class XifenSplashActivity extends XifenBaseActivity {

    /**
     * Created on the main thread during construction, so posted work runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splas);
        ImageView splashView = (ImageView) findViewById(R.id.iv_splas);
        splashView.setImageBitmap(decodeBitmap(this, R.drawable.splash_gta));
        // The delay is 3000 ms. The posted method reference keeps this activity reachable until it
        // runs or is removed.
        handler.postDelayed(this::navigateToMain, 3000);
        // Started after the navigation is posted, using the application context so the check is
        // not tied to this short-lived activity.
        UpdateManager.getInstance().checkBackgroundUpdate(getApplicationContext());
    }

    final void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after startActivity removes the splash from the back stack.
        finish();
    }

    /**
     * A splash recreated within the 3 s posts its own navigation, so this one's is dropped.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The empty body consumes back presses, so the user cannot leave before the delay ends.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Decodes a raw resource stream into a Bitmap. It returns null when reading or closing the
     * stream throws IOException, and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return BitmapFactory.decodeStream(in, null, opt);
        } catch (IOException e) {
            return null;
        }
    }
}
