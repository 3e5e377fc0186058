/*
 * Holds one audio track as a serializable model: the index, volume and type kept by the base track
 * class, plus lists of transitions and audio clips that Gson writes under the keys "transitions"
 * and "clipInfos". A track is built either empty from an index or by copying an AftAudioTrack,
 * which wraps each of that track's clips in an LMeicamAudioClip. The getters return the lists
 * themselves, so callers that edit them change the track's state directly.
 */
package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;
import com.sdk.aftvideosdk.AftAudioClip;
import com.sdk.aftvideosdk.AftAudioTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LMeicamAudioTrack extends LTrackInfo implements Cloneable, Serializable {

    @SerializedName("transitions")
    private List<LMeicamTransition> mTransitionInfoList = new ArrayList<>();
    @SerializedName("clipInfos")
    private List<LMeicamAudioClip> audioClipList = new ArrayList<>();

    public LMeicamAudioTrack(int trackIndex) {
        super("audioTrack",trackIndex);
    }


    public LMeicamAudioTrack(AftAudioTrack aftAudioTrack) {
        setIndex(aftAudioTrack.getTrackIndex());
        setVolume(aftAudioTrack.getVolume());
        setType("audioTrack");
        // A null clip list from the source leaves the empty list created at the field declaration.
        if (aftAudioTrack.getAudioClips() != null) {
            audioClipList = new ArrayList<>();
            for (AftAudioClip audioClip : aftAudioTrack.getAudioClips()) {
                // Each clip's index is the list size just before it is added, so clips are
                // numbered 0, 1, 2 in the order the source returns them.
                LMeicamAudioClip localAudioClip = new LMeicamAudioClip(audioClipList.size(), audioClip);
                audioClipList.add(localAudioClip);
            }
        }
    }

    /*
     * Gets the list of transition information for the audio track.
     */
    public List<LMeicamTransition> getTransitionInfoList() {
        return mTransitionInfoList;
    }

    /*
     * Sets the list of transition information for the audio track.
     */
    public void setTransitionInfoList(List<LMeicamTransition> transitionInfoList) {
        this.mTransitionInfoList = transitionInfoList;
    }

    /*
     * Gets the audio clip list in the audio track.
     */
    public List<LMeicamAudioClip> getAudioClipList() {
        return audioClipList;
    }
}
