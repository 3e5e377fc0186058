/*
 * Entry point Hilt uses to inject FhlHostActivity's members.
 */
package com.garmedex.aivideo.host;

public interface FhlHostActivity_GeneratedInjector {
  void injectFhlHostActivity(FhlHostActivity fhlHostActivity);
}
