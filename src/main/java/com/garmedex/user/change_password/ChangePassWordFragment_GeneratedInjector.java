/*
 * Declares the one method through which a ChangePassWordFragment instance gets its injected
 * dependencies.
 */
package com.garmedex.user.change_password;

public interface ChangePassWordFragment_GeneratedInjector {
  void injectChangePassWordFragment(ChangePassWordFragment changePassWordFragment);
}
