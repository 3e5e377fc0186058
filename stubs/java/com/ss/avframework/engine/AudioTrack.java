// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import java.util.UUID;

public class AudioTrack {
    private final String mId = UUID.randomUUID().toString();

    public String id() {
        return mId;
    }

    public void release() {
    }
}
