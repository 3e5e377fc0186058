/*
 * Holds request parameters as a LiveData whose value is the object itself, so observers are told
 * when componentId, keyword, ruleName or videoRange change. setId and setDisplayPosition only
 * store their value and post nothing, so observers see those two only with the next posted change.
 */
package com.garmedex.marketing.bean;

import androidx.lifecycle.LiveData;

public class WidgetRequestBean2 extends LiveData<WidgetRequestBean2> {
    private String id;
    private String componentId;
    private String displayPosition;
    private String keyword;
    private String ruleName;
    /**
     * Starts as "1" until setVideoRange replaces it.
     */
    private String videoRange = "1";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
        // postValue hands this same instance to observers on the main thread; several calls before
        // that runs deliver one notification carrying the latest field values.
        postValue(this);

    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        postValue(this);

    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
        postValue(this);

    }

    public String getVideoRange() {
        return videoRange;
    }

    public void setVideoRange(String videoRange) {
        this.videoRange = videoRange;
        postValue(this);

    }
}
