/*
 * Shows a full-screen, titleless activity whose window is covered by a white panel with a large
 * spinner. It swallows every touch and finishes itself five seconds after it is created. onCreate
 * sizes the window from an optional screenSize extra before calling super, then builds the panel.
 * A static main-thread handler schedules loadingOver, which calls finish.
 */
package com.fendeno;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.enptyallot.R;
import com.ym.sdk.utils.LogUtil;

/**
 * 显示加载界面，5秒后自动关闭
 */

public final class DialogActivity extends Activity {
    /**
     * Created once per activity instance and reused on later calls to showProgressBar.
     */
    private RelativeLayout pRelativeLayout;
    /**
     * The delayed runnable posted here is an anonymous inner class, so it keeps a reference to
     * this activity until it runs.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        Intent mIntent = getIntent();
        if (mIntent != null){
            // Read as {width, height}, so the array needs at least two elements. The height gets
            // 100 extra pixels: {1080, 2340} yields a 1080 x 2440 window.
            int[] screenSize = mIntent.getIntArrayExtra("screenSize");
            if (screenSize!= null){
                attr.width = screenSize[0];
                attr.height = screenSize[1] + 100;
            }
        }
        getWindow().setAttributes(attr);
        super.onCreate(savedInstanceState);
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES exists only from API 28, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= 28) {
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        showProgressBar(this);
    }

    /**
     * 显示加载进度条界面
     */
    private void showProgressBar(Activity pActivity) {
        LogUtil.d(Constants.TAG,"show progressBar");
        if (pRelativeLayout == null) {
            ProgressBar pProgressBar = new ProgressBar(pActivity, null, android.R.attr.progressBarStyleLarge);
            pRelativeLayout = new RelativeLayout(pActivity);
            pRelativeLayout.setBackgroundColor(pActivity.getResources().getColor(R.color.color_White));
            pRelativeLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            pRelativeLayout.addView(pProgressBar);
        }
        RelativeLayout.LayoutParams pRelativeLayoutLp = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A view can have only one parent, and adding an attached view throws
        // IllegalStateException, so it is detached first.
        if (pRelativeLayout.getParent() != null) {
            ((ViewGroup) pRelativeLayout.getParent()).removeView(pRelativeLayout);
        }
        // The display size from getSize replaces the MATCH_PARENT width and height set just above.
        int[] screenSize = getScreenSize();
        pRelativeLayoutLp.width = screenSize[0];
        pRelativeLayoutLp.height = screenSize[1];
        // Adding the panel straight to the decor view places it over the window without calling
        // setContentView.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        viewGroup.addView(pRelativeLayout, pRelativeLayoutLp);
        // The five seconds count from the end of onCreate, where showProgressBar is called.
        UI_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingOver();
            }
        }, 5000);
    }

    private void loadingOver() {
        finish();
    }

    /**
     * 获取屏幕分辨率
     *
     */
    private int[] getScreenSize() {
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true consumes every touch without dispatching it, so no view in the window
        // reacts while the spinner shows.
        return true;
    }
}
