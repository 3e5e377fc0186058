/*
 * Declares one method that receives an H5VideoPlayerActivity to inject.
 */
package com.garmedex.loadh5page.activity;

public interface H5VideoPlayerActivity_GeneratedInjector {
  void injectH5VideoPlayerActivity(H5VideoPlayerActivity h5VideoPlayerActivity);
}
