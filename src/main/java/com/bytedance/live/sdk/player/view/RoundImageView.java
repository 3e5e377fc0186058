/*
 * Image view that clips its drawing to a rectangle whose four corners can each have their own
 * rounding. init reads a shared radius and four corner radii from XML, onLayout caches the size,
 * and onDraw builds the outline path from the corner values and clips the canvas before the image
 * is drawn. Setters change the corners at runtime, taking dp for single corners and pixels for the
 * shared radius.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.util.UIUtil;

public class RoundImageView extends AppCompatImageView {

    private final int defaultRadius = 0;// 默认的圆角半径0
    /**
     * Shared fallback for any corner left at 0, and the size threshold that onDraw checks before
     * clipping.
     */
    private int radius; // 圆角半径

    private int leftTopRadius; //左上圆角半径
    private int rightTopRadius; //右上圆角半径
    private int rightBottomRadius; //右下圆角半径
    private int leftBottomRadius;//左下圆角半径

    /**
     * Cached in onLayout; both stay 0 until the first layout, so no clipping happens before then.
     */
    float width, height;

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // Below JELLY_BEAN_MR2 drawing is forced into software so that the clipPath in onDraw
        // takes effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_radius, defaultRadius);  // 默认0

        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_top_radius, defaultRadius);  // 默认0

        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_top_radius, defaultRadius);  // 默认0

        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_right_bottom_radius, defaultRadius);  // 默认0

        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_left_bottom_radius, defaultRadius);  // 默认0

        // A corner set to 0 falls back to radius. For example, radius 8px with left_top_radius
        // 16px gives 16 for that corner and 8 for the other three.
        if (leftTopRadius == 0) leftTopRadius = radius;
        if (rightTopRadius == 0) rightTopRadius = radius;
        if (rightBottomRadius == 0) rightBottomRadius = radius;
        if (leftBottomRadius == 0) leftBottomRadius = radius;

        typedArray.recycle();

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Clipping is skipped when the view is smaller than radius; this check uses the shared
        // radius, not the per-corner values.
        if (width >= radius && height > radius) {
            Path path = new Path();
            // 四个圆角
            path.moveTo(leftTopRadius, 0);
            // Each corner is a quadratic curve with its control point at the view's own corner,
            // which approximates a circular arc.
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    /**
     * 设置圆角半径（dp）
     */
    public void setLeftTopRadius(int leftTopRadius) {
        // Takes dp and converts it to pixels. No layout or redraw is requested, so the change
        // shows at the next draw.
        this.leftTopRadius = (int) UIUtil.dip2px(getContext(), leftTopRadius);
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = (int) UIUtil.dip2px(getContext(), rightTopRadius);
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = (int) UIUtil.dip2px(getContext(), rightBottomRadius);
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = (int) UIUtil.dip2px(getContext(), leftBottomRadius);
    }

    /**
     * Unlike the corner setters, this takes pixels directly with no dp conversion. It sets all
     * four corners.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = radius;
        // Requests layout, which the single-corner setters do not do.
        requestLayout();
    }

    /**
     * Argument order is left-top, right-top, left-bottom, right-bottom, each in dp.
     */
    public void setAllCornerRadius(int leftTopRadius, int rightTopRadius, int leftBottomRadius, int rightBottomRadius) {
        setLeftTopRadius(leftTopRadius);
        setRightTopRadius(rightTopRadius);
        setLeftBottomRadius(leftBottomRadius);
        setRightBottomRadius(rightBottomRadius);
        requestLayout();
    }
}
