package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LMeicamVideoTrack extends LTrackInfo implements Cloneable, java.io.Serializable {
    @SerializedName("clipInfos")
    private List<LMeicamVideoClip> videoClipList = new ArrayList<>();
    @SerializedName("transitions")
    private List<LMeicamTransition> transitionInfoList = new ArrayList<>();

    public LMeicamVideoTrack(int index) {
        super("videoTrack", index);
    }
    /**
     * From a draft track: its clips in order; a clip's transition becomes the transition after it.
     */
    public LMeicamVideoTrack(com.sdk.aftvideosdk.AftVideoTrack track) {
        super("videoTrack", track.getTrackIndex());
        setIsMute(track.isMute());
        setVolume(track.getVolume());
        for (com.sdk.aftvideosdk.AftVideoClip clip : track.getVideoClips()) {
            int index = videoClipList.size();
            videoClipList.add(new LMeicamVideoClip(index, clip));
            if (clip.getTransition() != null) {
                transitionInfoList.add(new LMeicamTransition(index, clip.getTransition()));
            }
        }
    }

    public List<LMeicamVideoClip> getVideoClipList() {
        return videoClipList;
    }

    public List<LMeicamTransition> getTransitionInfoList() {
        return transitionInfoList;
    }
}
