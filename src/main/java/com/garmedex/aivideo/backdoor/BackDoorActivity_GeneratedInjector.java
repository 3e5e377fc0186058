/*
 * Declares the member-injection method that fills the injected fields of BackDoorActivity.
 */
package com.garmedex.aivideo.backdoor;

public interface BackDoorActivity_GeneratedInjector {
  void injectBackDoorActivity(BackDoorActivity activity);
}
