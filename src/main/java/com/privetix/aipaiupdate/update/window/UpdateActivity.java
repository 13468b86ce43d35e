/*
 * Reads the UpdateResponseInfo from its intent, shows its version name and registers itself as
 * UpdateManager's update callback so that download results come back here. "Later" just closes the
 * screen, while "update now" hands the info to UpdateManager.startUpdate. That call is retried
 * after a permission grant under request code 153. A completed download is checked against the
 * info's MD5 before install.
 */
package com.privetix.aipaiupdate.update.window;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.aipaiupdate.update.UpdateManager;
import com.privetix.aipaiupdate.update.callback.UpdateProgressCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.xifenapp.R;

import java.io.File;

/**
 * Shows the new version; "update now" downloads its APK and, when its MD5 checks out, starts the
 * install.
 */
public class UpdateActivity extends Activity implements UpdateProgressCallback {
    private UpdateResponseInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // The extra is required; without it, info is null and the setText below throws.
        info = (UpdateResponseInfo) getIntent().getSerializableExtra("update_response_entity");
        ((TextView) findViewById(R.id.tv_update_version)).setText(getString(R.string.update_new_version, info.getVersionName()));
        findViewById(R.id.btn_update_now).setOnClickListener(v -> startUpdate());
        findViewById(R.id.btn_update_later).setOnClickListener(v -> finish());
        // Replaces any earlier registered callback, so the newest screen receives the results.
        UpdateManager.getInstance().setUpdateCallback(this);
    }

    private void startUpdate() {
        UpdateManager.getInstance().startUpdate(this, info, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries only when the first permission in the answer was granted; after a denial, the
        // user must tap again.
        if (requestCode == 153 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUpdate();
        }
    }

    @Override
    public void onComplete(File file) {
        UpdateManager manager = UpdateManager.getInstance();
        if (manager.verifyMd5(info.getMd5(), file)) {
            manager.installApk(this, file);
        } else {
            // A file whose MD5 does not match is deleted, so it is never installed.
            file.delete();
            Toast.makeText(this, R.string.update_md5_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String err) {
        Toast.makeText(this, getString(R.string.update_download_failed, err), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another UpdateActivity may have registered since; clearing only this one's registration
        // leaves that one in place.
        if (UpdateManager.getInstance().getUpdateCallback() == this) {
            UpdateManager.getInstance().setUpdateCallback(null);
        }
    }
}
