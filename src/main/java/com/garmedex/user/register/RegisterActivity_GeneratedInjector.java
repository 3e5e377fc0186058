/*
 * Declares the single method through which a RegisterActivity receives its injected fields.
 */
package com.garmedex.user.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
