package com.prirovio.ttsdk.newapi;

import com.ss.avframework.livestreamv2.core.LiveCore;

/** The settings a LiveCoreEngine is built from. */
public class LiveCoreBuilder extends LiveCore.Builder {
}
