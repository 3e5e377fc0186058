package com.pelnedex.business.viewmodel;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.pelnedex.business.interf.IClipCuttingView;
import com.sdk.common.ui.VideoEditBaseViewModel;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.CutData;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;

/**
 * The crop screen's model: the clip (track, index) of the editor's timeline, its crop (rotation,
 * scale and ratio, read from and written to the clip's "Transform 2D" property fx).
 */
public class ClipCuttingActivityViewModel extends VideoEditBaseViewModel {
    public static final String KEY_ROTATION = "rotationZ";
    public static final String KEY_SCALE = "scaleX";
    private IClipCuttingView mView;
    private MeicamTimeline mTimeline;
    private MeicamVideoClip mClip;
    private CutData mCutData;

    public ClipCuttingActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void preInit() {
    }

    public void setCLipView(IClipCuttingView view) {
        mView = view;
    }

    /** width/height: the timeline's picture size; the clip is (trackIndex, clipIndex). */
    public void intData(int width, int height, int trackIndex, int clipIndex) {
        mTimeline = EditorEngine.getInstance().getCurrentTimeline();
        MeicamVideoTrack track = mTimeline == null ? null : mTimeline.getVideoTrack(trackIndex);
        mClip = track == null ? null : track.getVideoClip(clipIndex);
        mCutData = new CutData();
        if (width > 0 && height > 0) {
            mCutData.setRatioValue(width / (float) height);
        }
        MeicamVideoFx property = mClip == null ? null : mClip.findPropertyVideoFx();
        if (property != null) {
            mCutData.putTransformData(KEY_ROTATION, property.getFloatVal("Rotation", 0f));
            mCutData.putTransformData(KEY_SCALE, property.getFloatVal("Scale X", 1f));
        }
    }

    public MeicamTimeline getTimeline() {
        return mTimeline;
    }

    public CutData getCutData() {
        return mCutData;
    }

    /** The crop frame's new size: the crop keeps its ratio. */
    public void handleCutData(Point size) {
        if (mCutData != null && size != null && size.x > 0 && size.y > 0) {
            mCutData.setRatioValue(size.x / (float) size.y);
        }
    }

    /** Writes the crop the fragment holds into the clip, then leaves the screen. */
    public void addCutEffect() {
        CutData cutData = mView != null && mView.getCutUiView() != null ? mView.getCutUiView().getCutData() : mCutData;
        MeicamVideoFx property = mClip == null ? null : mClip.findPropertyVideoFx();
        if (property == null && mClip != null) {
            property = mClip.appendVideoFx("builtin", MeicamVideoFx.SUB_TYPE_PROPERTY, "Transform 2D");
        }
        if (property != null && cutData != null) {
            float scale = cutData.getTransformData(KEY_SCALE);
            property.setFloatVal("Rotation", cutData.getTransformData(KEY_ROTATION));
            property.setFloatVal("Scale X", scale == 0 ? 1f : scale);
            property.setFloatVal("Scale Y", scale == 0 ? 1f : scale);
        }
        if (mView != null) {
            mView.exit();
        }
    }
}
