/*
 * Declares the method through which Hilt injects dependencies into a LogoutActivity.
 */
package com.garmedex.aivideo.logout;

public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}
