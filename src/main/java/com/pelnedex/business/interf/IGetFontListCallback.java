package com.pelnedex.business.interf;

/**
 * Outcome of loading the caption font list: onNext when the editor can go on; onError when the
 * forced font download failed; onBack when the screen is to be left after the download.
 */
public interface IGetFontListCallback {
    void onNext();

    default void onError() {
    }

    default void onBack() {
    }
}
