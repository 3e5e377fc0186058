package com.prirovio.live.player;

/** The live player's default monitor: the same upload as the SDK's. */
public class DefaultAppLogMonitor extends com.prirovio.live.DefaultAppLogMonitor {
}
