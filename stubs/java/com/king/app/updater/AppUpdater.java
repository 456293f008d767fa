// Stand-in for com.king.app.updater.AppUpdater of the AppUpdater library. The served release has another
// API and needs AndroidX. Downloads the APK at the configured URL with okhttp3 into the app's external
// files dir (or its cache dir), reporting progress on the main thread, then hands the file to the
// package installer.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {

    private static final OkHttpClient client = new OkHttpClient();
    /** URLs being downloaded now. */
    private static final Set<String> downloading = new HashSet<>();

    private final Context context;
    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Downloads in this object with one okhttp3 client shared by all instances, with no service
     * and no notification, unlike the AppUpdater library, which downloads in its own service and
     * shows progress in a notification by default.
     */
    public void start() {
        final String url = config.url;
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        final boolean already;
        synchronized (downloading) {
            already = httpUrl != null && !downloading.add(url);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onDownloading(already);
                if (httpUrl == null) {
                    callback.onError(new IllegalArgumentException("bad url: " + url));
                } else if (!already) {
                    callback.onStart(url);
                }
            }
        });
        if (httpUrl == null || already) {
            return;
        }
        final File file = new File(downloadDir(), fileName(httpUrl));
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, file, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + url);
                    }
                    save(response, file);
                    finished(url, file);
                } catch (Exception e) {
                    failed(url, file, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File downloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "apk");
        }
        dir.mkdirs();
        return dir;
    }

    private String fileName(HttpUrl url) {
        String last = url.pathSegments().get(url.pathSize() - 1);
        return last.endsWith(".apk") ? last : context.getPackageName() + ".apk";
    }

    private void save(Response response, File file) throws IOException {
        final long total = response.body().contentLength();
        long sum = 0;
        int lastPercent = -1;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sum += n;
                if (total > 0) {
                    int percent = (int) (sum * 100 / total);
                    progress(sum, total, percent != lastPercent);
                    lastPercent = percent;
                }
            }
        } finally {
            out.close();
            in.close();
        }
        if (total <= 0) {
            progress(sum, sum, true);
        }
    }

    private void progress(final long progress, final long total, final boolean isChange) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress((int) progress, (int) total, isChange);
                }
            }
        });
    }

    private void finished(final String url, final File file) {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (downloading) {
                    downloading.remove(url);
                }
                // Hands the installer a plain file URI, where the AppUpdater library shares the
                // APK through its own FileProvider on Android 7 and later.
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(install);
                } catch (RuntimeException e) {
                    Log.w("AppUpdater", "no installer for " + file, e);
                }
                if (callback != null) {
                    callback.onFinish(file);
                }
            }
        });
    }

    private void failed(final String url, final File file, final Exception e) {
        file.delete();
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (downloading) {
                    downloading.remove(url);
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
