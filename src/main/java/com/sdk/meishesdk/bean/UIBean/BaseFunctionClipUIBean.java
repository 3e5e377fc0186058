/*
 * Gives a base clip bean fixed neutral answers: subtype 0, zero durations and fades, a null
 * display name, background colour 0, and no dragging or stretching past its length. The setters
 * for duration, display name and original duration discard their input, so a later getter still
 * returns the fixed value.
 */
package com.sdk.meishesdk.bean.UIBean;

public class BaseFunctionClipUIBean extends BaseClipUIBean {

    @Override
    public int getSubType() {
        return 0;
    }

    @Override
    public void setDuration(long duration) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getFadeIn() {
        return 0;
    }

    @Override
    public long getFadeOut() {
        return 0;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public void setDisplayName(String name) {

    }

    @Override
    public void setOriginalDuration(long duration) {

    }

    @Override
    public long getOriginalDuration() {
        return 0;
    }

    @Override
    public boolean canExceedLength() {
        return false;
    }

    @Override
    public boolean canDrag() {
        return false;
    }

    @Override
    public int getBackGroundColor() {
        return 0;
    }

}
