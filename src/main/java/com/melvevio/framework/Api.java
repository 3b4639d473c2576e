package com.melvevio.framework;

import android.content.Context;
import android.util.Log;

import com.melvevio.Utils.ImagesUtils;
import com.renvovel.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the URLs of the app's services: the v6 REST API, the "im" account host, the legacy v2
 * API, the v5 search and the image CDN. Every URL built here for a server passes through route,
 * so one setting sends the whole app to another server.
 */
public class Api {

    private static final String TAG = "Api";

    /**
     * Java system property that, when set (e.g. "http://127.0.0.1:8123"), replaces the scheme,
     * host and port of every service URL.
     */
    public static final String SERVER_PROPERTY = "melvevio.server";

    private static final String URL_V6 = "https://gr.recipes.example/v6/";
    private static final String URL_V5 = "https://gr.recipes.example/v5/";
    private static final String URL_V2 = "https://api.recipes.example/v2/";
    private static final String URL_IM = "https://im.recipes.example/";
    private static final String URL_CDN = "https://cdn.recipes.example/";
    private static final String DEVICE = "android";

    /**
     * v2 lists are paged by item offset, ten items a page: offset 20 asks for items 20 to 30.
     */
    private static final int V2_PAGE_SIZE = 10;

    /**
     * With the melvevio.server property set, returns url with its scheme, host and port replaced
     * by the property's value, keeping path and query: "https://gr.recipes.example/v6/feed?x=1"
     * becomes "http://127.0.0.1:8123/v6/feed?x=1". Unset, or for a url that is not http(s),
     * returns url unchanged.
     */
    public static String route(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) return url;
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) return url;
        int scheme = url.indexOf("://");
        server = server.trim();
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, scheme + 3);
            if (i >= 0 && i < end) end = i;
        }
        String rest = url.substring(end);
        return server + (rest.isEmpty() || rest.startsWith("/") ? rest : "/" + rest);
    }

    /**
     * A v2 URL: section, then id when not empty. For example ("chef", token, Get) gives
     * ".../v2/chef/{token}". The method does not change the URL.
     */
    public static String url(String section, String id, JSONManager.HTTPMethod method) {
        return url(section, id, null, method, -1);
    }

    /**
     * A v2 URL: section, id, the page range when page >= 0, then resource, joined by "/" and
     * leaving out empty parts. The range {from}/{to} (to excluded) is the ten rows from the page
     * boundary at page + 1: a first load (page 0 or 1) asks rows 0 to 10, and a list that has 10
     * rows asks rows 10 to 20 whether it passes its row count or its last row's index (9). For
     * example ("colecciones", "12", "recetas.json", Get, 20) gives
     * ".../v2/colecciones/12/20/30/recetas.json"; page -1 gives no range. The method does not
     * change the URL.
     */
    public static String url(String section, String id, String resource, JSONManager.HTTPMethod method, int page) {
        StringBuilder url = new StringBuilder(URL_V2);
        append(url, section);
        append(url, id);
        if (page >= 0) {
            int from = (page + 1) / V2_PAGE_SIZE * V2_PAGE_SIZE;
            append(url, String.valueOf(from));
            append(url, String.valueOf(from + V2_PAGE_SIZE));
        }
        append(url, resource);
        return route(url.toString());
    }

    private static void append(StringBuilder url, String part) {
        if (part == null || part.isEmpty()) return;
        if (url.charAt(url.length() - 1) != '/') url.append('/');
        url.append(part.startsWith("/") ? part.substring(1) : part);
    }

    /**
     * A resource file name, e.g. ("recetas", "json") gives "recetas.json".
     */
    public static String getResource(String name, String format) {
        return name + "." + format;
    }

    /**
     * A v6 URL with its query already started, so callers may append "&token=...":
     * service?language=..&device=android&human=1&v=1, then type (feed) or path, key, then
     * ingredients=full (recipe) or order, then page when above 0. Empty values are left out.
     */
    public static String getUrlV6(String service, String typeOrPath, String key, String filter, int page, Context context) {
        StringBuilder url = new StringBuilder(URL_V6).append(service)
                .append("?language=").append(encode(language(context)))
                .append("&device=").append(DEVICE)
                .append("&human=1&v=1");
        if (!isEmpty(typeOrPath)) {
            url.append("feed".equals(service) ? "&type=" : "&path=").append(encode(typeOrPath));
        }
        if (!isEmpty(key)) {
            url.append("&key=").append(encode(key));
        }
        if (!isEmpty(filter)) {
            if ("recipe".equals(service)) {
                url.append("&ingredients=").append(encode(filter));
            } else {
                url.append("&order=").append(encode(filter));
            }
        }
        if (page > 0) {
            url.append("&page=").append(page);
        }
        return route(url.toString());
    }

    /**
     * The v5 search URL (sent as a POST with an empty body).
     */
    public static String getUrlV5(boolean advanced, String multimedia, String classification, String allergies,
                                  String order, String query, int quantity, int page, Context context) {
        String url = URL_V5 + "search?q=" + encode(query)
                + "&page=" + page
                + "&quantity=" + quantity
                + "&multimedia=" + encode(multimedia)
                + "&classification=" + encode(classification)
                + "&allergies=" + encode(allergies)
                + "&order=" + encode(order)
                + "&advanced=" + (advanced ? 1 : 0)
                + "&language=" + encode(language(context))
                + "&device=" + DEVICE;
        return route(url);
    }

    /**
     * The search suggestions URL for word, under the v6 API.
     */
    public static String urlSugestions(String service, String word, Context context) {
        String url = URL_V6 + service + "?q=" + encode(word)
                + "&language=" + encode(language(context))
                + "&device=" + DEVICE;
        return route(url);
    }

    /**
     * An account ("im") URL: path, then "/provider" when provider is not empty, e.g.
     * ("sociallogin", "google").
     */
    public static String imKiwi(String path, String provider) {
        String url = URL_IM + path + (isEmpty(provider) ? "" : "/" + provider);
        return route(url);
    }

    /**
     * SHA-256 of the UTF-8 text, as lowercase hex.
     */
    public static String sha256(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "sha256", e);
            return "";
        }
    }

    /**
     * The CDN URL of an image; see ImagesUtils.getImageURL. A null name gives the placeholder.
     */
    public static String getImageURL(String image, String directory, String key, boolean local) {
        return ImagesUtils.INSTANCE.getImageURL(image == null ? "" : image, directory == null ? "" : directory, key, local);
    }

    /**
     * Base of the CDN image URLs, ending in "/".
     */
    public static String getCDNMelvevioPath() {
        return route(URL_CDN);
    }

    /**
     * Base of the images kept on the device, ending in "/".
     */
    public static String getLocalMelvevioPath() {
        return "file://" + Constants.AppDirectory + "/";
    }

    public static String getPlaceHolderImageURL() {
        return route(URL_CDN + "img/static/logo-o-400x300.png");
    }

    /**
     * A home banner image, name with its size prefix.
     */
    public static String getBannerImageUrl(String image) {
        return route(URL_CDN + "img/banner/" + image);
    }

    /**
     * A home gallery slide image, as "{id}/{size}/{name}".
     */
    public static String getGalleryImageUrl(String image) {
        return route(URL_CDN + "img/galeria/" + image);
    }

    private static String language(Context context) {
        if (context == null) return "es";
        return new LocaleHelper().getPersistedData(context, "es");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
