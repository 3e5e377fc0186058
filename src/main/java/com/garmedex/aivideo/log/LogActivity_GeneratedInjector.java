/*
 * Declares the method through which Hilt injects dependencies into a LogActivity instance.
 */
package com.garmedex.aivideo.log;

public interface LogActivity_GeneratedInjector {
  void injectLogActivity(LogActivity logActivity);
}
