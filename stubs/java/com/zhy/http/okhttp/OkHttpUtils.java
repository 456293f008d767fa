// Stand-in for com.zhy.http.okhttp.OkHttpUtils (the okhttputils library by zhy), which is not served by
// Maven Central. Only the members the app calls: get() and post(). It hands the requests on to the
// real okhttp3 client.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    /** The one client all requests share, made on first use. */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A GET request; its parameters go into the query string. */
    public static RequestBuilder get() {
        return new RequestBuilder(client(), false);
    }

    /** A POST request; its parameters go into a form body. */
    public static RequestBuilder post() {
        return new RequestBuilder(client(), true);
    }
}
