/*
 * Robolectric checks of two toast helpers: TextUtils.verifyString rejects an empty or too-short
 * PIN with its own toast, and ModuleToast shows short toasts from text or a resource id.
 */
package com.bradeza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import com.xdja.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    /**
     * Robolectric's application context; ShadowToast records the toasts shown through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void verifyStringToastsEmptyAndShortPins() {
        assertFalse(TextUtils.verifyString(context, ""));
        assertEquals(context.getString(R.string.pin_not_empty), ShadowToast.getTextOfLatestToast());
        // Five characters are rejected and six accepted, so the length limit lies between them.
        assertFalse(TextUtils.verifyString(context, "12345"));
        assertEquals(context.getString(R.string.pin_length_short), ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.verifyString(context, "123456"));
        // Only the two rejections showed a toast; a valid PIN shows none.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void moduleToastShowsTextAndResource() {
        ModuleToast.show(context, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The duration is checked as well, so ModuleToast must use LENGTH_SHORT.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        ModuleToast.show(context, R.string.title);
        assertEquals(context.getString(R.string.title), ShadowToast.getTextOfLatestToast());
    }
}
