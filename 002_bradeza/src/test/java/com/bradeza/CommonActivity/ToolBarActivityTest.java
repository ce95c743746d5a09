/*
 * One Robolectric test builds a minimal ToolBarActivity subclass and checks the base class's
 * layout: the toolbar is the second child of the shared container, the page sits below the status
 * bar and toolbar, and the default title is shown. It also checks that hideBG() hides the
 * background view at index 0.
 */
package com.bradeza.CommonActivity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.xdja.bradeza.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {

    /**
     * The base onCreate builds the frame, then simple_list_item_1 (a TextView with id text1)
     * becomes the page content.
     */
    public static class Page extends ToolBarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(android.R.layout.simple_list_item_1);
        }
    }

    @Test
    public void screenWithOwnResourcesAndHideBG() {
        Page page = Robolectric.setupActivity(Page.class);
        // The first child of the content frame is the container that holds background, toolbar and
        // page, in that order.
        ViewGroup container = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        int toolbar = page.getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        int statusBar = page.getResources().getDimensionPixelOffset(R.dimen.statusbar_height);

        assertEquals(page.top_layout, container.getChildAt(1));
        assertEquals(toolbar + statusBar, ((ViewGroup.MarginLayoutParams) container.getChildAt(2).getLayoutParams()).topMargin);
        assertEquals(page.getString(R.string.title), page.left_title_tv.getText().toString());

        // The background is taken by its position, index 0, and must be visible before hideBG() is
        // called.
        View bg = container.getChildAt(0);
        assertEquals(View.VISIBLE, bg.getVisibility());
        page.hideBG();
        assertEquals(View.GONE, bg.getVisibility());
    }
}
