package com.pelnedex.business.view.pop;

/**
 * Show and Dismiss are settled states. Showing and Dismissing mark transitions.
 */
public enum PopupStatus {
    Show,Showing, Dismiss,Dismissing
}
