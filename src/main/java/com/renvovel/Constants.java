package com.renvovel;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * App-wide names and flags: preference prefix, the Room database name, broadcast actions and the
 * Play subscription products.
 */
public class Constants {

    /**
     * Prefix of the app's own preference and fragment keys.
     */
    public static final String Melvevio = "Melvevio";

    /**
     * File name of the Room database (AppDataBase).
     */
    public static final String BD_NAME = "melvevio_recipes.db";

    /**
     * The locale used when the chosen language is not English.
     */
    public static final Locale Español = new Locale("es");

    /**
     * The offline features (downloaded recipes for PRO users without a connection) are released.
     */
    public static final boolean liberatded = true;

    public static final String BroadCastHideKeyBoard = "com.renvovel.HIDE_KEYBOARD";
    public static final String LogOut = "com.renvovel.LOGOUT";
    public static final String ToHome = "toHome";

    /**
     * Folder for the app's pictures (uploads and saved images).
     */
    public static final String AppDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Melvevio;

    /**
     * Play subscription products offered in the store screens.
     */
    public static final List<String> googleProductsId = Collections.unmodifiableList(Arrays.asList(
            "ggl_mensual_normal_7d",
            "ggl_anual_normal_7d",
            "ggl_anual_promo_7d",
            "ggl_anual_aniv2023"));

    /**
     * Words searched results are checked against; none are set.
     */
    public static final String[] searchKeyWords = new String[]{};
}
