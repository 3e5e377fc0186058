package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** A radio group whose buttons may sit in nested rows: checking one clears all the others. */
public class ReportRadioGroup extends RadioGroup {
    public ReportRadioGroup(Context context) {
        super(context);
    }

    public ReportRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hookButtons(child);
    }

    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            view.setOnClickListener(this::checkOnly);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    private void checkOnly(View checked) {
        uncheckAll(this, checked);
        ((RadioButton) checked).setChecked(true);
    }

    private void uncheckAll(ViewGroup group, View except) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != except) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckAll((ViewGroup) child, except);
            }
        }
    }
}
