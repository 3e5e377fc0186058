/*
 * Parameter set for one action, keyed by each parameter's own type id, so a later parameter with
 * the same id replaces the earlier one.
 */
package com.pelnedex.business.bean.operator;

import android.util.Log;

import java.util.HashMap;

public class OpAction {

    private static final String TAG = "OpAction";
    private HashMap<Integer, OpParam> map = new HashMap<>();

    public OpAction(OpParam[] params) {
        addParams(params);
    }

    public OpParam getParamType(int paramType) {
        return map.get(paramType);
    }

    public boolean isNotEmpty() {
        return !map.isEmpty();
    }

    public void addParams(OpParam[] params) {
        // A null array is skipped, which is how actions without parameters are built; a null
        // element inside the array throws NullPointerException.
        if (params != null) {
            for (OpParam p : params) {
                map.put(p.getParamType(), p);
            }
        }
        Log.i(TAG, "addParams: ");
    }

    public boolean isContaionParam(int paramType) {
        return map.size() > 0 && map.containsKey(paramType);
    }

}
