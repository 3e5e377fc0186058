/*
 * Base message telling views, named by the string tags here, what to show. The tags are fixed at
 * construction, and addParam sets the action code and adds params keyed by param type. Check
 * isContainParam before calling getParam, which fails on a missing type.
 */
package com.pelnedex.business.bean.showview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class Sv {

    public static final String DEFAULT = "default";
    public static final String ACTIVITY = "sv_activity";
    public static final String MEDIA_FRAME_LAYOUT = "sv_media_frame_layout";
    public static final String MEDIA_TIMELINE_TRACK_LAYOUT = "sv_media_timeline_track_layout";
    public static final String MEDIA_FUNCTION_LAYOUT = "sv_media_function_layout";
    public static final String MEDIA_OPERATOR_PROGRESS_LAYOUT = "sv_operator_progress_layout";
    private static final String TAG = "Sv";

    /**
     * SOURCE retention means the compiler drops this annotation, so tag strings are not checked at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IViewTag {
    }

    /**
     * Stays -1 until addParam runs, so isContainParam is false for every action code defined in
     * the subclasses, all of which are zero or more.
     */
    protected int actionType = -1;
    protected HashMap<Integer, SvParam<?>> map = new HashMap<>();
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public List<String> toViewTags = new ArrayList<>();

    public Sv(@IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }

    /**
     * A second call replaces the action code but keeps the earlier params, so old params can show
     * up under the new code.
     */
    public void addParam(int actionType, SvParam<?>... params) {

        this.actionType = actionType;
        addParams(params);
    }

    public void addParams(SvParam<?>[] params) {
        if (params != null) {
            for (SvParam<?> param : params) {
                map.put(param.getParamType(), param);
            }
        }
    }

    public int getActionType() {
        return actionType;
    }

    public <T> T getParam(int paramType) {
        return (T) map.get(paramType).getValue();
    }

    /**
     * Example: after addParam(0, p) with p of type 110, isContainParam(0, 110) is true and
     * isContainParam(1, 110) is false.
     */
    public boolean isContainParam(int actionType, int paramType) {
        if (this.actionType != actionType) {
            return false;
        }
        return map.size() > 0 && map.containsKey(paramType);
    }
}
