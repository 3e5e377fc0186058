package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Edits a curve speed: points "(x,y,...)" where x is the place in the clip (0-1) and y the speed,
 * drawn over the clip's length with a line at the play position. A tap on a point selects it
 * (its index goes to the listener), a tap elsewhere seeks there; dragging a point changes its
 * speed and hands the new curve back to be played.
 */
public class NvBezierSpeedView extends View {
    private static final float MAX_SPEED = 10f;
    private static final Pattern POINT = Pattern.compile("\\(([^()]*)\\)");
    private final List<BzPoint> mList = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mSpeedOriginal = "";
    private long mDuring;
    private long mBaseLine;
    private int mSelected = -1;
    private OnBezierListener mListener;

    public NvBezierSpeedView(Context context) {
        this(context, null);
    }

    public NvBezierSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPointPaint.setColor(Color.parseColor("#3872FF"));
    }

    public void setOnBezierListener(OnBezierListener listener) {
        mListener = listener;
    }

    public List<BzPoint> getList() {
        return mList;
    }

    public void setDuring(long during) {
        mDuring = during;
    }

    public void setSpeedOriginal(String speedOriginal) {
        mSpeedOriginal = speedOriginal == null ? "" : speedOriginal;
    }

    public String getSpeedOriginal() {
        return mSpeedOriginal;
    }

    public void setUpdeteBaseLine(long baseLine) {
        mBaseLine = baseLine;
        invalidate();
    }

    /** Shows the curve of the given text without playing it. */
    public void setSpeedPoint(String speed) {
        setSpeedPoint(speed, false);
    }

    /** Shows the curve of the given text; with play true the listener is asked to play it. */
    public void setSpeedPoint(String speed, boolean play) {
        mList.clear();
        if (speed != null) {
            Matcher matcher = POINT.matcher(speed);
            while (matcher.find()) {
                String[] values = matcher.group(1).split(",");
                if (values.length < 2) {
                    continue;
                }
                BzPoint point = new BzPoint(Float.parseFloat(values[0].trim()), Float.parseFloat(values[1].trim()));
                for (int i = 2; i < values.length; i++) {
                    point.extra.add(values[i].trim());
                }
                mList.add(point);
            }
        }
        mSelected = -1;
        invalidate();
        if (play && mListener != null) {
            mListener.startPlay(getSpeedText());
        }
    }

    public String getSpeedText() {
        StringBuilder builder = new StringBuilder();
        for (BzPoint point : mList) {
            builder.append('(').append(format(point.x)).append(',').append(format(point.y));
            for (String value : point.extra) {
                builder.append(',').append(value);
            }
            builder.append(')');
        }
        return builder.toString();
    }

    /** -1 adds a point at the play position; an inner index removes that point. */
    public void addOrDeletePoint(int selected) {
        if (selected == -1) {
            float x = mDuring > 0 ? Math.min(1f, Math.max(0f, (float) mBaseLine / mDuring)) : 0.5f;
            int index = 0;
            while (index < mList.size() && mList.get(index).x < x) {
                index++;
            }
            mList.add(index, new BzPoint(x, speedAt(x)));
            mSelected = index;
        } else if (selected > 0 && selected < mList.size() - 1) {
            mList.remove(selected);
            mSelected = -1;
        } else {
            return;
        }
        invalidate();
        if (mListener != null) {
            mListener.onSelectedPoint(mSelected);
            mListener.startPlay(getSpeedText());
        }
    }

    public void reset() {
        setSpeedPoint(mSpeedOriginal, true);
        if (mListener != null) {
            mListener.onSelectedPoint(-1);
        }
    }

    private float speedAt(float x) {
        for (int i = 1; i < mList.size(); i++) {
            BzPoint a = mList.get(i - 1);
            BzPoint b = mList.get(i);
            if (x <= b.x) {
                return b.x == a.x ? a.y : a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            }
        }
        return 1f;
    }

    private float toX(float x) {
        return getPaddingLeft() + x * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toY(float speed) {
        return getHeight() - getPaddingBottom() - speed / MAX_SPEED * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < mList.size(); i++) {
            canvas.drawLine(toX(mList.get(i - 1).x), toY(mList.get(i - 1).y), toX(mList.get(i).x), toY(mList.get(i).y), mLinePaint);
        }
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mList.size(); i++) {
            mPointPaint.setColor(i == mSelected ? Color.YELLOW : Color.parseColor("#3872FF"));
            canvas.drawCircle(toX(mList.get(i).x), toY(mList.get(i).y), radius, mPointPaint);
        }
        if (mDuring > 0) {
            float x = toX((float) mBaseLine / mDuring);
            canvas.drawLine(x, 0, x, getHeight(), mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchRadius = 16 * getResources().getDisplayMetrics().density;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSelected = -1;
                for (int i = 0; i < mList.size(); i++) {
                    if (Math.abs(toX(mList.get(i).x) - event.getX()) < touchRadius) {
                        mSelected = i;
                        break;
                    }
                }
                if (mListener != null) {
                    mListener.onSelectedPoint(mSelected);
                    if (mSelected == -1 && getWidth() > 0) {
                        float x = Math.min(1f, Math.max(0f, (event.getX() - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight())));
                        mListener.seekPosition((long) (x * mDuring));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSelected >= 0 && getHeight() > 0) {
                    float speed = (getHeight() - getPaddingBottom() - event.getY()) / (getHeight() - getPaddingTop() - getPaddingBottom()) * MAX_SPEED;
                    mList.get(mSelected).y = Math.max(0.1f, Math.min(MAX_SPEED, speed));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mSelected >= 0 && mListener != null) {
                    mListener.startPlay(getSpeedText());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.3f", value);
    }

    public static class BzPoint {
        public float x;
        public float y;
        final List<String> extra = new ArrayList<>();

        public BzPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public interface OnBezierListener {
        void startPlay(String speedText);

        void onSelectedPoint(int position);

        void seekPosition(long position);
    }
}
