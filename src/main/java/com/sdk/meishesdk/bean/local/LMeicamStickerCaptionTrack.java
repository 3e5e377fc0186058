/*
 * Keeps a base track of type "stickerCaptionTrack" plus a live clip list that Gson writes under
 * "clipInfos".
 */
package com.sdk.meishesdk.bean.local;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸字幕轨道类
 */
public class LMeicamStickerCaptionTrack extends LTrackInfo implements Cloneable {

    @SerializedName("clipInfos")
    private List<LClipInfo> clipInfoList = new ArrayList<>();

    public LMeicamStickerCaptionTrack(int trackIndex) {
        super("stickerCaptionTrack",trackIndex);
    }

    public List<LClipInfo> getClipInfoList() {
        return clipInfoList;
    }

}
