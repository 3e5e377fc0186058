package com.garmedex.aivideo.authorWindowView.flow_view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garmedex.aivideo.R;
import com.garmedex.common.manager.AppManager;

/**
 * The author window: a tiny view over the current page holding the WebView that renews the
 * authors' platform cookies (layout float_author_web, root f_root).
 */
public class DkFloatingView extends FloatingMagnetView implements IFloatingView {

    public interface ViewClickListener {
        void onClick(View view);
    }

    private final View mView;

    public DkFloatingView(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.float_author_web, this, true);
    }

    @Override
    public View getView() {
        return mView;
    }

    /** Attaches the window to the page in front, if it isn't on that page yet, and shows it. */
    @Override
    public void show() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (getParent() != content) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                content.addView(this, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setOnClickListener(ViewClickListener listener) {
        super.setOnClickListener(listener == null ? null : listener::onClick);
    }
}
