package com.galrarel.meishe.engine;

import com.galrarel.meishe.engine.bean.TimelineData;
import com.meicam.sdk.NvsTimeline;

/**
 * Timeline helpers of the older editor layer (NvsTimeline-based).
 */
public class TimelineUtil {

    private TimelineUtil() {
    }

    /**
     * Makes a timeline built from a template the one the editor's shared draft data describes: the
     * draft takes its video resolution. Nothing happens without a timeline.
     */
    public static void loadTimelineToTemplate(NvsTimeline timeline) {
        if (timeline == null) {
            return;
        }
        TimelineData.getInstance().setVideoResolution(timeline.getVideoRes());
    }
}
