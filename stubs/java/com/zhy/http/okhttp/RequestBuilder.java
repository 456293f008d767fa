// Stand-in for the request builders (GetBuilder, PostFormBuilder) of the okhttputils library, which is not
// served by Maven Central. One builder for both GET and POST: url, addParams, build.
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestBuilder {

    private final OkHttpClient client;
    private final boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    RequestBuilder(OkHttpClient client, boolean post) {
        this.client = client;
        this.post = post;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Makes the okhttp3 request: GET with the parameters as query, POST with them as a form body. */
    public RequestCall build() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
            request.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder withQuery = httpUrl.newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                withQuery.addQueryParameter(p.getKey(), p.getValue());
            }
            request.url(withQuery.build()).get();
        }
        return new RequestCall(client, request.build());
    }
}
