/*
 * Robolectric tests that build small ToolBarActivity subclasses and check the screen the base
 * class assembles, using its public fields and the activity shadow. They cover three views stacked
 * in one container (a background, a toolbar and the page's own layout), back handling, the toolbar
 * buttons, the title and the top-task lookup. Each nested subclass overrides one hook (toolbar
 * type, action bar or OCR flag), so a test can see what that hook changes. OcrPage records its
 * finish() calls in the static list finished, so tests clear it before reading it; the OCR tests
 * also go through the process-wide ActivityController singleton, whose state outlives a single
 * test.
 */
package com.bradeza.CommonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradeza.util.ActivityController;
import com.xdja.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {

    /**
     * Minimal concrete page: the base onCreate runs first, then simple_list_item_1, a single
     * TextView with id text1, becomes the content that the base class places under its toolbar.
     */
    public static class Page extends ToolBarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(android.R.layout.simple_list_item_1);
        }
    }

    /**
     * Asks for the NAVIGATE_DEFAULT toolbar type and a title resource of -1;
     * toolbarTypeTitleAndPlainPage expects this to hide the back button and leave the title text
     * empty.
     */
    public static class DefaultPage extends Page {
        @Override
        protected int getToolbarType() {
            return ToolBarDef.NAVIGATE_DEFAULT;
        }

        @Override
        protected int getTitleRes() {
            return -1;
        }
    }

    /**
     * Turns the action bar off; the test then expects the page layout to sit directly in the
     * content frame, with top_layout left null.
     */
    public static class PlainPage extends Page {
        @Override
        protected boolean hasActionBar() {
            return false;
        }
    }

    /**
     * Static and shared by every OcrPage instance, so the test can see each finish() call in the
     * order it happened.
     */
    static final List<ToolBarActivity> finished = new ArrayList<>();

    /**
     * Flags itself as an OCR activity; the tests expect both a back press and
     * ActivityController.finishOcrActivities() to reach finish() on such a page.
     */
    public static class OcrPage extends Page {
        @Override
        protected boolean isOCRActivity() {
            return true;
        }

        @Override
        public void finish() {
            // Added before super.finish(), so the list order is the order in which finish() was
            // entered.
            finished.add(this);
            super.finish();
        }
    }

    /**
     * Casts to MarginLayoutParams, so it only works on views whose parent gives them margin layout
     * params.
     */
    private static int topMargin(View view) {
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    public void screenStacksBackgroundToolbarAndPage() {
        Page page = setupActivity(Page.class);
        // The base class wraps everything in one ViewGroup, the first child of the content frame,
        // with children expected in the order background image (0), toolbar (1), page layout (2).
        ViewGroup container = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        int toolbar = page.getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        int statusBar = page.getResources().getDimensionPixelOffset(R.dimen.statusbar_height);

        assertSame(page.bgImg, container.getChildAt(0));
        assertSame(page.top_layout, container.getChildAt(1));
        assertEquals(statusBar, topMargin(page.top_layout));
        assertEquals(android.R.id.text1, container.getChildAt(2).getId());
        // The page sits below both bars; for example, a 24 px status bar and a 48 px toolbar would
        // give the page a top margin of 72.
        assertEquals(toolbar + statusBar, topMargin(container.getChildAt(2)));
        // Page overrides no title or toolbar hook, so the default title is R.string.title and the
        // back button is visible.
        assertEquals(page.getString(R.string.title), page.left_title_tv.getText().toString());
        assertEquals(View.VISIBLE, page.leftBtn.getVisibility());
    }

    @Test
    public void toolbarTypeTitleAndPlainPage() {
        DefaultPage page = setupActivity(DefaultPage.class);
        assertEquals(View.GONE, page.leftBtn.getVisibility());
        assertEquals("", page.left_title_tv.getText().toString());

        PlainPage plain = setupActivity(PlainPage.class);
        assertEquals(android.R.id.text1, ((ViewGroup) plain.findViewById(android.R.id.content)).getChildAt(0).getId());
        assertNull(plain.top_layout);
    }

    @Test
    public void backFinishesWithAnimationAndOcrPageThroughController() {
        Page page = setupActivity(Page.class);
        // With no left listener set, the back button finishes the page and queues the
        // right_in/right_out transition.
        page.leftBtn.performClick();
        assertTrue(page.isFinishing());
        assertEquals(R.anim.right_in, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.right_out, shadowOf(page).getPendingTransitionExitAnimationResourceId());

        // The list is static, so entries from earlier tests are dropped first.
        finished.clear();
        OcrPage ocr = setupActivity(OcrPage.class);
        ocr.onBackPressed();
        assertEquals(Collections.singletonList(ocr), finished);
        // The OCR page goes out through its controller path and finish(), not the animated back
        // path.
        assertNotEquals(R.anim.right_in, shadowOf(ocr).getPendingTransitionEnterAnimationResourceId());
        // removed from the controller, so a second back does nothing
        ocr.onBackPressed();
        assertEquals(1, finished.size());
    }

    @Test
    public void toolbarControls() {
        Page page = setupActivity(Page.class);
        List<View> clicked = new ArrayList<>();
        // clicked::add records the view passed to each listener, so the order of the two clicks
        // below can be checked.
        page.setToolbarRightBtn(R.drawable.icon_back, clicked::add);
        assertEquals(View.VISIBLE, page.rightBtn.getVisibility());
        assertEquals(R.drawable.icon_back, shadowOf(page.rightBtn.getDrawable()).getCreatedFromResId());
        page.rightBtn.performClick();

        // A custom left listener replaces the default back behaviour: the click is recorded and
        // the page does not start finishing.
        page.setLeftBtnListener(clicked::add);
        page.leftBtn.performClick();
        assertEquals(Arrays.asList(page.rightBtn, page.leftBtn), clicked);
        assertFalse(page.isFinishing());

        // Changing the title resource after creation updates the shown title at once.
        page.setTitleRes(R.string.pin_not_empty);
        assertEquals(page.getString(R.string.pin_not_empty), page.left_title_tv.getText().toString());
    }

    @Test
    public void topActivityNamesFrontTask() {
        Page page = setupActivity(Page.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(page, Page.class);
        // Fakes a single running task, so getTopActivity is expected to return that task's top
        // ComponentName as its toString() form.
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertEquals(task.topActivity.toString(), page.getTopActivity(page));
    }

    @Test
    public void finishOcrActivitiesNewestFirst() {
        // Finishes any OCR pages still registered from earlier tests before the list is cleared,
        // so only the two pages created here are counted.
        ActivityController.getInstance().finishOcrActivities();
        finished.clear();
        OcrPage older = setupActivity(OcrPage.class);
        OcrPage newer = setupActivity(OcrPage.class);
        ActivityController.getInstance().finishOcrActivities();
        // Newest first: the controller finishes the most recently created OCR page before the
        // older one.
        assertEquals(Arrays.asList(newer, older), finished);
    }
}
