// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsAudioClip extends NvsClip {
    private final List<String> fxNames = new ArrayList<>();

    NvsAudioClip(NvsTrack<?> track, String filePath, NvsAVFileInfo fileInfo) {
        super(track, filePath, fileInfo);
    }

    public int getFxCount() {
        return fxNames.size();
    }

    public void appendFx(String fxName) {
        fxNames.add(fxName);
    }

    public boolean removeFx(int index) {
        if (index < 0 || index >= fxNames.size()) {
            return false;
        }
        fxNames.remove(index);
        return true;
    }
}
