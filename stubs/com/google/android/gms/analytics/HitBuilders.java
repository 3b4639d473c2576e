// Stand-in for Google Analytics for Android (play-services-analytics, HitBuilders), which no
// registry reachable here serves.
package com.google.android.gms.analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Builders of the parameter maps that Tracker.send takes (Measurement Protocol keys). */
public class HitBuilders {

    /** An event hit: category, action, label and value. */
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** A screen-view hit. */
    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        /**
         * Takes the campaign fields from the utm_* (and gclid/dclid) query parameters of a URL,
         * e.g. "...?utm_source=mail&utm_campaign=spring" sets source "mail" and name "spring".
         */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            if (url == null) {
                return this;
            }
            int query = url.indexOf('?');
            String search = query >= 0 ? url.substring(query + 1) : url;
            int fragment = search.indexOf('#');
            if (fragment >= 0) {
                search = search.substring(0, fragment);
            }
            for (String pair : search.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = decode(pair.substring(0, eq));
                String value = decode(pair.substring(eq + 1));
                String param = campaignParam(key);
                if (param != null) {
                    params.put(param, value);
                }
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }

        private static String campaignParam(String key) {
            switch (key) {
                case "utm_id": return "&ci";
                case "utm_source": return "&cs";
                case "utm_medium": return "&cm";
                case "utm_campaign": return "&cn";
                case "utm_term": return "&ck";
                case "utm_content": return "&cc";
                case "gclid": return "&gclid";
                case "dclid": return "&dclid";
                default: return null;
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }
    }
}
