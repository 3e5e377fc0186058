/*
 * Open and closed states of a layout, plus the opening and closing steps between them.
 */
package com.pelnedex.business.view.pop;

public enum LayoutStatus {
    Open, Close, Opening, Closing
}
