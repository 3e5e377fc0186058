/*
 * Carries one query: an action code fixed at construction, params keyed by their param type, and a
 * result slot. The handler stores its answer with setResult, and the caller reads it with
 * getResult, which gives null until then.
 */
package com.pelnedex.business.bean.require;

import java.util.HashMap;

public abstract class Rq {
    private static final String TAG = "Rq";
    protected int actionType = -1;
    /**
     * A later param with the same type replaces the earlier one.
     */
    protected HashMap<Integer, RqParam<?>> map = new HashMap<>();
    protected RqResult result;

    public Rq(int actionType) {
        this.actionType = actionType;
    }

    public Rq(int actionType, RqParam<?>... params) {
        this.actionType = actionType;
        addParams(params);
    }

    public void addParams(RqParam<?>[] params) {
        if (params != null) {
            for (RqParam<?> param : params) {
                map.put(param.getParamType(), param);
            }
        }
    }

    public int getActionType() {
        return actionType;
    }

    public <T> T getParam(int paramType) {
        // Throws NullPointerException when this type was never added, so check isContainParam
        // first.
        return (T) map.get(paramType).getValue();
    }

    public boolean isContainParam(int paramType) {
        return map.size() > 0 && map.containsKey(paramType);
    }

    public <T> T getResult() {
        if (null == result){
            return null;
        }
        return (T) result.getResult();
    }

    public <T> void setResult(T result) {
        this.result = new RqResult<>(result);
    }
}
