package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bytedance.live.sdk.R;

/**
 * CardView that resizes itself to match a specified aspect ratio.
 */
public class TVUAspectRatioCardView extends CardView {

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

    public TVUAspectRatioCardView(@NonNull Context context) {
        this(context, null);
    }

    public TVUAspectRatioCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVUAspectRatioCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TVUAspectRatioCardView);
            widthRatio = a.getInt(R.styleable.TVUAspectRatioCardView_arcWidthRatio, 0);
            heightRatio = a.getInt(R.styleable.TVUAspectRatioCardView_arcHeightRatio, 0);
            // Ratios default to 0, so until both are set to positive values the view measures like
            // a plain CardView. The mode defaults to fixed width.
            resizeMode = a.getInt(R.styleable.TVUAspectRatioCardView_arcResizeMode, RESIZE_MODE_FIXED_WIDTH);
            a.recycle();
        }
    }

    /**
     * Set the width ratio.
     */
    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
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
        // The spec size is read whatever the spec mode is. An UNSPECIFIED spec with size 0 gives 0
        // on the derived axis.
        float viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        float viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        float expectedAspectRatio = widthRatio / (float) heightRatio;
        // Only modes 1 and 2 reach super.onMeasure from here. Any mode value outside 1 to 3 leaves
        // the measured size unset, which the framework rejects.
        if (resizeMode == RESIZE_MODE_FIXED_WIDTH) {
            // For example, width 1920 with ratio 16:9 gives 1920 / 1.7778 = 1080 EXACTLY.
            int desiredHeight = Math.round(viewWidth / expectedAspectRatio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        } else if (resizeMode == RESIZE_MODE_FIXED_HEIGHT) {
            // For example, height 1080 with ratio 16:9 gives 1080 × 1.7778 = 1920 EXACTLY.
            int desiredWidth = Math.round(viewHeight * expectedAspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
