/*
 * Defines a Volley request that posts the params map as form fields and parses the reply body into
 * a JSONObject. Volley runs parseNetworkResponse off the main thread and hands a successful result
 * to deliverResponse; a parse failure goes to the error listener given to the superclass instead.
 */
package com.melvevio.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request that sends params as a form (application/x-www-form-urlencoded) and reads the
 * reply as a JSONObject. params may be null, e.g. for a DELETE.
 */
public class JsonRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JsonRequest(int method, String url, Map<String, String> params,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 only when the
            // header names none, so "text/html; charset=ISO-8859-1" is decoded as Latin-1.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache entry is built from the reply's headers, so Volley's cache follows the
            // server's caching headers for this URL.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // An unknown charset name, or a body that is not a JSON object (a top-level array such
            // as "[1,2]" fails too), becomes a ParseError for the error listener, and the success
            // listener is not called.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With a null listener a parsed reply is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
