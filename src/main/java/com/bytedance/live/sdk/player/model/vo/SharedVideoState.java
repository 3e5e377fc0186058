/*
 * Keeps two static progress slots shared across the whole process, one for a single video and one
 * for the live room. Each slot records a vid and a playback time.
 */
package com.bytedance.live.sdk.player.model.vo;

import com.bytedance.live.common.utils.StringUtils;

public class SharedVideoState  {

    public static VideoProgress singleVideoProgress = new VideoProgress();
    public static VideoProgress liveRoomProgress = new VideoProgress();

    public static class VideoProgress {
        private String vid;
        private int curTimeInMills;

        private boolean isUsable;

        /**
         * The time is always stored, but the slot counts as usable only when vid is non-empty.
         * Callers should check isUsable before reading the position.
         */
        public void update(String vid, int curTimeInMills) {
            this.vid = vid;
            this.curTimeInMills = curTimeInMills;

            this.isUsable = !StringUtils.isEmpty(vid);
        }

        public boolean isUsable() {
            return isUsable;
        }

        public String getVid() {
            return vid;
        }

        public int getCurTimeInMills() {
            return curTimeInMills;
        }
    }


}
