/*
 * Measures the soft keyboard height with an invisible popup window that is zero wide and full
 * height. The popup resizes with the input method, so its visible frame shrinks while the keyboard
 * is open. Each global layout compares the frame bottom with the largest bottom seen so far and
 * reports the difference to the listener. Callers construct it, set a listener and call init to
 * show it; destroySelf cancels a pending show, drops the listener and dismisses the popup.
 */
package com.bytedance.live.sdk.player.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity mActivity;
    private final View rootView;
    private View decorView;
    private HeightListener listener;
    private int heightMax;

    public HeightProvider(Activity activity){
        super(activity);
        this.mActivity = activity;

        this.rootView = new View(activity);
        setContentView(rootView);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Zero width keeps the popup from covering content. ADJUST_RESIZE with INPUT_METHOD_NEEDED
        // makes its window shrink when the keyboard opens.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

    }

    public HeightProvider init(){
        // Showing is posted to the decor view rather than done at once, and skipped if the popup
        // is already shown.
        if(!isShowing()){
            decorView = mActivity.getWindow().getDecorView();
            decorView.post(showRunnable);
        }
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    public void destroySelf(){
        removeShowRunnable();
        setHeightListener(null);
        this.dismiss();
    }

    private final Runnable showRunnable = () -> {
        if (mActivity == null || decorView == null) {
            return;
        }
        // Skips showing when the activity is finishing or destroyed.
        if(!mActivity.isFinishing() && !mActivity.isDestroyed()){
            showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        }
    };

    public void removeShowRunnable(){
        if(decorView != null){
            decorView.removeCallbacks(showRunnable);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        // heightMax only grows, so it becomes the bottom seen without a keyboard. Example: 2340,
        // then 1500 with the keyboard open, reports 840; back to 2340, it reports 0. If the first
        // layout happens with the keyboard open, 0 is reported until a larger bottom appears.
        if(rect.bottom > heightMax){
            heightMax = rect.bottom;
        }

        int keyboardHeight = heightMax - (rect.bottom);

        if(listener != null){
            listener.onHeightChanged(keyboardHeight);
        }

    }

    public interface HeightListener{
        void onHeightChanged(int height);
    }
}
