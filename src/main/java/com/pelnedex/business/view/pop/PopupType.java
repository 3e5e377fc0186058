package com.pelnedex.business.view.pop;

/**
 * Five popup kinds. The enum carries no behavior of its own.
 */
public enum  PopupType {
    Center,Bottom,AttachView,ImageViewer, Position
}
