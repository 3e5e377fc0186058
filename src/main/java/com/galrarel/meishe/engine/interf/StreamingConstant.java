/*
 * Holds int constants 0 and 1 naming the two video clip types.
 */
package com.galrarel.meishe.engine.interf;

public interface StreamingConstant {

    class VideoClipType {
        //Video clip type
        public static final int VIDEO_CLIP_TYPE_AV = 0;
        //Picture type
        public static final int VIDEO_CLIP_TYPE_IMAGE = 1;
    }

}
