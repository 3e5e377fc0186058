/*
 * Op subclass with the ids for the audio actions: adding music, recording or analysis, the
 * recording lifecycle (start, progress, fail, stop), tone change, fade transitions, volume, sound
 * effect and mute. Parameters carry record id, file path, wave, duration, failure message,
 * progress data, tone item, fade in and out, volume, effect and the all-mute flag.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class AudioOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_ADD_MUSIC = 0;
    public static final int ACTION_ADD_AUDIO_RECORD = 1;
    public static final int ACTION_ADD_AUDIO_ANALYSIS = 2;
    public static final int ACTION_AUDIO_RECORD_START = 3;
    public static final int ACTION_AUDIO_RECORD_PROCESS = 4;
    public static final int ACTION_AUDIO_RECORD_FAIL = 5;
    public static final int ACTION_AUDIO_RECORD_STOP = 6;
    public static final int ACTION_SET_CHANGE_TONE = 7;
    public static final int ACTION_SET_AUDIO_TRANSITION = 8;
    /**
     * Action ids are not contiguous: 9 is unused, and sound effect and mute sit at 30 and 31,
     * declared out of order; lookups compare only the number.
     */
    public static final int ACTION_SET_VOLUME = 10;
    public static final int ACTION_MUTE_STATE = 31;
    public static final int ACTION_SET_SOUND_EFFECT = 30;

    /**************************************parameter**********************************************/
    public static final int PARAM_AUDIO_RECORD_ID = 110;
    public static final int PARAM_AUDIO_RECORD_FILEPATH = 111;
    public static final int PARAM_AUDIO_RECORD_WAVE = 112;
    public static final int PARAM_AUDIO_RECORD_DURATION = 113;
    public static final int PARAM_AUDIO_RECORD_FAIL_MSG = 114;
    public static final int PARAM_AUDIO_RECORD_PROCESS_MOVE_TIME = 115;
    public static final int PARAM_AUDIO_RECORD_PROCESS_BEAN = 116;
    /**
     * This value and the two after it equal ids used by the recording parameters above; lookups
     * compare only the number, so within one action either name reads and writes the same entry.
     */
    public static final int PARAM_SET_CHANGE_TONE_ITEM = 115;
    public static final int PARAM_SET_AUDIO_TRANSITION_FACE_IN = 116;
    public static final int PARAM_SET_AUDIO_TRANSITION_FACE_OUT = 117;
    public static final int PARAM_AUDIO_VOLUME = 118;
    public static final int PARAM_AUDIO_SOUND_EFFECT = 119;
    public static final int PARAM_AUDIO_ALL_MUTE = 120;


    /**
     * Adds no state; both tags go straight to Op.
     */
    public AudioOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
