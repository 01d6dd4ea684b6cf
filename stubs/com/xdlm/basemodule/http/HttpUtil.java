package com.xdlm.basemodule.http;

import com.xdlm.basemodule.BaseConstants;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the base module's HttpUtil: one shared OkHttp client. Requests for the feedback
 * host that the app names ({@value #FEEDBACK_HOST}) go to the backend instead, same path and
 * query under {@code BaseConstants.getServerUrl()}.
 */
public final class HttpUtil {
    static final String FEEDBACK_HOST = "feedback-host.example";
    private static OkHttpClient client;

    private HttpUtil() {
    }

    public static synchronized OkHttpClient getInstant() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(toBackend(chain.request()))).build();
        }
        return client;
    }

    private static Request toBackend(Request request) throws IOException {
        HttpUrl url = request.url();
        if (!FEEDBACK_HOST.equals(url.host())) return request;
        HttpUrl base = HttpUrl.parse(BaseConstants.getServerUrl());
        if (base == null) throw new IOException("bad server url " + BaseConstants.getServerUrl());
        HttpUrl target = base.resolve(url.encodedPath().substring(1));
        if (target == null) throw new IOException("cannot map " + url);
        target = target.newBuilder().encodedQuery(url.encodedQuery()).build();
        return request.newBuilder().url(target).build();
    }
}
