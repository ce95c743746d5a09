/*
 * Checks a PIN string. A null or empty value, or one shorter than six characters, shows the
 * matching toast and returns false.
 */
package com.bradeza.util;

import android.content.Context;

import com.bradeza.ToastCommon;
import com.xdja.R;

public class TextUtils {

    public static boolean verifyString(Context context, String str) {
        if (str == null || str.isEmpty()) {
            ToastCommon.makeText(context, context.getResources().getString(R.string.pin_not_empty));
            return false;
        } else if (str != null && str.length() < 6) {
            ToastCommon.makeText(context, context.getResources().getString(R.string.pin_length_short));
            return false;
        }
        return true;
    }
}
