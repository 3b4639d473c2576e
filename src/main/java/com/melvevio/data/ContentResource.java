/*
 * Holds one content URL and builds it from a map entry or from JSON through Gson; each factory
 * returns null instead of throwing on input it cannot turn into a URL.
 */
package com.melvevio.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvevio.billing.BillingUtils;

import java.util.Map;

/**
 * The Model for content in the app
 */
public class ContentResource{
    /**
     * Map key used by listFromMap, read once when the class loads.
     */
    private static final String URL_KEY = BillingUtils.getSecureEncodedKey();

    public final String url;

    public ContentResource(String msg)
    {
        url = msg;
    }

    /**
     * Returns null when the key is absent or its value is not a String, such as a number.
     */
    public static ContentResource listFromMap(Map<String, Object> map) {
        Object url = map.get(URL_KEY);
        if (url instanceof String) {
            return new ContentResource((String) url);
        } else {
            return null;
        }
    }

    public static @Nullable ContentResource fromJsonString(String contentJson) {
        Gson gson = new Gson();
        ContentResource contentResource;
        try {
            // Only JsonSyntaxException is caught here; any other exception from Gson reaches the
            // caller.
            contentResource = gson.fromJson(contentJson, ContentResource.class);
        } catch (JsonSyntaxException jsonException) {
            return null;
        }
        return contentResource;
    }
}
