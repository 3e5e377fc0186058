package com.garmedex.aivideo.view.imagepicker.simplecropview.callback;

import android.net.Uri;

/**
 * Receives the Uri the image was written to; failures go through onError.
 */
public interface SaveCallback extends Callback {

  /**
   * Called when the image has been saved.
   *
   * @param uri Uri of the saved image.
   */
  void onSuccess(Uri uri);
}
