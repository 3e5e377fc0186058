/*
 * Declares the one method through which a DataAuthActivity instance gets its injected
 * dependencies.
 */
package com.garmedex.user.auth;

public interface DataAuthActivity_GeneratedInjector {
  void injectDataAuthActivity(DataAuthActivity dataAuthActivity);
}
