package com.melvevio.Utils;

import android.content.Context;
import android.view.View;

import com.melvevio.Aplication.ExtFunKt;

public class UtilsBase {

    /**
     * Shows message in a snackbar over view (see ExtFun's snackBarMessage).
     */
    public static void showSnackToast(Context context, View view, String message) {
        ExtFunKt.snackBarMessage(view, context, message);
    }
}
