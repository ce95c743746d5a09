/*
 * Holds one lazily created registry of OCR ToolBarActivity instances, so they can be finished one
 * at a time or all at once. The list is made on the first add and ignores duplicates.
 */
package com.bradeza.util;

import com.bradeza.CommonActivity.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {
    private static ActivityController instance;

    public static ActivityController getInstance() {
        if (instance == null)
            instance = new ActivityController();
        return instance;
    }

    private ActivityController() {

    }

    private List<ToolBarActivity> ocrActivities;

    public void addOcrActivity(ToolBarActivity activity) {
        if (ocrActivities == null)
            ocrActivities = new ArrayList<>();
        if (!ocrActivities.contains(activity))
            ocrActivities.add(activity);
    }

    public void removeOcrActivity(ToolBarActivity activity) {
        if (ocrActivities != null && ocrActivities.contains(activity)) {
            ocrActivities.remove(activity);
            // Finishes the activity only when it was in the list.
            activity.finish();
        }
    }

    public void finishOcrActivities() {
        if (ocrActivities == null)
            return;
        int count = ocrActivities.size();
        // Finishes from the newest entry back to the oldest, then empties the list.
        for (int i = count - 1; i >= 0; i--)
            ocrActivities.get(i).finish();
        ocrActivities.clear();
    }
}
