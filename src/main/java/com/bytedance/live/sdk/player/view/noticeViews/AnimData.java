/*
 * Holds one queued notice for AnimNoticeView, either an award or a custom notice, tagged by type.
 * It carries the slide-in, hold and slide-out durations in milliseconds: awards hold for 3000,
 * custom notices for 2000, and both slide for 200.
 */
package com.bytedance.live.sdk.player.view.noticeViews;

import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;

public class AnimData {

    public static int TYPE_AWARD_NOTICE = 1;
    public static int TYPE_CUSTOM_NOTICE = 2;


    public Award award;
    public CustomNotice customNotice;

    public int type;

    public int stayAnimTime;
    public int inAnimTime = 200;
    public int outAnimTime = 200;

    public AnimData(Award award) {
        this.award = award;
        type = TYPE_AWARD_NOTICE;
        stayAnimTime = 3000;
    }

    public AnimData(CustomNotice customNotice) {
        this.customNotice = customNotice;
        type = TYPE_CUSTOM_NOTICE;
        stayAnimTime = 2000;
    }

}
