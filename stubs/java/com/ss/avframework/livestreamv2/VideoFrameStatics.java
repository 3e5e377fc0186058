// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2;

import android.os.SystemClock;

import java.util.ArrayDeque;

// Counts add() calls over a sliding window.
public class VideoFrameStatics {
    private final int mWindowMs;
    private final ArrayDeque<Long> mStamps = new ArrayDeque<>();

    public VideoFrameStatics(int windowMs) {
        mWindowMs = windowMs > 0 ? windowMs : 1000;
    }

    public synchronized void add() {
        long now = SystemClock.elapsedRealtime();
        mStamps.addLast(now);
        trim(now);
    }

    public synchronized float getRealRatePerSecond() {
        trim(SystemClock.elapsedRealtime());
        return mStamps.size() * 1000f / mWindowMs;
    }

    private void trim(long now) {
        while (!mStamps.isEmpty() && now - mStamps.peekFirst() > mWindowMs) {
            mStamps.removeFirst();
        }
    }
}
