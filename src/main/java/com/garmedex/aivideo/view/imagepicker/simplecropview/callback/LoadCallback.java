package com.garmedex.aivideo.view.imagepicker.simplecropview.callback;

/**
 * Signals a finished load with no value; failures go through onError.
 */
public interface LoadCallback extends Callback {

  /**
   * Called when the image has been loaded.
   */
  void onSuccess();
}
