/*
 * Robolectric test of the PIN check in TextUtils.verifyString: null gives the pin_not_empty toast
 * and five characters the pin_length_short toast, both returning false. Six characters return true
 * and show no toast.
 */
package com.bradeza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xdja.bradeza.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    @Test
    public void verifyStringToastsEmptyAndShortPins() {
        Context context = RuntimeEnvironment.getApplication();
        // A null PIN is handled as empty and does not throw.
        assertFalse(TextUtils.verifyString(context, null));
        assertEquals(context.getString(R.string.pin_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(TextUtils.verifyString(context, "12345"));
        assertEquals(context.getString(R.string.pin_length_short), ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.verifyString(context, "123456"));
        // The count of two shows that the accepted PIN showed no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
