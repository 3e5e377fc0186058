/*
 * Op subclass that defines the action and parameter ids for saving, cancelling, recovering and
 * initially recovering an operation, and for showing or hiding backup state.
 */
package com.pelnedex.business.bean.operator.backup;

import com.pelnedex.business.bean.operator.Op;

public class BackupOp extends Op {

    public static final int ACTION_SAVE_OPERATION = 0;

    public static final int ACTION_CANCEL_OPERATION = 1;

    public static final int ACTION_RECOVER_OPERATION = 2;

    public static final int ACTION_SHOW_HIDE_BACKUP = 3;

    public static final int ACTION_RECOVER_INIT_OPERATION = 4;

    /**************************************parameter**********************************************/

    public static final int PARAM_IS_SHOW = 110;
    public static final int PARAM_TAG = 111;

    /**
     * Both tags go straight to Op; this class adds no state of its own, only constants.
     */
    public BackupOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }
}
