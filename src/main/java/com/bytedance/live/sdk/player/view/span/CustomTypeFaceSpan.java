/*
 * Applies one typeface both when text is measured and when it is drawn, so line widths match the
 * glyphs shown.
 */
package com.bytedance.live.sdk.player.view.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypeFaceSpan extends MetricAffectingSpan {
    private Typeface mTypeface;

    public CustomTypeFaceSpan(Typeface typeface) {
        this.mTypeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(mTypeface);
    }
}
