/*
 * Gives a video clip bean the same fixed neutral answers as the function bean: zero durations and
 * fades, a null name, colour 0, and no dragging or stretching. Animation data looks through to the
 * wrapped object when that object is a MeicamVideoClip. The property effect is taken from the bean
 * first and from the clip only when the bean has none.
 */
package com.sdk.meishesdk.bean.UIBean;

public class BaseVideoClipUIBean extends BaseClipUIBean {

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

    /**
     * The property effect (in/out animation) of the video clip this bean shows (the one set, else
     * the clip's own); null without one.
     */
    @Override
    public com.sdk.meishesdk.bean.MeicamVideoFx getPropertyVideoFx() {
        // Nothing is cached, so each call with no effect set on the bean repeats the lookup on the
        // clip.
        return super.getPropertyVideoFx() == null && getObject() instanceof com.sdk.meishesdk.bean.MeicamVideoClip
                ? ((com.sdk.meishesdk.bean.MeicamVideoClip) getObject()).findPropertyVideoFx() : super.getPropertyVideoFx();
    }

    /**
     * When the wrapped object is a video clip, its animation in point always wins, even over a
     * value set on the bean; otherwise the base value is returned.
     */
    @Override
    public long getAnimationInPoint() {
        return getObject() instanceof com.sdk.meishesdk.bean.MeicamVideoClip
                ? ((com.sdk.meishesdk.bean.MeicamVideoClip) getObject()).getAnimationInPoint() : super.getAnimationInPoint();
    }

    /**
     * Same rule as the in point: a wrapped video clip's animation out point always takes
     * precedence over the base value.
     */
    @Override
    public long getAnimationOutPoint() {
        return getObject() instanceof com.sdk.meishesdk.bean.MeicamVideoClip
                ? ((com.sdk.meishesdk.bean.MeicamVideoClip) getObject()).getAnimationOutPoint() : super.getAnimationOutPoint();
    }
}
