/*
 * Wraps each screen in a full-size FrameLayout with a background layer, a toolbar set just below
 * the status bar, and the subclass layout pushed below both. onCreate builds the container and
 * toolbar, and setContentView later adds the inflated layout and installs the container.
 * Subclasses must therefore call setContentView after super.onCreate. Subclasses change the
 * behavior by overriding hasActionBar, getToolbarType, getTitleRes and isOCRActivity. OCR screens
 * are registered with ActivityController when their content is set, and on back they are closed
 * through it.
 */
package com.bradeza.CommonActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.util.ActivityController;
import com.xdja.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 带toolBar的activity
 */
public class ToolBarActivity extends FragmentActivity {

    protected Context context;
    /**
     * Created only when hasActionBar returns true; setContentView adds the page layout into it in
     * that case.
     */
    private FrameLayout mContainer;
    private View bg;
    protected View top_layout;
    //返回键
    protected ImageView leftBtn;
    //右侧功能键
    protected ImageView rightBtn;
    //标题
    protected TextView left_title_tv;
    //背景
    protected ImageView bgImg;


    public static final String OTHERS = "others";
    public static final String FACE_IMG = "faceImg";
    public static final String IDENTIFY_INFO = "identify_info";

    public static final String ID_CardInfo = "IDCardInfo";

    /**
     * Returning false skips the container and toolbar, so leftBtn, rightBtn and left_title_tv stay
     * null; setTitleRes, setToolbarRightBtn and setLeftBtnListener then have no view to work on.
     */
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        if (hasActionBar()) {

            mContainer = new FrameLayout(this);
            mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mContainer.setBackgroundColor(Color.TRANSPARENT);
            //----------------------------------------------------------添加默认背景--------------------------------------------------
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Added first, so the toolbar and page content added later draw above this background.
            bg = getLayoutInflater().inflate(R.layout.bg_layout, null);
            mContainer.addView(bg, lp);
            bgImg = bg.findViewById(R.id.bg_img);


            //----------------------------------------------toolBar--------------------------------------------------------------
            top_layout = getLayoutInflater().inflate(R.layout.top_layout, null);
            // Runs after top_layout is assigned, because initTopView colors top_layout directly.
            initView(top_layout);

            int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            int statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.statusbar_height);
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // Offsets the toolbar by the status bar height: with a statusbar_height of 24px and a
            // toolbar_height of 48px, the toolbar spans from 24px to 72px.
            lp.topMargin = statusBarHeight;
            top_layout.setBackgroundColor(Color.TRANSPARENT);
            mContainer.addView(top_layout, lp);

        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (hasActionBar()) {

            View root = getLayoutInflater().inflate(layoutResID, null);

            int height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            int statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.statusbar_height);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The page starts below the toolbar: with a statusbar_height of 24px and a
            // toolbar_height of 48px, the margin is 72px, so the page does not sit under the
            // toolbar.
            lp.topMargin = height + statusBarHeight;
            root.setBackgroundColor(Color.TRANSPARENT);

            mContainer.addView(root, lp);

            super.setContentView(mContainer);
        } else {
            super.setContentView(layoutResID);
        }
        // Runs on every setContentView call; ActivityController ignores an activity it already
        // holds.
        if (isOCRActivity()) {
            ActivityController.getInstance().addOcrActivity(this);
        }
    }


    /**
     * Asks for at most one running task and returns its top activity component as a string, or
     * null when the list is null.
     */
    public String getTopActivity(Activity context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null)
            return (runningTaskInfos.get(0).topActivity).toString();
        else
            return null;
    }

    /**
     * initview
     */
    private void initView(View view) {
        // These ids are looked up in the inflated toolbar layout, so that layout must contain
        // them.
        leftBtn = view.findViewById(R.id.title_left_btn);
        left_title_tv = view.findViewById(R.id.left_title_tv);
        rightBtn = view.findViewById(R.id.title_right_btn);
        initTopView();
    }

    protected void initTopView() {
        // NAVIGATE_OTHER and unknown values fall to default and leave leftBtn as the layout
        // defines it.
        switch (getToolbarType()) {
            case ToolBarDef.NAVIGATE_BACK:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.icon_back);
                leftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                break;
            case ToolBarDef.NAVIGATE_DEFAULT:
                leftBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        top_layout.setBackgroundColor(getResources().getColor(R.color.navigator));

        // A subclass returns -1 to keep the title text from the layout.
        if (getTitleRes() != -1) {
            left_title_tv.setText(getTitleRes());
        }
    }

    protected void setTitleRes(int resId) {
        left_title_tv.setText(resId);
    }

    @StringRes
    protected int getTitleRes() {
        return R.string.title;
    }

    //------------------------------------------toolbar-------------------------------------

    protected int getToolbarType() {
        return ToolBarDef.NAVIGATE_BACK;
    }

    public static class ToolBarDef {
        @Retention(RetentionPolicy.SOURCE)
        public @interface NavigateType {}

        public static final int NAVIGATE_BACK = 0;
        public static final int NAVIGATE_DEFAULT = 1;
        public static final int NAVIGATE_OTHER = 2;

    }

    /**
     * A resId of 0 keeps the current image, and a null listener keeps any click listener already
     * set; the button is made visible in both cases.
     */
    protected void setToolbarRightBtn(int resId, View.OnClickListener listener) {
        rightBtn.setVisibility(View.VISIBLE);
        if (resId != 0)
            rightBtn.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
        if (listener != null)
            rightBtn.setOnClickListener(listener);
    }

    /**
     * 用来判断是否是OCR相关的acitivty
     *
     * @returns true ocr类型activity
     * false 非ocr类型acitivty
     */
    protected boolean isOCRActivity() {
        return false;
    }

    //---------------------------左上角返回键----------------------------------
    @Override
    public void onBackPressed() {
        // An OCR screen is finished only if ActivityController holds it, and no transition
        // animation plays; a screen that was never registered stays open.
        if (isOCRActivity()) {
            ActivityController.getInstance().removeOcrActivity(this);
        } else {
            finish();
            // Must follow finish so the right_in/right_out animation replaces the default exit
            // transition.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }

    }

    protected void setLeftBtnListener(View.OnClickListener onClickListener) {
        leftBtn.setOnClickListener(onClickListener);
    }


}
