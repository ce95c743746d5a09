/*
 * Robolectric tests for SinglePermissionDialog, which builds and shows a BindIdentifyDialog asking
 * for one permission. They check the texts it fills in and that either button closes the dialog.
 * The positive button calls the listener when one is set; without a listener it starts the system
 * app-details settings screen for this package. JUnit makes a new instance for each test method,
 * so confirmed starts at 0 in each test.
 */
package com.bradeza.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.xdja.bradeza.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePermissionDialogTest {

    /**
     * A plain Activity hosts the dialogs; its shadow also records the intent started in the last
     * test.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private int confirmed;

    /**
     * Reads the text of a view in the dialog's layout, found by id, as a TextView.
     */
    private String text(BindIdentifyDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void buildShowsPermissionAndButtonsWork() {
        SinglePermissionDialog permissionDialog = new SinglePermissionDialog();
        // build() is expected to return the dialog already showing; the listener is attached only
        // afterwards, and the positive click below still reaches it.
        BindIdentifyDialog dialog = permissionDialog.build(activity, SinglePermissionDialog.PERMISSION_TAKE_PHOTO);
        permissionDialog.setListener(() -> confirmed++);

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.verify_permission_title), text(dialog, R.id.dialog_title));
        // The message is permission_content formatted with the name string of the requested
        // permission.
        assertEquals(activity.getString(R.string.permission_content, activity.getString(R.string.permission_take_photo)),
                text(dialog, R.id.dialog_message));
        assertEquals(activity.getString(R.string.refuse), text(dialog, R.id.dialog_negative));
        assertEquals(activity.getString(R.string.acu_can_not_open_power_right_button), text(dialog, R.id.dialog_positive));

        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed);

        // show() is expected to reopen the same dialog that build() returned.
        permissionDialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog; the count stays at 1.
        assertEquals(1, confirmed);
    }

    @Test
    public void eachBuiltDialogClosesByItsOwnButtons() {
        // setListener returns the SinglePermissionDialog, so it can be chained after the
        // constructor.
        SinglePermissionDialog permissionDialog = new SinglePermissionDialog().setListener(() -> confirmed++);
        BindIdentifyDialog first = permissionDialog.build(activity, SinglePermissionDialog.PERMISSION_PHONE);
        BindIdentifyDialog second = permissionDialog.build(activity, SinglePermissionDialog.PERMISSION_TAKE_PHOTO);

        // Two dialogs built from one instance close separately: the first closes while the second
        // stays open, and confirming the second calls the shared listener once.
        first.findViewById(R.id.dialog_negative).performClick();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        second.findViewById(R.id.dialog_positive).performClick();
        assertFalse(second.isShowing());
        assertEquals(1, confirmed);
    }

    @Test
    public void confirmWithoutListenerOpensAppDetails() {
        // No listener is set, so the positive button takes the settings path.
        BindIdentifyDialog dialog = new SinglePermissionDialog().build(activity, SinglePermissionDialog.PERMISSION_PHONE);
        dialog.findViewById(R.id.dialog_positive).performClick();

        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent must carry ACTION_APPLICATION_DETAILS_SETTINGS and a package: URI naming the
        // host app.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
