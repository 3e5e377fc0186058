/*
 * Draws a repeating, rotated text watermark as the background of a full-size FrameLayout and adds
 * that layout on top of an Activity's content view or another FrameLayout. Builder collects the
 * text, colour, size and rotation, and build() copies them into a Watermark. A single layout is
 * cached per Watermark, keyed on the context and the text; a new context or new text detaches the
 * old layout and builds another. WatermarkDrawable does the drawing, laying rows of text across
 * the diagonal of its bounds.
 */
package com.bytedance.live.sdk.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.live.common.utils.SizeUtils;

public class Watermark
{
    /**
     * Context and text of the cached layout, compared in getFrameLayout; generateFrameLayout
     * overwrites both, so show() without text uses the last text passed.
     */
    private Context mContext;
    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    private FrameLayout mFrameLayout;

    public Watermark(Builder builder)
    {
        mText = builder.getText();
        mTextColor = builder.getTextColor();
        mTextSize = builder.getTextSize();
        mRotation = builder.getRotation();
    }

    public void show(Activity activity)
    {
        show(activity, mText);
    }

    public void show(Activity activity, String text)
    {
        // A null result (null context or text) means nothing is added.
        FrameLayout frameLayout = getFrameLayout(activity, text);
        if (frameLayout != null)
        {
            ViewGroup parent = activity.findViewById(android.R.id.content);
            attach(parent, frameLayout);
        }
    }

    public void hide(Activity activity)
    {
        if (mFrameLayout != null)
        {
            ViewGroup parent = activity.findViewById(android.R.id.content);
            parent.removeView(mFrameLayout);
            mFrameLayout = null;
        }
    }

    public void show(FrameLayout parent)
    {
        show(parent, mText);
    }

    public void show(FrameLayout parent, String text)
    {
        FrameLayout frameLayout = getFrameLayout(parent.getContext(), text);
        if (frameLayout != null)
        {
            attach(parent, frameLayout);
        }
    }

    private void attach(ViewGroup parent, FrameLayout frameLayout)
    {
        // Already attached here: nothing to do. Otherwise the layout is removed from its old
        // parent first, because addView throws if the view still has a parent.
        if (frameLayout.getParent() == parent)
        {
            return;
        }
        detach(frameLayout);
        parent.addView(frameLayout);
    }

    private void detach(FrameLayout frameLayout)
    {
        if (frameLayout != null && frameLayout.getParent() instanceof ViewGroup)
        {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
    }

    /**
     * Clears the cache even when parent is not the layout's parent, so the next show builds a new
     * layout.
     */
    public void hide(FrameLayout parent)
    {
        if (mFrameLayout != null)
        {
            parent.removeView(mFrameLayout);
            mFrameLayout = null;
        }
    }

    public Drawable generateDrawable()
    {
        return generateDrawable(mText);
    }

    public Drawable generateDrawable(String text)
    {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.mText = text;
        watermarkDrawable.mTextColor = mTextColor;
        watermarkDrawable.mTextSize = mTextSize;
        watermarkDrawable.mRotation = mRotation;
        return watermarkDrawable;
    }

    public FrameLayout generateFrameLayout(Context context, String text)
    {
        mContext = context;
        mText = text;
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT for both sides, so the watermark covers the whole parent.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.setBackground(generateDrawable(text));
        return frameLayout;
    }

    public FrameLayout getFrameLayout(Context context, String text)
    {
        if (context == null || text == null)
        {
            return null;
        }

        // The context is compared by identity and the text by equals; only when both match is the
        // cached layout reused.
        if (mContext == context && text.equals(mText) && mFrameLayout != null)
        {
            return mFrameLayout;
        }
        else
        {
            // The old layout is taken off screen before the cache is replaced, so it does not stay
            // attached after the cache no longer refers to it.
            detach(mFrameLayout);
            mFrameLayout = generateFrameLayout(context, text);
            return mFrameLayout;
        }
    }

    private class WatermarkDrawable extends Drawable
    {
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;
        private Paint mPaint = new Paint();

        public WatermarkDrawable()
        {

        }

        @Override
        public void draw(Canvas canvas)
        {
            Rect rect = getBounds();
            // Uses right and bottom as width and height, so the bounds are taken to start at 0,0.
            // len is the diagonal, long enough to cover the view after rotation.
            int w = rect.right;
            int h = rect.bottom;
            int len = (int) Math.sqrt(w * w + h * h);

            mPaint.setColor(mTextColor);
            // The text size is in sp and is converted to pixels here.
            mPaint.setTextSize(SizeUtils.sp2px(mTextSize));
            mPaint.setAntiAlias(true);
            float textWidth = mPaint.measureText(mText);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            // Rotates about the canvas origin by mRotation degrees; rows drawn in rotated
            // coordinates then run at that angle.
            canvas.rotate(mRotation);

            // A zero step would never leave the loops below
            if (len / 5 <= 0 || textWidth <= 0)
            {
                canvas.restore();
                return;
            }

            float currY = 0;
            float currX = 0;
            currY = len / 5;

            // Rows are len / 5 apart, starting one step down. With bounds 300 by 400, len is 500
            // and rows fall at y = 100, 200, 300, 400 and 500.
            for (int y = (int) currY, count = 0; y <= len; y += len / 5, count++)
            {
                // Each row starts at -w so the rotated rows still reach the left edge; odd rows
                // are shifted by one text width, staggering the pattern.
                currX = -w + (count % 2) * (textWidth);

                // Copies are four text widths apart, leaving three widths of space between them.
                for (float x = currX; x < w; x += textWidth * 4)
                {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }

            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha)
        {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter)
        {

        }

        @Override
        public int getOpacity()
        {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class Builder
    {
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;

        public Builder(String text)
        {
            mText = text;
            // Defaults: this colour, 18 sp text and -25 degrees of rotation.
            mTextColor = 0xAEAEAEAE;
            mTextSize = 18;
            mRotation = -25;
        }

        public Builder setText(String text)
        {
            mText = text;
            return this;
        }

        public String getText() {
            return mText;
        }

        public Builder setTextColor(int color)
        {
            mTextColor = color;
            return this;
        }

        public int getTextColor() {
            return mTextColor;
        }

        public Builder setTextSize(float size)
        {
            mTextSize = size;
            return this;
        }

        public float getTextSize() {
            return mTextSize;
        }

        public Builder setRotation(float rotation)
        {
            mRotation = rotation;
            return this;
        }

        public float getRotation()
        {
            return mRotation;
        }

        public Watermark build()
        {
            return new Watermark(this);
        }
    }
}
