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

public class XifenSplashActivity extends XifenBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splas);
        ImageView mIvSplas = (ImageView) findViewById(R.id.iv_splas);
        mIvSplas.setImageBitmap(decodeBitmap(this, R.drawable.splash_gta));
        new Handler().postDelayed(this::navigateToMain, 3000);
        UpdateManager.getInstance().checkBackgroundUpdate(getApplicationContext());
    }

    /**
     * finish removes the splash, so Back from the main screen does not return here.
     */
    final void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Back is ignored so the splash cannot be left before the delayed navigation.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Decodes from the raw stream, so the density scaling that decodeResource applies is skipped.
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeStream(context.getResources()
                .openRawResource(resId), null, opt);
    }
}
