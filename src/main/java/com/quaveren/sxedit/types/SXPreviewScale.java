package com.quaveren.sxedit.types;

/**
 * Preview resolution of the editor, in percent of the output size.
 */
public enum SXPreviewScale {
    Scale25(25), Scale50(50), Scale75(75), Scale100(100);

    private final int mVal;

    SXPreviewScale(int val) {
        mVal = val;
    }

    public int getVal() {
        return mVal;
    }
}
