/*
 * Show-view message for the volume, tone, audio transition and sound effect views; its action
 * codes start at 9 and skip 10, and it defines no param codes.
 */
package com.pelnedex.business.bean.showview;

public class AudioSv extends Sv {
    //修改音量视图
    public static final int ACTION_SHOW_CHANGE_VOLUME_VIEW = 9;
    //显示音频变调视图
    public static final int ACTION_SHOW_CHANGE_TONE_VIEW = 11;

    //显示音频转场视图
    public static final int ACTION_SHOW_AUDIO_TRANSITION_VIEW = 12;

    //显示音效视图
    public static final int ACTION_SHOW_SOUND_EFFECT = 13;

    public AudioSv(@Sv.IViewTag String toViewTag) {
        super(toViewTag);
    }

}
