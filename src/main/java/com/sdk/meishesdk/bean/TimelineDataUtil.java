/*
 * Static helpers between the Meicam timeline beans and the streaming SDK. They refresh the clips
 * of one track chosen by kind, wrap an SDK video clip together with its source file's displayed
 * size, fetch a caption or sticker from the editor, and compute an export height from a short side
 * and an aspect flag. The methods share no state, so they can be called in any order.
 */
package com.sdk.meishesdk.bean;

import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoClip;

public class TimelineDataUtil {

    /**
     * Calls loadDataFromObject on every clip of one track, with the track chosen by kind.
     * timelineVideoFx picks the timeline effect tracks; sticker, caption and compound_caption pick
     * the sticker/caption tracks; video or image picks the video tracks; audio picks the audio
     * tracks. An unknown kind, or a trackIndex at or beyond the matching track count, does
     * nothing.
     */
    public static void updateData(MeicamTimeline timeline, int trackIndex, String kind) {
        if ("timelineVideoFx".equals(kind)) {
            int timelineFxTrackCount = timeline.getTimelineFxTrackCount();
            if (timelineFxTrackCount > trackIndex) {
                MeicamTimelineVideoFxTrack timelineEffectTrack = timeline.getTimelineEffectTrack(trackIndex);
                int videoFxClipCount = timelineEffectTrack.getClipCount();
                if (videoFxClipCount > 0) {
                    for (int j = 0; j < videoFxClipCount; j++) {
                        MeicamTimelineVideoFxClip clipInfo1 = timelineEffectTrack.getClip(j);
                        clipInfo1.loadDataFromObject();
                    }
                }
            }
        } else if ("sticker".equals(kind) ||
                "compound_caption".equals(kind) ||
                "caption".equals(kind)
        ) {
            int stickerCaptionTrackCount = timeline.getStickerCaptionTrackCount();
            // Logs the track count and the requested index before the range check.
            Log.i("TAG", "moveChildClip updateData: " + stickerCaptionTrackCount + " " + trackIndex);
            if (stickerCaptionTrackCount > trackIndex) {
                MeicamStickerCaptionTrack stickCaptionTrack = timeline.findStickCaptionTrack(trackIndex);
                int stickerCaptionClipCount = stickCaptionTrack.getClipCount();
                if (stickerCaptionClipCount > 0) {
                    for (int j = 0; j < stickerCaptionClipCount; j++) {
                        ClipInfo clipInfo = stickCaptionTrack.getCaptionStickerClip(j);
                        Log.i("TAG", "moveChildClip updateData: clip:" + clipInfo.getInPoint() + " " +
                                "" + clipInfo.getOutPoint());
                        clipInfo.loadDataFromObject();
                    }
                }
            }
        } else if ("video".equals(kind) || "image".equals(kind)) {
            int videoTrackCount = timeline.videoTrackCount();
            if (videoTrackCount > trackIndex) {
                MeicamVideoTrack videoTrack = timeline.getVideoTrack(trackIndex);
                int videoClipCount = videoTrack.getClipCount();
                if (videoClipCount > 0) {
                    for (int j = 0; j < videoClipCount; j++) {
                        ClipInfo clipInfo = videoTrack.getVideoClip(j);
                        clipInfo.loadDataFromObject();
                    }
                }
            }
        } else if ("audio".equals(kind)) {
            int audioTrackCount = timeline.getAudioTrackCount();
            if (audioTrackCount > trackIndex) {
                MeicamAudioTrack audioTrack = timeline.getAudioTrack(trackIndex);
                int audioClipCount = audioTrack.getClipCount();
                if (audioClipCount > 0) {
                    for (int j = 0; j < audioClipCount; j++) {
                        ClipInfo clipInfo = audioTrack.getAudioClip(j);
                        clipInfo.loadDataFromObject();
                    }
                }
            }
        }
    }

    /**
     * Wraps the SDK clip as a MeicamVideoClip of kind video and records the displayed width and
     * height of the source's first video stream. If the file info cannot be read, the original
     * size is left unset. outPoint is taken from the clip in both cases.
     */
    public static MeicamVideoClip createVideoClip(NvsVideoClip clip, String videoPath,
                                                  boolean has720pWatermark) {
        MeicamVideoClip videoClip = new MeicamVideoClip(clip, "video");
        NvsAVFileInfo fileInfo = NvsStreamingContext.getInstance().getAVFileInfo(videoPath);
        if (fileInfo != null) {
            NvsSize dimension = fileInfo.getVideoStreamDimension(0);
            int rotation = fileInfo.getVideoStreamRotation(0);
            // rotation 1 and 3 are 90 and 270 degrees: width and height swap
            if (rotation == 1
                    || rotation == 3) {
                videoClip.setOriginalWidth(dimension.height);
                videoClip.setOriginalHeight(dimension.width);
            } else {
                videoClip.setOriginalWidth(dimension.width);
                videoClip.setOriginalHeight(dimension.height);
            }
        }
        videoClip.outPoint = clip.getOutPoint();
        return videoClip;
    }

    /**
     * Height to compile at so that the shorter side is {@code shortSide}, from the aspect-ratio
     * mode (the engine's AspectRatio flags: 4 = 9:16, 16 = 3:4, 64 = 9:18, 1024 = 9:21 are portrait;
     * the others are landscape or square, whose height is the shorter side).
     */
    /**
     * The caption, compound caption or sticker at inPoint on the sticker/caption track trackIndex of
     * the editor's timeline.
     */
    public static ClipInfo<?> getStickerCaptionData(int trackIndex, long inPoint) {
        return com.sdk.meishesdk.EditorEngine.getInstance().getCaptionStickerData(trackIndex, inPoint);
    }

    /**
     * Each formula multiplies before dividing and ends with /2*2, which drops the last bit so the
     * height is even. With flag 4, shortSide 1080 gives 17280/9 = 1920, and shortSide 721 gives
     * 11536/9 = 1281, rounded down to 1280. Flag 64 doubles, which is already even. The default
     * case returns shortSide unchanged, odd or not.
     */
    public static int getCustomHeight(int shortSide, int makeRatio) {
        switch (makeRatio) {
            case 4: return shortSide * 16 / 9 / 2 * 2;
            case 16: return shortSide * 4 / 3 / 2 * 2;
            case 64: return shortSide * 2;
            case 1024: return shortSide * 21 / 9 / 2 * 2;
            default: return shortSide;
        }
    }
}
