/*
 * Loads typefaces from the app's "fonts/" assets by base name and keeps the results in a singleton
 * with a six-entry LRU cache. Failures fall back to fonts/trebuchet.ttf. The static getFonts loads
 * with a slightly different extension rule.
 */
package com.melvevio.framework;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LruCache;

public class FontFactory {

    /**
     * Asset base names without extension; the extension is chosen in getFont or getFonts.
     */
    public abstract class Fonts {
        public static final String museo_sans_700 = "museo_sans_700";
        public static final String Sail = "sail";
        public static final String heuristica = "heuristica_italic";
        public static final String TrebuchetBold = "trebuchet_bold";
        public static final String TrebuchetMS = "trebuchet";
        public static final String semibold = "semibold";
        public static final String regular = "regular";
        public static final String sourcesansprobold = "sourcesansprobold";
    }


    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static FontFactory instance = new FontFactory();

    /**
     * Holds at most six typefaces; loading a seventh evicts the least recently used one.
     */
    private LruCache<String, Typeface> fontMap =
            new LruCache<>(6);


    private FontFactory() {

    }


    public static FontFactory getInstance() {
        return instance;
    }

    /**
     * Looks the name up in the cache and loads it from assets on a miss. The name must be
     * non-null, because LruCache rejects null keys before the try is reached.
     */
    public Typeface getFont(Context context, String font_prefix) {
        Typeface font = fontMap.get(font_prefix);
        if (font == null) { // this font wasn't loaded yet
            try {
                // An empty name loads Trebuchet and caches it under "trebuchet", not under the
                // empty key, so empty requests always miss the cache.
                if (TextUtils.isEmpty(font_prefix))
                    font_prefix = Fonts.TrebuchetMS;

                String extension = ".otf";

                // Only Sail and museo_sans_700 are .otf; every other name loads as .ttf. For
                // example, "semibold" resolves to fonts/semibold.ttf.
                if (!TextUtils.equals(font_prefix, Fonts.Sail) &&
                        !TextUtils.equals(font_prefix, Fonts.museo_sans_700))
                    extension = ".ttf";
                font = Typeface.createFromAsset(context.getAssets(), "fonts/" +
                        font_prefix + extension);
                fontMap.put(font_prefix, font);
            } catch (Exception e) {
                Log.e("errorFont", e.toString());
                font = Typeface.createFromAsset(context.getAssets(), "fonts/trebuchet.ttf");
                fontMap.put(font_prefix, font);
            }
        }
        return font;
    }







    /**
     * Resolves names the same way as getFont, except that only Sail uses .otf, so museo_sans_700
     * resolves to fonts/museo_sans_700.ttf here. The cache is created inside the call, so every
     * call loads from assets.
     */
    public static Typeface getFonts(Context context, String font_prefix) {
        LruCache<String, Typeface> fontMapT =
                new LruCache<>(6);
        Typeface fonts = fontMapT.get(font_prefix);
        if (fonts == null) { // this font wasn't loaded yet
            try {
                if (TextUtils.isEmpty(font_prefix)) font_prefix = Fonts.TrebuchetMS;
                String extension = ".ttf";
                if (TextUtils.equals(font_prefix, Fonts.Sail)) {
                    extension = ".otf";
                }
                fonts = Typeface.createFromAsset(context.getAssets(),
                        "fonts/" + font_prefix + extension);
                fontMapT.put(font_prefix, fonts);

            } catch (Exception e) {
                Log.e("errorFont", e.toString());
                fonts = Typeface.createFromAsset(context.getAssets(), "fonts/trebuchet.ttf");
                fontMapT.put(font_prefix, fonts);
            }
        }
        return fonts;
    }

}
