// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.mixer.VideoMixer;

public interface IVideoSourceManager {
    void start();

    void stop();

    int getTrackId();

    IVideoCapture getVideoCapture();

    void setMixerDescription(VideoMixer.VideoMixerDescription description);

    void release();
}
