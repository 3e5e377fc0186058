// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import com.ss.avframework.capture.video.VideoCapturer;

public class MediaEngineFactory {
    public static MediaEngineFactory create() {
        return new MediaEngineFactory();
    }

    // The SDK licence (e.g. "live_push") is never granted by the stand-in; 1 would mean valid.
    public static int checkLicense(String feature) {
        return 0;
    }

    public VideoTrack createVideoTrack(VideoCapturer capturer, String name) {
        return new VideoTrack(name);
    }

    public MediaEncodeStream createMediaEncodeStream(VideoEncoderFactory videoEncoderFactory,
                                                     AudioEncoderFactory audioEncoderFactory,
                                                     Transport transport) {
        return new MediaEncodeStream(transport);
    }

    public void release() {
    }
}
