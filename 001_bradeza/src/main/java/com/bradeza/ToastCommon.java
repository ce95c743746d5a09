package com.bradeza;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Shows a short toast, from a String or a string resource id.
 */
public class ToastCommon {

    public static void makeText(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void makeText(Context context, @StringRes int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }
}
