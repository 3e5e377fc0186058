/*
 * Dagger factory that creates a new FhlHostRepository around the CommonService from its provider
 * each time get is called.
 */
package com.garmedex.aivideo.host;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FhlHostRepository_Factory implements Factory<FhlHostRepository> {
  private final Provider<CommonService> serviceProvider;

  public FhlHostRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FhlHostRepository get() {
    // The service is resolved per call, so each repository gets whatever instance the provider
    // returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static FhlHostRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new FhlHostRepository_Factory(serviceProvider);
  }

  public static FhlHostRepository newInstance(CommonService service) {
    return new FhlHostRepository(service);
  }
}
