/*
 * Declares the single method through which a LoginActivity receives its injected fields.
 */
package com.garmedex.user.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
