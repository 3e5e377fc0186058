package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sdk.business.databinding.ViewEditChangSpeedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The normal speed menu: a slider over the listener's speeds and the voice check box; each change
 * is reported with the box's state, a drag's start and end too; confirm closes it.
 */
public class NormalSpeedSelectView extends FrameLayout {
    private final ViewEditChangSpeedBinding mBinding;
    private final SeekBar mSeekBar;
    private final List<Float> mSpeeds = new ArrayList<>();
    private ChangeNormalSpeedListener mListener;

    public NormalSpeedSelectView(Context context) {
        this(context, null);
    }

    public NormalSpeedSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewEditChangSpeedBinding.inflate(LayoutInflater.from(context), this);
        mSeekBar = new SeekBar(context);
        mBinding.flBottom.addView(mSeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    notifySpeed();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch();
                }
            }
        });
        mBinding.ckChangeVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                notifySpeed();
            }
        });
        mBinding.ivConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDismiss(true);
            }
        });
    }

    public void setListener(ChangeNormalSpeedListener listener) {
        mListener = listener;
    }

    public void initData() {
        mSpeeds.clear();
        if (mListener != null && mListener.getData() != null) {
            mSpeeds.addAll(mListener.getData());
        }
        mSeekBar.setMax(Math.max(0, mSpeeds.size() - 1));
    }

    /** Shows speed (the nearest of the list) and the voice box. */
    public void setSpeed(float speed, boolean changeVoice) {
        int nearest = 0;
        for (int i = 1; i < mSpeeds.size(); i++) {
            if (Math.abs(mSpeeds.get(i) - speed) < Math.abs(mSpeeds.get(nearest) - speed)) {
                nearest = i;
            }
        }
        mSeekBar.setProgress(nearest);
        mBinding.ckChangeVoice.setChecked(changeVoice);
        mBinding.tvContent.setText(speed + "x");
    }

    private void notifySpeed() {
        if (mSpeeds.isEmpty()) {
            return;
        }
        float speed = mSpeeds.get(mSeekBar.getProgress());
        mBinding.tvContent.setText(speed + "x");
        if (mListener != null) {
            mListener.onSpeedChange(speed, mBinding.ckChangeVoice.isChecked());
        }
    }

    /** getData gives the speeds; the other callbacks are no-ops until overridden. */
    public static abstract class ChangeNormalSpeedListener {
        public abstract List<Float> getData();

        public void onSpeedChange(float speed, boolean changeVoice) {
        }

        public void onStartTrackingTouch() {
        }

        public void onStopTrackingTouch() {
        }

        public void onDismiss(boolean confirm) {
        }
    }
}
