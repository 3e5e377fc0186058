package com.lanrorex.aevideo.model;

/**
 * Width and height of an asset or of the template, in template pixels.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
