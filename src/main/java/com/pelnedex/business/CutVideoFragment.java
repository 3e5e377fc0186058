package com.pelnedex.business;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnedex.business.viewmodel.ClipCuttingActivityViewModel;
import com.sdk.business.databinding.CutSameFragmentVideoBinding;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.CutData;
import com.sdk.meishesdk.bean.MeicamTimeline;

/**
 * The crop screen's player: the timeline in a live window, turned by the rotation and framed by
 * the chosen ratio (the frame's size is reported to the listener); the button plays and pauses.
 */
public class CutVideoFragment extends Fragment {
    private static final String ARG_FROM = "from";
    /** The crop menu's ratios after "free" (position 0): width / height. */
    private static final float[] RATIOS = {9f / 16f, 16f / 9f, 1f, 3f / 4f, 4f / 3f};
    private CutSameFragmentVideoBinding mBinding;
    private MeicamTimeline mTimeline;
    private CutData mCutData = new CutData();
    private OnCutRectChangedListener mListener;

    public static CutVideoFragment newInstance(int from) {
        CutVideoFragment fragment = new CutVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CutSameFragmentVideoBinding.inflate(inflater, container, false);
        mBinding.fragmentBaseButton.setOnClickListener(v -> playVideoButtonClick());
        return mBinding.getRoot();
    }

    public void setCutData(CutData cutData) {
        if (cutData != null) {
            mCutData = new CutData(cutData);
        }
    }

    public CutData getCutData() {
        return mCutData;
    }

    public void setTimeLine(MeicamTimeline timeline) {
        mTimeline = timeline;
    }

    public void setOnCutRectChangeListener(OnCutRectChangedListener listener) {
        mListener = listener;
    }

    /** Shows the timeline with the crop's rotation. */
    public void initData() {
        if (mBinding == null || mTimeline == null) {
            return;
        }
        EditorEngine.getInstance().connectTimeline(mTimeline, mBinding.fragmentBaseLiveWindow);
        mBinding.fragmentBaseLiveWindow.setRotation(mCutData.getTransformData(ClipCuttingActivityViewModel.KEY_ROTATION));
    }

    public void playVideoButtonClick() {
        EditorEngine engine = EditorEngine.getInstance();
        if (engine.isPlaying()) {
            engine.stop();
        } else if (mTimeline != null) {
            engine.playVideo(engine.getCurrentTimelinePosition(), mTimeline.getDuration());
        }
    }

    public void seekTimeline(long position, int flag) {
        EditorEngine.getInstance().seekTimeline(position, flag);
    }

    public void rotateVideo(float degree) {
        mCutData.putTransformData(ClipCuttingActivityViewModel.KEY_ROTATION, degree);
        if (mBinding != null) {
            mBinding.fragmentBaseLiveWindow.setRotation(degree);
        }
        if (mListener != null) {
            float scale = mCutData.getTransformData(ClipCuttingActivityViewModel.KEY_SCALE);
            mListener.onScaleAndRotate(scale == 0 ? 1f : scale, degree);
        }
    }

    /** ratio: the crop menu's position (0 = free: the whole picture). */
    public void changeCutRectView(int ratio) {
        mCutData.setRatio(ratio);
        if (mBinding == null || mListener == null) {
            return;
        }
        int width = mBinding.fragmentBaseLiveWindow.getWidth();
        int height = mBinding.fragmentBaseLiveWindow.getHeight();
        if (ratio > 0 && ratio <= RATIOS.length && width > 0 && height > 0) {
            float value = RATIOS[ratio - 1];
            if (width / (float) height > value) {
                width = (int) (height * value);
            } else {
                height = (int) (width / value);
            }
        }
        mListener.onSizeChanged(new Point(width, height));
    }

    public void reset() {
        mCutData.putTransformData(ClipCuttingActivityViewModel.KEY_ROTATION, 0f);
        mCutData.putTransformData(ClipCuttingActivityViewModel.KEY_SCALE, 1f);
        if (mBinding != null) {
            mBinding.fragmentBaseLiveWindow.setRotation(0f);
        }
        changeCutRectView(0);
    }

    public interface OnCutRectChangedListener {
        void onScaleAndRotate(float scale, float rotate);

        void onSizeChanged(Point size);
    }
}
