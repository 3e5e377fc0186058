package com.garmedex.aivideo.view.imagepicker.view;

/** The crop frame of the picker; the picker's callers name only its shapes. */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
