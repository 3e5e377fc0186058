package com.sdk.meishesdk.utils;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.MeicamVideoTrack;

/**
 * Timeline helpers: the edit resolution for a first clip, engine-aligned sizes, the timeline filter
 * intensity.
 */
public class TimelineUtil {
    /**
     * The long side of an edit resolution.
     */
    public static final int COMPILE_LONG_SIDE = 1280;

    private TimelineUtil() {
    }

    /**
     * The edit resolution for a timeline that starts with filePath: its aspect ratio with the long
     * side COMPILE_LONG_SIDE (720x1280 portrait when the file can't be read), aligned for the engine.
     */
    public static NvsVideoResolution getVideoEditResolutionByClip(String filePath) {
        int width = 720;
        int height = 1280;
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        NvsAVFileInfo info = context == null ? null : context.getAVFileInfo(filePath);
        if (info != null) {
            NvsSize size = info.getVideoStreamDimension(0);
            int rotation = info.getVideoStreamRotation(0);
            if (size != null && size.width > 0 && size.height > 0) {
                width = size.width;
                height = size.height;
                if (rotation == 1 || rotation == 3) {
                    width = size.height;
                    height = size.width;
                }
                if (width >= height) {
                    height = (int) (COMPILE_LONG_SIDE * (float) height / width);
                    width = COMPILE_LONG_SIDE;
                } else {
                    width = (int) (COMPILE_LONG_SIDE * (float) width / height);
                    height = COMPILE_LONG_SIDE;
                }
            }
        }
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = width;
        resolution.imageHeight = height;
        resolution.imagePAR = new NvsRational(1, 1);
        return alignedResolution(resolution);
    }

    /**
     * The engine wants the width a multiple of 4 and the height a multiple of 2.
     */
    public static NvsVideoResolution alignedResolution(NvsVideoResolution resolution) {
        if (resolution == null) {
            return null;
        }
        resolution.imageWidth = alignedData(resolution.imageWidth, 4);
        resolution.imageHeight = alignedData(resolution.imageHeight, 2);
        return resolution;
    }

    private static int alignedData(int data, int num) {
        return data - data % num;
    }

    /**
     * Sets the clip filter intensity of every clip of the main track.
     */
    public static void changeTimelineFilterIntensity(MeicamTimeline timeline, float intensity) {
        if (timeline == null) {
            return;
        }
        MeicamVideoTrack track = timeline.getVideoTrack(0);
        if (track == null) {
            return;
        }
        for (int i = 0; i < track.getClipCount(); i++) {
            MeicamVideoClip clip = track.getVideoClip(i);
            MeicamVideoFx filter = clip == null ? null : clip.getVideoFxByType(MeicamVideoFx.SUB_TYPE_CLIP_FILTER);
            if (filter != null) {
                filter.setIntensity(intensity);
            }
        }
    }
}
