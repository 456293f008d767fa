// Stand-in for com.king.app.updater.callback.UpdateCallback of the AppUpdater library. The served release
// has another API and needs AndroidX. What the app's callback implements; all calls come on the main
// thread.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {

    /** Called first: true if this URL is already being downloaded (nothing more is done then). */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** {@code progress} bytes of {@code total}; isChange is true when the whole percentage moved. */
    void onProgress(int progress, int total, boolean isChange);

    /** The APK is downloaded and has been handed to the installer. */
    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
