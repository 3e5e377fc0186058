/*
 * Pairs a fade-in and a fade-out seek bar, each with a text label showing its whole-number value,
 * and a confirm button. A value is stored, shown and reported only when the user lets go of a
 * slider. Each report carries both stored values, with onProgressChange followed by
 * onStopTrackingTouch. setProgress loads both sliders from long durations by dividing by
 * 1,000,000. Confirm only calls the listener's onConfirm.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sdk.business.R;

public class AudioChangeTransitionView extends RelativeLayout {
    public SeekBar mSbFadeIn, mSbFadeOut;
    public TextView mTvFadeInTime, mTvFadeOutTime;
    private ImageView mIvConfirm;
    public static final int maxProgress = 10;
    /**
     * The last values stored by release or by setProgress. Each report sends both, so the
     * untouched slider's stored value goes along with the moved one.
     */
    private int mFadeInProgress, mFadeOutProgress;
    private ITransitionChangeListener mListener;

    public AudioChangeTransitionView(Context context) {
        this(context, null);
    }

    public AudioChangeTransitionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AudioChangeTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public AudioChangeTransitionView(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initListener();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_chang_transtion, this);
        mSbFadeIn = rootView.findViewById(R.id.sb_fade_in);
        mSbFadeOut = rootView.findViewById(R.id.sb_fade_out);
        mTvFadeInTime = rootView.findViewById(R.id.tv_fade_in_time);
        mTvFadeOutTime = rootView.findViewById(R.id.tv_fade_out_time);
        mIvConfirm = rootView.findViewById(R.id.iv_confirm);
    }

    private void initListener() {
        mIvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
        mSbFadeIn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The stored fade-out value is reported unchanged alongside the new fade-in value.
                mFadeInProgress = seekBar.getProgress();
                mTvFadeInTime.setText(String.valueOf(mFadeInProgress));
                if (mListener != null) {
                    mListener.onProgressChange(mFadeInProgress, mFadeOutProgress);
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch();
                }
            }
        });

        mSbFadeOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The same release path as fade-in, reporting the stored fade-in value next to the
                // new fade-out one.
                mFadeOutProgress = seekBar.getProgress();
                mTvFadeOutTime.setText(String.valueOf(mFadeOutProgress));
                if (mListener != null) {
                    mListener.onProgressChange(mFadeInProgress, mFadeOutProgress);
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch();
                }
            }
        });
    }

    /**
     * Both sliders always share one maximum.
     */
    public void setSeekBarMax(int max) {
        mSbFadeIn.setMax(max);
        mSbFadeOut.setMax(max);
    }

    public void setProgress(long fadeInTime, long fadeOutTime) {
        // Integer division truncates. For example, 2,500,000 gives 2 and 999,999 gives 0. The
        // fields are set too, so the next release on either slider reports these values.
        int inProgress = (int) (fadeInTime / 1000000);
        int outProgress = (int) (fadeOutTime / 1000000);
        mFadeInProgress = inProgress;
        mFadeOutProgress = outProgress;
        mSbFadeIn.setProgress(inProgress);
        mSbFadeOut.setProgress(outProgress);
        mTvFadeInTime.setText(String.valueOf(inProgress));
        mTvFadeOutTime.setText(String.valueOf(outProgress));
    }

    public void setListener(ITransitionChangeListener listener) {
        mListener = listener;
    }

    /**
     * onProgressChange always comes before onStopTrackingTouch on each release. onConfirm comes
     * only from the confirm button.
     */
    public interface ITransitionChangeListener {
        void onProgressChange(int fadeInTime, int fadeOutTime);
        void onStopTrackingTouch();
        void onConfirm();
    }
}
