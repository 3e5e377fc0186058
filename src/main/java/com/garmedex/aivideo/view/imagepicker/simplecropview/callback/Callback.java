package com.garmedex.aivideo.view.imagepicker.simplecropview.callback;

/**
 * Shared error hook; each subinterface adds its own onSuccess signature.
 */
public interface Callback {

  /**
   * Raised an error
   * @param e exception which caused error
   */
  void onError(Throwable e);
}
