/*
 * Declares the one method through which a ChangePassWordActivity instance gets its injected
 * dependencies.
 */
package com.garmedex.user.change_password;

public interface ChangePassWordActivity_GeneratedInjector {
  void injectChangePassWordActivity(ChangePassWordActivity changePassWordActivity);
}
