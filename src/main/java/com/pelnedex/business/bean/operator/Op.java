/*
 * Carries one message between views: a source and a target view tag, plus a map from action id to
 * an OpAction that holds that action's parameters. The sender calls addParam to record actions and
 * values. The receiver checks isContainAction or isContainParam and reads values with getParam.
 * Subclasses add only id constants; all storage lives here.
 */
package com.pelnedex.business.bean.operator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public abstract class Op {

    /**
     * Lets lint check that tag arguments are among the listed constants; with source retention
     * nothing is checked at run time.
     */
    @androidx.annotation.StringDef({
            Op.ACTIVITY,
            Op.MEDIA_FUNCTION_LAYOUT,
            Op.MEDIA_TIMELINE_TRACK_LAYOUT,
            Op.ALL_CHILD_LAYOUT,
            Op.MEDIA_FRAME_LAYOUT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface IViewTag {
    }

    //activity
    public static final String ACTIVITY = "activity";
    public static final String MEDIA_FUNCTION_LAYOUT = "op_media_function_layout";
    //主时间线
    public static final String MEDIA_TIMELINE_TRACK_LAYOUT = "op_media_timeline_track_layout";
    //预览和多个子时间线
    public static final String MEDIA_FRAME_LAYOUT = "op_media_frame_layout";

    //子时间线
    public static final String ALL_CHILD_LAYOUT = "all_child_layout";

    /**
     * These defaults are overwritten by the constructor, which each subclass shown calls.
     */
    public String fromViewTag = ACTIVITY;
    public String toViewTag = ACTIVITY;

    /**
     * Keyed by action id, and each action keeps its own parameter map, so a parameter id only has
     * to be unique within one action.
     */
    private final HashMap<Integer, OpAction> actions = new HashMap<>();

    public Op(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        this.fromViewTag = fromViewTag;
        this.toViewTag = toViewTag;
    }

    public void setToViewTag(@IViewTag String toViewTag) {
        this.toViewTag = toViewTag;
    }

    //set parameter.
    public <T> void addParam(int actionType, OpParam... params) {
        // The first call for an action creates it; later calls merge into it, and a parameter
        // whose id is already present replaces the old one.
        if (!actions.containsKey(actionType)) {
            actions.put(actionType, new OpAction(params));
        } else {
            actions.get(actionType).addParams(params);
        }
    }

    //If you execute ACTION without parameters.
    public <T> void addParam(int actionType) {
        // Replaces any existing entry for this action with an empty one, so parameters added
        // earlier are dropped.
        actions.put(actionType, new OpAction(null));
    }

    //get parameter data.
    public <T> T getParam(int actionType, int paramType) {
        OpAction op = actions.get(actionType);
        if (op != null) {
            if (op.getParamType(paramType) != null) {
                // Unchecked cast: the caller's target type decides T, so a type mismatch fails
                // with ClassCastException at the caller's assignment, not here.
                return (T) op.getParamType(paramType).getValue();
            }
        }
        // Null when either the action or the parameter is absent.
        return null;
    }

    //Whether there is this operation.
    public boolean isContainAction(int actionType) {
        return actions.containsKey(actionType);
    }

    public boolean isContainParam(int actionType) {
        if (actions.get(actionType) == null) {
            return false;
        }
        // An action added through the no-parameter addParam gives false here, even though
        // isContainAction gives true for it.
        return actions.get(actionType).isNotEmpty();
    }

    public boolean isContainParam(int actionType, int paramType) {
        if (actions.get(actionType) == null) {
            return false;
        }
        return actions.get(actionType).isContaionParam(paramType);
    }
}
