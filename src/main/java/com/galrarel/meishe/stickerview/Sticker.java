package com.galrarel.meishe.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sdk.meishesdk.interf.IBaseInfo;

/**
 * One sticker on the cover: a picture, or a text drawn with textPaint (and the font picked as
 * textFont). It keeps its own position, scale and rotation in a matrix; a focused sticker is
 * drawn with a frame.
 */
public class Sticker {

    private final Context mContext;
    private Bitmap mBitmap;
    private String content;
    private Paint textPaint;
    private IBaseInfo textFont;
    private final Matrix mMatrix = new Matrix();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFocus;

    public Sticker(Context context, Bitmap bitmap) {
        mContext = context;
        mBitmap = bitmap;
        initFramePaint();
    }

    public Sticker(Context context, String content, Paint textPaint) {
        mContext = context;
        this.content = content;
        this.textPaint = textPaint;
        initFramePaint();
    }

    private void initFramePaint() {
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
    }

    public boolean isText() {
        return mBitmap == null;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public IBaseInfo getTextFont() {
        return textFont;
    }

    public void setTextFont(IBaseInfo textFont) {
        this.textFont = textFont;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public boolean isFocus() {
        return mFocus;
    }

    public void setFocus(boolean focus) {
        mFocus = focus;
    }

    /** The sticker's own size before the matrix: the picture, or the measured text. */
    public RectF getSrcRect() {
        if (mBitmap != null) {
            return new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        Paint paint = textPaint != null ? textPaint : new Paint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        return new RectF(0, 0, paint.measureText(getContent()), fm.descent - fm.ascent);
    }

    /** Where the sticker is on screen. */
    public RectF getDstRect() {
        RectF rect = new RectF();
        mMatrix.mapRect(rect, getSrcRect());
        return rect;
    }

    public boolean contains(float x, float y) {
        return getDstRect().contains(x, y);
    }

    public void translate(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(mMatrix);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        } else {
            Paint paint = textPaint != null ? textPaint : new Paint();
            canvas.drawText(getContent(), 0, -paint.getFontMetrics().ascent, paint);
        }
        canvas.restore();
        if (mFocus) {
            canvas.drawRect(getDstRect(), mFramePaint);
        }
    }
}
