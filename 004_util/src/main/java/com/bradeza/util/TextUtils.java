/*
 * Validates a PIN string: null, empty or shorter than six characters shows a toast message and
 * returns false, otherwise true.
 */
package com.bradeza.util;

import android.content.Context;

import com.bradeza.ToastCommon;
import com.xdja.bradeza.common.R;

public class TextUtils {
	public static boolean verifyString(Context mContext, String str) {
		if (str == null || str.isEmpty()) {
			ToastCommon.makeText(mContext, mContext.getResources().getString(R.string.pin_not_empty));
			return false;
		} else if (str != null && str.length() < 6) {
			ToastCommon.makeText(mContext, mContext.getResources().getString(R.string.pin_length_short));
			return false;
		}
		return true;
	}
}
