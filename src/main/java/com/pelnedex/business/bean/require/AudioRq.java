/*
 * Declares audio request action codes 0 to 4, with constructors for an action alone or an action
 * plus parameters.
 */
package com.pelnedex.business.bean.require;

public class AudioRq extends Rq{

    /**
     * Declared first but numbered 1; the constant after it is 0.
     */
    public static final int ACTION_GET_AUDIO_NUMBER = 1;

    public static final int ACTION_GET_AUDIO_INFO_FOR_LINE = 0;

    public static final int ACTION_GET_SELECT_AUDIO_CLIP_VOLUME = 2;

    public static final int ACTION_GET_SELECT_AUDIO_CLIP_TONE_ITEM = 3;

    public static final int ACTION_GET_SELECT_AUDIO_CLIP_TRANSITION = 4;

    public AudioRq(int action) {
        super(action);
    }

    @SafeVarargs
    public AudioRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
