// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): the full-screen dialog that holds the
// overlay (GuideView) and the top view, and tells the curtain's callback when it shows and goes.
package com.qw.curtain.lib;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.qw.curtain.lib.shape.Shape;

import java.util.ArrayList;
import java.util.Arrays;

class GuideDialog extends Dialog implements IGuide {
    private final GuideView guideView;
    private Curtain curtain;
    private View topView;

    GuideDialog(Curtain curtain) {
        super(curtain.activity, R.style.TransparentDialog);
        this.curtain = curtain;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        guideView = new GuideView(curtain.activity);
        setContentView(guideView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnDismissListener(dialog -> {
            if (this.curtain.getCallBack() != null) {
                this.curtain.getCallBack().onDismiss(this);
            }
        });
        apply();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        super.show();
        if (curtain.getCallBack() != null) {
            curtain.getCallBack().onShow(this);
        }
    }

    private void apply() {
        guideView.setHollows(new ArrayList<>(curtain.hollows.values()));
        updateTopView(curtain.topLayoutId);
    }

    @Override
    public View findViewByIdInTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdInTopView(Integer id) {
        return (T) findViewByIdInTopView(id.intValue());
    }

    @Override
    public void dismissGuide() {
        dismiss();
    }

    @Override
    public void updateHollows(HollowInfo... hollows) {
        guideView.setHollows(Arrays.asList(hollows));
    }

    @Override
    public void updateShape(View view, Shape shape) {
        guideView.setShape(view, shape);
    }

    @Override
    public void updateTopView(int layoutId) {
        if (topView != null) {
            guideView.removeView(topView);
            topView = null;
        }
        if (layoutId == 0) {
            return;
        }
        topView = LayoutInflater.from(getContext()).inflate(layoutId, guideView, false);
        guideView.addView(topView);
        for (int i = 0; i < curtain.topViewClickListeners.size(); i++) {
            OnViewInTopClickListener listener = curtain.topViewClickListeners.valueAt(i);
            View clicked = topView.findViewById(curtain.topViewClickListeners.keyAt(i));
            if (clicked != null) {
                clicked.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
    }

    @Override
    public void updateCurtain(Curtain next) {
        curtain = next;
        apply();
        if (curtain.getCallBack() != null) {
            curtain.getCallBack().onShow(this);
        }
    }
}
