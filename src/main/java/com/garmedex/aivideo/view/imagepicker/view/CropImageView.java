package com.garmedex.aivideo.view.imagepicker.view;

/** The crop frame's settings the picker keeps (the picker in this app does not crop on screen). */
public class CropImageView {
    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
