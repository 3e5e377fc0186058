/*
 * Receives start, per-frame scale updates and finish events from a SimpleValueAnimator.
 */
package com.garmedex.aivideo.view.imagepicker.simplecropview.animation;

public interface SimpleValueAnimatorListener {

  void onAnimationStarted();
  void onAnimationUpdated(float scale);
  void onAnimationFinished();
}
