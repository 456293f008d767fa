// Stand-in for com.zhy.http.okhttp.callback.FileCallBack of the okhttputils library, which is not served
// by Maven Central. Writes the response body to destDir/destFileName (making the directory) and reports
// progress on the main thread each time the whole percentage moves, the last report (1.0) coming after
// the file is complete and closed.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make directory " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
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
                if (total > 0 && sum < total) {
                    int percent = (int) (sum * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(sum * 1.0f / total, total, id);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
        postProgress(1.0f, total > 0 ? total : sum, id);
        return file;
    }

    private void postProgress(final float progress, final long total, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, total, id);
            }
        });
    }
}
