/*
 * Contract for a floating view: expose its View, show or hide it, and accept a click listener.
 */
package com.garmedex.aivideo.authorWindowView.flow_view;

import android.view.View;

public interface IFloatingView {
    View getView();

    void show();

    void hide();

    void setOnClickListener(DkFloatingView.ViewClickListener listener);
}
