// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** Holds audio, or the sound of video files. */
public class NvsAudioTrack extends NvsTrack<NvsAudioClip> {
    NvsAudioTrack(NvsTimeline timeline) {
        super(timeline);
    }

    @Override
    NvsAudioClip newClip(String filePath, NvsAVFileInfo info) {
        return new NvsAudioClip(this, filePath, info);
    }

    @Override
    boolean accepts(NvsAVFileInfo info) {
        return info.getAVFileType() != NvsAVFileInfo.AV_FILE_TYPE_IMAGE;
    }

    @Override
    public int getIndex() {
        return timeline.audioTracks.indexOf(this);
    }
}
