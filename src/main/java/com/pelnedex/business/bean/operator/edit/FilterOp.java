/*
 * Declares integer codes for filter operations: action codes 1 to 4 and parameter keys 110 to 117,
 * with a constructor that forwards both tags unchanged to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class FilterOp extends Op{

    public static final int ACTION_SET_FILTER_ITEM = 1 ;

    public static final int ACTION_SET_FILTER_INTENSITY = 2 ;

    public static final int ACTION_SET_FILTER_IS_APPLY_ALL = 3;

    public static final int ACTION_UPDATE_FILTER_LIST = 4;

    /**
     * Parameter keys start at 110, above every action code in this class, so an action value and a
     * key never share a number here.
     */
    public static final int PARAM_IS_PIP = 110;

    public static final int PARAM_FILTER_ITEM = 111;

    public static final int PARAM_FILTER_ITEM_DESC = 112;

    public static final int PARAM_FILTER_INTENSITY = 113;

    public static final int PARAM_FILTER_APPLY_ALL = 114;

    public static final int PARAM_SELET_VIEW_IS_SHOW_APPLY = 115;

    public static final int PARAM_NEED_FILTER_LIST = 116;

    public static final int PARAM_IS_REPLACE_EDIT = 117;

    public FilterOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
