/*
 * Builds LogRepository objects for Dagger. get() pulls a CommonService from the stored provider
 * and passes it to newInstance, so each call to get() constructs a new repository around whatever
 * service that provider returns.
 */
package com.garmedex.aivideo.log;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogRepository_Factory implements Factory<LogRepository> {
  private final Provider<CommonService> serviceProvider;

  public LogRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LogRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static LogRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new LogRepository_Factory(serviceProvider);
  }

  /**
   * Static so callers that already hold a CommonService can build a repository without going
   * through a provider.
   */
  public static LogRepository newInstance(CommonService service) {
    return new LogRepository(service);
  }
}
