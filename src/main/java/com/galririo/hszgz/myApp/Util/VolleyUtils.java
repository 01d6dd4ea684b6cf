package com.galririo.hszgz.myApp.Util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.xdlm.basemodule.BaseConstants;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Form POSTs to the backend with Volley. One RequestQueue for the whole app; replies and errors
 * are delivered on the main thread.
 */
public class VolleyUtils {

    private static final int TIMEOUT_MS = 10000;

    private static volatile VolleyUtils instance;

    private final RequestQueue requestQueue;

    private VolleyUtils(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static VolleyUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (VolleyUtils.class) {
                if (instance == null) {
                    instance = new VolleyUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * POSTs params (null means none) as an application/x-www-form-urlencoded body to
     * BaseConstants.getServerUrl() + api. The reply body, read as UTF-8 unless the Content-Type
     * names another charset, goes to listener; failures go to errorListener.
     */
    public void sendPostRequest(String api, Map<String, String> params,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        final Map<String, String> formParams = params == null ? new HashMap<>() : new HashMap<>(params);
        StringRequest request = new StringRequest(Request.Method.POST, BaseConstants.getServerUrl() + api,
                listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return formParams;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley sends no body at all for empty params; send an empty form instead.
                byte[] body = super.getBody();
                return body == null ? new byte[0] : body;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    parsed = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data, StandardCharsets.UTF_8);
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
