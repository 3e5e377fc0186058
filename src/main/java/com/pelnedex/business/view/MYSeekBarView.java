package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar with its current value at the start and the maximum at the end. The name set on it
 * is handed back with each stop of tracking, so one listener can serve several bars.
 */
public class MYSeekBarView extends LinearLayout {
    private final SeekBar mSeekBar;
    private final TextView mStartText;
    private final TextView mEndText;
    private String mName = "";
    private OnSeekBarListener mListener;

    public MYSeekBarView(Context context) {
        this(context, null);
    }

    public MYSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mStartText = new TextView(context);
        mSeekBar = new SeekBar(context);
        mEndText = new TextView(context);
        addView(mStartText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mEndText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMax(100);
        mStartText.setText("0");
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mStartText.setText(String.valueOf(progress));
                if (mListener != null) {
                    mListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(seekBar.getProgress(), mName);
                }
            }
        });
    }

    public void setListener(OnSeekBarListener listener) {
        mListener = listener;
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {
        mListener = listener;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
        mEndText.setText(String.valueOf(max));
    }

    public void setSeekProgress(int progress) {
        mSeekBar.setProgress(progress);
        mStartText.setText(String.valueOf(mSeekBar.getProgress()));
    }

    public void setProgress(int progress) {
        setSeekProgress(progress);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setSeekbarEnable(boolean enable) {
        mSeekBar.setEnabled(enable);
    }

    public void setStartTextVisible(boolean visible) {
        mStartText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndTextVisible(boolean visible) {
        mEndText.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface OnSeekBarListener {
        void onStopTrackingTouch(int progress, String name);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
