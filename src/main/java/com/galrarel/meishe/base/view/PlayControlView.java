package com.galrarel.meishe.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Player bar: a play/pause button, the current time, a seek bar and the total time. Seek bar
 * events go to the OnSeekBarListener, button taps to the OnPlayClickListener.
 */
public class PlayControlView extends LinearLayout {

    public interface OnSeekBarListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public interface OnPlayClickListener {
        void onPlayClick();
    }

    private final ImageView mPlayButton;
    private final TextView mStartText;
    private final SeekBar mSeekBar;
    private final TextView mCurrentText;
    private OnSeekBarListener mListener;
    private OnPlayClickListener mPlayClickListener;
    private boolean mPlaying;

    public PlayControlView(Context context) {
        this(context, null);
    }

    public PlayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> {
            if (mPlayClickListener != null) mPlayClickListener.onPlayClick();
        });
        mStartText = text(context);
        mSeekBar = new SeekBar(context);
        mCurrentText = text(context);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mStartText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mCurrentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) mListener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    private static TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        return tv;
    }

    public void setListener(OnSeekBarListener listener) {
        mListener = listener;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        mPlayClickListener = listener;
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setStartText(String text) {
        mStartText.setText(text);
    }

    public void setCurrentText(String text) {
        mCurrentText.setText(text);
    }

    /** Shows the pause icon while playing, the play icon otherwise. */
    public void changPlayState(boolean isPlaying) {
        mPlaying = isPlaying;
        mPlayButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
