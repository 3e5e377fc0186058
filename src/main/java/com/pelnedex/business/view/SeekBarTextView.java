package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar (0-100) with its value shown as text beside it.
 */
public class SeekBarTextView extends LinearLayout {
    private final SeekBar mSeekBar;
    private final TextView mTvValue;
    private OnSeekBarListener mListener;

    public SeekBarTextView(Context context) {
        this(context, null);
    }

    public SeekBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(100);
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvValue = new TextView(context);
        mTvValue.setText("0");
        // light on the editor's dark panels, clear of the page's right edge
        mTvValue.setTextColor(Color.WHITE);
        int gap = Math.round(8 * getResources().getDisplayMetrics().density);
        mTvValue.setPadding(gap, 0, 2 * gap, 0);
        addView(mTvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvValue.setText(String.valueOf(progress));
                if (mListener != null) {
                    mListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
        mTvValue.setText(String.valueOf(mSeekBar.getProgress()));
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setListener(OnSeekBarListener listener) {
        mListener = listener;
    }

    public interface OnSeekBarListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(int progress);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
