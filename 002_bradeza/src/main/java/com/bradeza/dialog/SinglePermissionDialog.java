/*
 * Builds and shows a non-cancellable two-button dialog asking the user to grant one of three
 * permissions, naming that permission in the message. build() must run before show(), since it
 * creates the dialog that show() reuses. Confirming either calls the listener from setListener()
 * or, with none set, opens this app's system settings page.
 */
package com.bradeza.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.xdja.bradeza.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SinglePermissionDialog {
    public static final int PERMISSION_PHONE = 0;
    public static final int PERMISSION_STORAGE_TAKE_PHOTO = 1;
    public static final int PERMISSION_TAKE_PHOTO = 2;
    @IntDef({PERMISSION_PHONE,PERMISSION_STORAGE_TAKE_PHOTO,PERMISSION_TAKE_PHOTO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType{}
    BindIdentifyDialog dialog;
    OnClickListener listener;
    int permission;
    public interface OnClickListener {
        void onPositive();
    }

    public SinglePermissionDialog setListener(OnClickListener listener) {
        this.listener = listener;
        // Returns this so it can chain before build(); the field is read only when the user
        // confirms, so setting it later also takes effect.
        return this;
    }

    public BindIdentifyDialog build(@NonNull final Context context, @PermissionType int permission) {
        this.permission = permission;
        final BindIdentifyDialog dialog = this.dialog = new BindIdentifyDialog(context);
        dialog.setTitle(R.string.verify_permission_title);
        // The permission's own string is formatted into the shared permission_content template.
        dialog.setMessage(context.getString(R.string.permission_content,context.getString(getPermissionMessage(permission))));
        dialog.setModel(2);
        dialog.setNegativeButtonText(R.string.refuse);
        dialog.setPositiveButtonText(R.string.acu_can_not_open_power_right_button);
        dialog.setCancelable(false);
        // With both off, only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setClickListener(new BindIdentifyDialog.ClickListenerInterface() {
            @Override public void doConfirm() {
                // Dismissed before the callback, so the listener or settings screen starts with
                // the dialog gone.
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive();
                else {
                    //点击立即修复的回调方法
                    gotoSetting(context);
                }

            }
            @Override public void doCancel() {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    private int getPermissionMessage(@PermissionType int permission) {
        if (permission == PERMISSION_PHONE)
            return R.string.permission_phone;
        else if (permission == PERMISSION_STORAGE_TAKE_PHOTO)
            return R.string.permission_storage_take_photo;
        else if (permission == PERMISSION_TAKE_PHOTO)
            return R.string.permission_take_photo;
        else return 0;
    }

    private void gotoSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's package name points the details-settings intent at this
        // app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
