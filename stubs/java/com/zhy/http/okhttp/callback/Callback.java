// Stand-in for com.zhy.http.okhttp.callback.Callback of the okhttputils library, which is not served by
// Maven Central. parseNetworkResponse runs on okhttp3's thread; onError, onResponse and inProgress are
// delivered on the Android main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns a successful response into the result (called off the main thread). */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress, 0..1 of total bytes; does nothing unless overridden. */
    public void inProgress(float progress, long total, int id) {
    }
}
