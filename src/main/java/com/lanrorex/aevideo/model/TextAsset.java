/*
 * Text operations that a text asset exposes: reading and setting its text, colour, typeface and
 * stroke, and reading its max.
 */
package com.lanrorex.aevideo.model;

import android.graphics.Typeface;

public interface TextAsset {

    String getText();

    void setTextColor(int textColor);

    void setTypeface(Typeface tf);

    void setText(String text);

    void setStrokeColor(int outlineColor);

    void setStrokeWidth(int strokeWidth);

    int getMax();
}
