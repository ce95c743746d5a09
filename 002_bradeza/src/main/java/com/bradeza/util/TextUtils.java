/*
 * Checks a PIN: null or empty, or under six characters, shows a toast and returns false.
 */
package com.bradeza.util;

import android.content.Context;

import com.xdja.bradeza.common.R;

public class TextUtils {

    public static boolean verifyString(Context context,String str){
        if(str == null || str.isEmpty()){
            ModuleToast.show(context, context.getResources().getString(R.string.pin_not_empty));
            return false;
        }else if(str!=null && str.length()<6){
            ModuleToast.show(context, context.getResources().getString(R.string.pin_length_short));
            return false;
        }else{
        return true;
    }
    }
}
