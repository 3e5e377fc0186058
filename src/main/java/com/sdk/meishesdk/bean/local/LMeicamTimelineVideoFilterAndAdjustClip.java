package com.sdk.meishesdk.bean.local;

import java.util.LinkedHashMap;
import java.util.Map;

public class LMeicamTimelineVideoFilterAndAdjustClip extends LClipInfo implements Cloneable, java.io.Serializable {
    private String id;
    private String text;
    private Map<String, LMeicamTimelineVideoFxClip> filterAndAdjustClipInfos = new LinkedHashMap<>();

    public LMeicamTimelineVideoFilterAndAdjustClip() {
        super("timelineFilter");
    }
    public LMeicamTimelineVideoFilterAndAdjustClip(String type, String text) {
        super(type);
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, LMeicamTimelineVideoFxClip> getFilterAndAdjustClipInfos() {
        return filterAndAdjustClipInfos;
    }

    public void setFilterAndAdjustClipInfos(Map<String, LMeicamTimelineVideoFxClip> filterAndAdjustClipInfos) {
        this.filterAndAdjustClipInfos = filterAndAdjustClipInfos;
    }
}
