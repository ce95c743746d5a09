/*
 * Base activity that, unless a subclass returns false from hasActionBar(), stacks a background, a
 * toolbar and the screen's own layout in one FrameLayout. onCreate must run first: it builds the
 * container, background and toolbar, and setContentView then places the inflated layout below the
 * toolbar. Subclasses shape the toolbar through getToolbarType() and getTitleRes(), and
 * isOCRActivity() changes both registration in setContentView and back handling.
 */
package com.bradeza.CommonActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradeza.util.ActivityController;
import com.xdja.bradeza.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ToolBarActivity extends FragmentActivity{
	public static final String FACE_IMG = "faceImg";
	public static final String IDENTIFY_INFO = "identify_info";
	public static final String OTHERS = "others";
	public static final String ID_CardInfo = "IDCardInfo";
	public static class ToolBarDef {
		/**返回按钮*/
		public static final int NAVIGATE_BACK = 0;
		/**默认无按钮*/
		public static final int NAVIGATE_DEFAULT = 1;
		/**标记其他的toolbar*/
		public static final int NAVIGATE_OTHER = 2;

		/**
		 * Source retention: only lint checks that toolbar-type ints come from these constants;
		 * nothing reaches runtime.
		 */
		@Retention(RetentionPolicy.SOURCE)
		@IntDef({NAVIGATE_BACK, NAVIGATE_DEFAULT,NAVIGATE_OTHER})
		public @interface NavigateType {}
	}
	//左边按钮
	protected ImageView leftBtn;

	protected Context context;
	//标题-textview
	protected TextView left_title_tv;
	//布局_顶部
	protected View top_layout;
	//主布局
	private FrameLayout mContainer;

	//右边按钮
	protected ImageView rightBtn;

	/**
	 * Subclasses return false to skip the container, toolbar and background; setContentView then
	 * hands the layout straight to the framework.
	 */
	protected boolean hasActionBar() {
		return true;
	}

	private View bg;

	@Override
	public void setContentView(int layoutResID) {		
		if (hasActionBar()) {
			// Inflated with no parent, so the root's XML layout params are dropped and replaced by
			// the match-parent params below.
			View root = getLayoutInflater().inflate(layoutResID, null);
			int height = getResources()
					.getDimensionPixelOffset(R.dimen.toolbar_height);
			int statusBarHeight = getResources().getDimensionPixelOffset(
					R.dimen.statusbar_height);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			// Pushes content below both bars; e.g. a 48px toolbar and a 24px status bar give a
			// 72px top margin.
			lp.topMargin = height + statusBarHeight;
			// Transparent so the background view added first in onCreate shows through.
			root.setBackgroundColor(android.graphics.Color.TRANSPARENT);

			// Added last, so it draws above the background and toolbar children.
			mContainer.addView(root, lp);
			super.setContentView(mContainer);
		} else {
			super.setContentView(layoutResID);
		}
        // Runs on both branches, so OCR screens are registered whether or not they use the
        // toolbar.
        if (isOCRActivity())//OCR页面加入列表，便于统一关闭
		    ActivityController.getInstance().addOcrActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        context = this;
		if (hasActionBar()) {
			mContainer = new FrameLayout(this);
			mContainer.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			// 背景
			bg = getLayoutInflater().inflate(R.layout.bg_layout, null);
			mContainer.addView(bg, lp);

			// 顶部导航栏
			top_layout = getLayoutInflater().inflate(R.layout.top_layout, null);
			 // Binds the toolbar views and applies type and title before the toolbar is attached;
			 // top_layout is already assigned, which initTopView needs.
			 initView(top_layout);
			int height = getResources()
					.getDimensionPixelOffset(R.dimen.toolbar_height);
			int statusBarHeight = getResources().getDimensionPixelOffset(
					R.dimen.statusbar_height);
			lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

			lp.topMargin = statusBarHeight;
			top_layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			mContainer.addView(top_layout, lp);
		}

	}

	/**
	 * bg exists only when hasActionBar() was true in onCreate.
	 */
	public void hideBG() {
		bg.setVisibility(View.GONE);
	}
	
    /**
     * 获取当前的Activity
     * @param context
     * @return
     */
    public String getTopActivity(Activity context) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task, the one in front, and returns its top activity's
            // component name as text.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if(runningTaskInfos != null) {
                return (runningTaskInfos.get(0).topActivity).toString();
            }else
                return null;
    }

	private void initView(View view) {
		leftBtn = view.findViewById(R.id.title_left_btn);
		left_title_tv = view.findViewById(R.id.left_title_tv);
		rightBtn = view.findViewById(R.id.title_right_btn);
		initTopView();
	}

	protected void initTopView() {
		// NAVIGATE_OTHER matches no case, so the left button keeps whatever state the inflated
		// layout gives it.
		switch (getToolbarType()){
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
		}
		top_layout.setBackgroundColor(getResources().getColor(R.color.navigator));

		// A subclass returning -1 keeps the layout's own title text.
		if (getTitleRes() != -1) {
			left_title_tv.setText(getTitleRes());
		}
	}

	@StringRes
	protected int  getTitleRes() {
		return R.string.title;
	}

	protected void setTitleRes(int title) {
		left_title_tv.setText(title);
	}

	protected @ToolBarDef.NavigateType int getToolbarType(){
		return ToolBarDef.NAVIGATE_BACK;
	}

	protected void setToolbarRightBtn(int drawableId,View.OnClickListener listener) {
		rightBtn.setVisibility(View.VISIBLE);
		// Zero keeps the current image and a null listener keeps the current listener, so the
		// button can be shown without changing either.
		if (drawableId != 0){
			rightBtn.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),drawableId));
		}
		if (listener != null) {
			rightBtn.setOnClickListener(listener);
		}
	}
	protected boolean isOCRActivity(){
	   return false;
    }

    @Override
    public void onBackPressed() {
        // OCR screens are handed to ActivityController instead of being finished here; the others
        // finish and play the right-in/right-out slide.
        if (isOCRActivity())
            ActivityController.getInstance().removeOcrActivity(this);
        else {
            finish();
            overridePendingTransition(R.anim.right_in,R.anim.right_out);
        }
    }

    /**
     * Replaces the back-navigation listener that initTopView sets for NAVIGATE_BACK.
     */
    protected void setLeftBtnListener(View.OnClickListener onClickListener) {
		leftBtn.setOnClickListener(onClickListener);
	}

}
