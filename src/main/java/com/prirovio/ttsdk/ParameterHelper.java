package com.prirovio.ttsdk;

import com.prirovio.common.Parameter;
import com.ss.avframework.livestreamv2.core.LiveCore;

/** Keeps a stage's settings in a Parameter: filled from the builder at once, written back with setupParameter. */
abstract class ParameterHelper {
    protected final LiveCore.Builder mBuilder;
    protected final Parameter mParameter = new Parameter();

    ParameterHelper(LiveCore.Builder builder) {
        mBuilder = builder;
        fillParameter(builder);
    }

    protected abstract void fillParameter(LiveCore.Builder builder);

    protected abstract void setupParameter(Parameter parameter);
}
