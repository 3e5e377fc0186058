// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): collects the views to highlight, the top
// view layout, its click listeners and the callback, then shows them as a GuideDialog.
package com.qw.curtain.lib;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

public class Curtain {
    public interface CallBack {
        void onShow(IGuide guide);

        void onDismiss(IGuide guide);
    }

    final Activity activity;
    final Map<View, HollowInfo> hollows = new LinkedHashMap<>();
    final SparseArray<OnViewInTopClickListener> topViewClickListeners = new SparseArray<>();
    int topLayoutId;
    private CallBack callBack;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    private HollowInfo hollowOf(View view) {
        HollowInfo info = hollows.get(view);
        if (info == null) {
            info = new HollowInfo(view);
            hollows.put(view, info);
        }
        return info;
    }

    public Curtain with(View view) {
        hollowOf(view);
        return this;
    }

    public Curtain withShape(View view, Shape shape) {
        hollowOf(view).shape = shape;
        return this;
    }

    public Curtain withPadding(View view, Padding padding) {
        hollowOf(view).padding = padding;
        return this;
    }

    public Curtain withHollow(HollowInfo info) {
        hollows.put(info.targetView, info);
        return this;
    }

    public Curtain setTopView(int layoutId) {
        topLayoutId = layoutId;
        return this;
    }

    public Curtain addOnTopViewClickListener(int id, OnViewInTopClickListener listener) {
        topViewClickListeners.put(id, listener);
        return this;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        new GuideDialog(this).show();
    }
}
