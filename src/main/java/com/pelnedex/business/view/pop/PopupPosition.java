package com.pelnedex.business.view.pop;

/**
 * Description: 弹窗相对于targetView的位置，在左边、右边、上边还是下边
 */
public enum PopupPosition {
    /**
     * Four sides only. There is no centered or automatic value.
     */
    Left, Right, Top, Bottom
}
