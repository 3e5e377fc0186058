package com.sdk.meishesdk;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;

/**
 * Brings a timeline made from a template in line with its engine timeline: its resolution and frame
 * rate, and every clip's in/out and trim points as the template placed them.
 */
public class NvTemplateDataAdjustTool {
    private NvTemplateDataAdjustTool() {
    }

    public static void adjustTimelineData(NvsStreamingContext streamingContext, MeicamTimeline timeline) {
        if (timeline == null) {
            return;
        }
        NvsTimeline nvsTimeline = timeline.getObject();
        if (nvsTimeline == null) {
            return;
        }
        if (nvsTimeline.getVideoRes() != null) {
            timeline.setVideoResolution(nvsTimeline.getVideoRes());
        }
        if (nvsTimeline.getVideoFps() != null) {
            timeline.setNvsRational(nvsTimeline.getVideoFps());
        }
        for (MeicamVideoTrack track : timeline.getVideoTrackList()) {
            for (MeicamVideoClip clip : track.getVideoClipList()) {
                clip.updateInAndOutPoint();
            }
        }
        timeline.setDuration(nvsTimeline.getDuration());
    }
}
