/*
 * Builds LogoutRepository objects for Dagger. get() resolves a CommonService from the stored
 * provider on each call and passes it to newInstance, which always constructs a new repository
 * around that service.
 */
package com.garmedex.aivideo.logout;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutRepository_Factory implements Factory<LogoutRepository> {
  private final Provider<CommonService> serviceProvider;

  public LogoutRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LogoutRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static LogoutRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new LogoutRepository_Factory(serviceProvider);
  }

  /**
   * Static entry usable when a CommonService is already at hand, bypassing the provider.
   */
  public static LogoutRepository newInstance(CommonService service) {
    return new LogoutRepository(service);
  }
}
