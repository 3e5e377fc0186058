package com.pelnedex.business.view.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup drawn over the activity's content: a dimmed full-screen layer holding the content
 * inflated from getImplLayoutId(). show() adds it to the activity window, dismiss() takes it away;
 * a tap outside the content dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    protected FrameLayout popupContentView;
    protected PopupAnimator popupContentAnimator;
    private boolean isCreated = false;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(getContentGravity() == Gravity.BOTTOM
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity()));
    }

    protected abstract int getImplLayoutId();

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** 0 means wrap content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means wrap content. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || popupStatus != PopupStatus.Dismiss) {
            return this;
        }
        if (!isCreated) {
            isCreated = true;
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
            LayoutParams params = new LayoutParams(
                    getPopupWidth() != 0 ? getPopupWidth() : impl.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : impl.getLayoutParams().width,
                    getPopupHeight() != 0 ? getPopupHeight() : impl.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : impl.getLayoutParams().height);
            popupContentView.addView(impl, params);
            onCreate();
            popupContentAnimator = getPopupAnimator();
            if (popupContentAnimator != null) {
                popupContentAnimator.targetView = popupContentView;
                popupContentAnimator.initAnimator();
            }
        }
        popupStatus = PopupStatus.Showing;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupContentAnimator != null) {
            popupContentAnimator.animateShow();
        }
        popupStatus = PopupStatus.Show;
        onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        if (popupContentAnimator != null) {
            popupContentAnimator.animateDismiss();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
