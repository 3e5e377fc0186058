package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Under the main track: a thin line for each caption, sticker and compound caption, and a bar for
 * each picture-in-picture clip, placed on the timeline (position 0 at the middle of the view, as
 * the track scrolls). A tap on a bar gives back that clip.
 */
public class LineView extends View {
    private final Paint mCaptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCompoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> mPipRects = new ArrayList<>();
    private final List<LineClipInfo> mPipInfos = new ArrayList<>();
    private ILineViewListener mListener;
    private boolean mShowLines = true;
    private boolean mShowPip = true;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCaptionPaint.setColor(Color.parseColor("#FFB300"));
        mStickerPaint.setColor(Color.parseColor("#00C2A8"));
        mCompoundPaint.setColor(Color.parseColor("#FF5A7A"));
        mPipPaint.setColor(Color.parseColor("#7A5CFF"));
    }

    /** Sets where the lines come from and draws them. */
    public void intArray(ILineViewListener listener) {
        mListener = listener;
        invalidate();
    }

    /**
     * Draws again from the listener: isFilter false hides the material lines, showLines and
     * showPip switch the caption/sticker lines and the picture-in-picture bars.
     */
    public void refresh(boolean isFilter, boolean showLines, boolean showPip) {
        mShowLines = isFilter && showLines;
        mShowPip = showPip;
        invalidate();
    }

    public boolean hasPipBitmapList() {
        return mShowPip && !mPipRects.isEmpty();
    }

    /** The picture-in-picture clip whose bar holds (x, y) (view coordinates), or null. */
    public BaseClipUIBean clickPip(int x, int y) {
        for (int i = 0; i < mPipRects.size(); i++) {
            if (mPipRects.get(i).contains(x + getScrollX(), y)) {
                Object object = mPipInfos.get(i).getObject();
                return object instanceof BaseClipUIBean ? (BaseClipUIBean) object : null;
            }
        }
        return null;
    }

    private float toX(long time) {
        return getWidth() / 2f + PixelPerMicrosecondUtil.durationToLength(time);
    }

    private void drawLines(Canvas canvas, List<LineClipInfo> infos, Paint paint, float top, float height) {
        if (infos == null) {
            return;
        }
        for (LineClipInfo info : infos) {
            canvas.drawRect(toX(info.getInPoint()), top, toX(info.getOutPoint()), top + height, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPipRects.clear();
        mPipInfos.clear();
        if (mListener == null) {
            return;
        }
        float line = 2 * getResources().getDisplayMetrics().density;
        if (mShowLines) {
            drawLines(canvas, mListener.getCaptionInfos(), mCaptionPaint, 0, line);
            drawLines(canvas, mListener.getStickerInfos(), mStickerPaint, line * 2, line);
            drawLines(canvas, mListener.getCompoundCaptionInfos(), mCompoundPaint, line * 4, line);
        }
        if (mShowPip) {
            List<LineClipInfo> pips = mListener.getPipClipInfos();
            if (pips != null) {
                for (LineClipInfo info : pips) {
                    RectF rect = new RectF(toX(info.getInPoint()), line * 6, toX(info.getOutPoint()), getHeight());
                    canvas.drawRect(rect, mPipPaint);
                    mPipRects.add(rect);
                    mPipInfos.add(info);
                }
            }
        }
    }

    public static class LineClipInfo {
        private long inPoint;
        private long outPoint;
        private long inTrim;
        private String path;
        private Object object;

        public long getInPoint() {
            return inPoint;
        }

        public void setInPoint(long inPoint) {
            this.inPoint = inPoint;
        }

        public long getOutPoint() {
            return outPoint;
        }

        public void setOutPoint(long outPoint) {
            this.outPoint = outPoint;
        }

        public long getInTrim() {
            return inTrim;
        }

        public void setInTrim(long inTrim) {
            this.inTrim = inTrim;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

    public interface ILineViewListener {
        List<LineClipInfo> getCaptionInfos();

        List<LineClipInfo> getStickerInfos();

        List<LineClipInfo> getCompoundCaptionInfos();

        List<LineClipInfo> getPipClipInfos();
    }
}
