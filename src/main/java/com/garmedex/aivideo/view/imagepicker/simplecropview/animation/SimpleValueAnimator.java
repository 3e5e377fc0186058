/*
 * Contract for a timed animation that can be started with a duration, cancelled, queried and
 * observed through a listener.
 */
package com.garmedex.aivideo.view.imagepicker.simplecropview.animation;

public interface SimpleValueAnimator {

  void startAnimation(long duration);
  void cancelAnimation();
  boolean isAnimationStarted();

  void addAnimatorListener(SimpleValueAnimatorListener animatorListener);
}
