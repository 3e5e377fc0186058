package com.prirovio.ttsdk.newapi;

import com.ss.avframework.livestreamv2.core.LiveCore;

/** A push engine over a LiveCore. */
public abstract class BaseLiveCoreEngine {
    public abstract void release();

    public abstract void pause();

    public abstract void resume();

    public abstract LiveCore getLiveCore();
}
