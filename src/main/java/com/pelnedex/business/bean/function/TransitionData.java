package com.pelnedex.business.bean.function;

/**
 * The transition shown between two main-track clips in the timeline: the uuid of its package
 * ("" when the clips have none).
 */
public class TransitionData {
    private String uuid;

    public TransitionData(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
