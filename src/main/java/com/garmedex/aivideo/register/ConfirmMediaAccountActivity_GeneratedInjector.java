/*
 * Declares the hook through which a ConfirmMediaAccountActivity instance receives its injected
 * dependencies.
 */
package com.garmedex.aivideo.register;

public interface ConfirmMediaAccountActivity_GeneratedInjector {
  void injectConfirmMediaAccountActivity(ConfirmMediaAccountActivity confirmMediaAccountActivity);
}
