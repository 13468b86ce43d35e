/*
 * The app's own downloads report here through UpdateManager's update callback.
 */
package com.privetix.aipaiupdate.update.callback;

import java.io.File;

/** End of an APK download, told on the main thread. */
public interface UpdateProgressCallback {
    void onComplete(File file);

    void onError(String err);
}
