// Stand-in for the RequestCall (com.zhy.http.okhttp.request) of the okhttputils library, which is not served by
// Maven Central. execute(Callback) enqueues the request on okhttp3's threads and delivers the outcome to
// the callback on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final OkHttpClient client;
    private final Request request;

    RequestCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /** Runs the request in the background; a non-2xx status is an error. */
    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, call, e, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    failed(callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void failed(final Callback<?> callback, final Call call, final Exception e, final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
