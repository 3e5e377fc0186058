// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.filter;

import com.ss.avframework.engine.VideoProcessor;

// Applies no filter: keeps the switches the app sets.
public class FilterManager extends VideoProcessor {
    private boolean mEnable;
    private boolean mForceOutput2DTex;

    public void enable(boolean enable) {
        mEnable = enable;
    }

    public void forceOutput2DTex(boolean force) {
        mForceOutput2DTex = force;
    }
}
