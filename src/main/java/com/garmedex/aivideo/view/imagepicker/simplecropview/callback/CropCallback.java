package com.garmedex.aivideo.view.imagepicker.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Delivers the cropped Bitmap on success; failures go through onError.
 */
public interface CropCallback extends Callback {

  /**
   * Called when cropped image is ready.
   *
   * @param cropped cropped bitmap object.
   */
  void onSuccess(Bitmap cropped);
}
