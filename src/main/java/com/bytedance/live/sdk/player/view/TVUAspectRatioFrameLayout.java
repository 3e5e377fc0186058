package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.R;

/**
 * FrameLayout that resizes itself to match a specified aspect ratio.
 */
public class TVUAspectRatioFrameLayout extends FrameLayout {

    private static final float ASPECT_RATIO_CHANGE_THREASHOLD = 0.01f;
    /**
     * Fixed width, adjust the height according to the aspect ratio.
     */
    public static int RESIZE_MODE_FIXED_WIDTH = 1;
    /**
     * Fixed height, adjust the width according to the aspect ratio.
     */
    public static int RESIZE_MODE_FIXED_HEIGHT = 2;
    /**
     * Fill parent, scaling width and height to match the container.
     */
    public static int RESIZE_MODE_FILL = 3;
    private int widthRatio;
    private int heightRatio;
    private int resizeMode = RESIZE_MODE_FIXED_WIDTH;

    public TVUAspectRatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TVUAspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVUAspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TVUAspectRatioFrameLayout);
            widthRatio = a.getInt(R.styleable.TVUAspectRatioFrameLayout_arfWidthRatio, 0);
            heightRatio = a.getInt(R.styleable.TVUAspectRatioFrameLayout_arfHeightRatio, 0);
            // Unless both ratios are positive, the layout measures as an ordinary FrameLayout.
            // Fixed width is the default mode.
            resizeMode = a.getInt(R.styleable.TVUAspectRatioFrameLayout_arfResizeMode, RESIZE_MODE_FIXED_WIDTH);
            a.recycle();
        }
    }

    /**
     * Set the width ratio.
     */
    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
        // The new value is applied in the next onMeasure.
        requestLayout();
    }

    /**
     * Set the height ratio.
     */
    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    /**
     * Set the scaling mode.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Do not deal with the free scale mode.
        if (resizeMode == RESIZE_MODE_FILL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // If either ratio is not positive, measure normally.
        if (widthRatio <= 0 || heightRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The sizes are taken without checking the spec mode, so a size-0 UNSPECIFIED spec derives
        // 0.
        float viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        float viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        float expectedAspectRatio = widthRatio / (float) heightRatio;
        // A mode value other than 1, 2 or 3 calls no super.onMeasure, leaving the measured
        // dimensions unset, which the framework rejects.
        if (resizeMode == RESIZE_MODE_FIXED_WIDTH) {
            // For example, with ratio 4:3 and width 1200, the height is 1200 / 1.3333 = 900.
            int desiredHeight = Math.round(viewWidth / expectedAspectRatio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        } else if (resizeMode == RESIZE_MODE_FIXED_HEIGHT) {
            // For example, with ratio 4:3 and height 900, the width is 900 × 1.3333 = 1200.
            int desiredWidth = Math.round(viewHeight * expectedAspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
