package com.melvevio.framework;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe reads and writes on JSONObject.
 */
public class JSONManager {

    /**
     * HTTP method of a request; its name (e.g. "Get") is part of the v2 request signature.
     */
    public enum HTTPMethod {
        Get, Post, Put, Delete
    }

    /**
     * True when object has key with a value that is not JSON null.
     */
    public static boolean hasValidKey(JSONObject object, String key) {
        return object != null && key != null && object.has(key) && !object.isNull(key);
    }

    /**
     * True when object holds value under key. Values compare as text, so 1 matches "1".
     */
    public static boolean hasValueInObject(JSONObject object, String key, Object value) {
        if (!hasValidKey(object, key)) return false;
        Object current = object.opt(key);
        return current.equals(value) || String.valueOf(current).equals(String.valueOf(value));
    }

    /**
     * Puts value (text or a number) under key; a failed put is
     * ignored.
     */
    public static void putString(JSONObject object, String key, Object value) {
        if (object == null || key == null) return;
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
