package com.galrarel.meishe.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galrarel.meishe.myvideo.activity.iview.ClickStickerCallback;

/**
 * Layer over the cover that draws the stickers of the StickerManager. A touch focuses the sticker
 * under it and drags it; a tap on a sticker goes to the ClickStickerCallback, a tap elsewhere
 * clears the focus.
 */
public class StickerLayout extends View {

    private ClickStickerCallback mClickStickerCallback;
    private int mLiveWidth;
    private int mLiveHeight;
    private Sticker mTouched;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;

    public StickerLayout(Context context) {
        super(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void mClickStickerCallback(ClickStickerCallback callback) {
        mClickStickerCallback = callback;
    }

    /** Size of the live window the stickers are placed on. */
    public void setLiveSize(int width, int height) {
        mLiveWidth = width;
        mLiveHeight = height;
    }

    /** Adds the sticker at the middle of the live window and focuses it. */
    public void addSticker(Sticker sticker) {
        StickerManager manager = StickerManager.getInstance();
        if (!manager.getStickerList().contains(sticker)) {
            RectF src = sticker.getSrcRect();
            int w = mLiveWidth > 0 ? mLiveWidth : getWidth();
            int h = mLiveHeight > 0 ? mLiveHeight : getHeight();
            sticker.getMatrix().setTranslate((w - src.width()) / 2f, (h - src.height()) / 2f);
            manager.addSticker(sticker);
        }
        manager.setFocusSticker(sticker);
        invalidate();
    }

    /** Keeps every sticker inside the live window after it changed size. */
    public void changePlace() {
        int w = mLiveWidth > 0 ? mLiveWidth : getWidth();
        int h = mLiveHeight > 0 ? mLiveHeight : getHeight();
        for (Sticker sticker : StickerManager.getInstance().getStickerList()) {
            RectF dst = sticker.getDstRect();
            float dx = dst.right > w ? w - dst.right : (dst.left < 0 ? -dst.left : 0);
            float dy = dst.bottom > h ? h - dst.bottom : (dst.top < 0 ? -dst.top : 0);
            sticker.translate(dx, dy);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : StickerManager.getInstance().getStickerList()) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouched = StickerManager.getInstance().getSticker(x, y);
                mLastX = mDownX = x;
                mLastY = mDownY = y;
                if (mTouched != null) {
                    StickerManager.getInstance().setFocusSticker(mTouched);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouched != null) {
                    mTouched.translate(x - mLastX, y - mLastY);
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = Math.abs(x - mDownX) < 10 && Math.abs(y - mDownY) < 10;
                if (tap) {
                    if (mTouched != null) {
                        if (mClickStickerCallback != null) mClickStickerCallback.clickSticker(mTouched);
                    } else {
                        StickerManager.getInstance().clearAllFocus();
                        invalidate();
                    }
                }
                mTouched = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
