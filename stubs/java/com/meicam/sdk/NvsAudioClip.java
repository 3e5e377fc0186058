// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {
    NvsAudioClip(NvsTrack<?> track, String filePath, NvsAVFileInfo fileInfo) {
        super(track, filePath, fileInfo);
    }
}
