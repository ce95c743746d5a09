/*
 * Passes toast requests, as a text string or a string resource id, with the given context on to
 * ToastCommon.makeText.
 */
package com.bradeza.util;

import android.content.Context;
import android.support.annotation.StringRes;

import com.bradeza.ToastCommon;

public class ModuleToast {

    public static void show(Context context, String msg) {
        ToastCommon.makeText(context, msg);
    }

    public static void show(Context context, @StringRes int id) {
        ToastCommon.makeText(context, id);
    }
}
