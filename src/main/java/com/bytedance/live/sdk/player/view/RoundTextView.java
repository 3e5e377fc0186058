package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view on a rounded background of one colour, with an optional border, and optionally
 * text drawn in a left-to-right gradient of two colours.
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable mBackground = new GradientDrawable();
    private Pair<Integer, Integer> mGradientColorPair;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            mBackground.setColor(0);
            setBackground(mBackground);
        }
    }

    public void setBackGroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
    }

    /** A border of the given width (px) and colour; width 0 takes it away. */
    public void setBorderColor(int width, int color) {
        mBackground.setStroke(width, color);
        setBackground(mBackground);
    }

    public void setGradientColorPair(Pair<Integer, Integer> colorPair) {
        mGradientColorPair = colorPair;
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        if (mGradientColorPair == null) {
            getPaint().setShader(null);
        } else if (width > 0) {
            getPaint().setShader(new LinearGradient(0, 0, width, 0, mGradientColorPair.first,
                    mGradientColorPair.second, Shader.TileMode.CLAMP));
        }
    }
}
