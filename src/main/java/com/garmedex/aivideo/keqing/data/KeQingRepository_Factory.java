/*
 * Dagger factory that builds a KeQingRepository around a CommonService. get pulls a service from
 * the held provider on every call and passes it to newInstance, so each get constructs a new
 * repository; create only wraps the provider.
 */
package com.garmedex.aivideo.keqing.data;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeQingRepository_Factory implements Factory<KeQingRepository> {
  private final Provider<CommonService> serviceProvider;

  public KeQingRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public KeQingRepository get() {
    // The provider is read here, at call time, rather than in the constructor.
    return newInstance(serviceProvider.get());
  }

  public static KeQingRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new KeQingRepository_Factory(serviceProvider);
  }

  public static KeQingRepository newInstance(CommonService service) {
    return new KeQingRepository(service);
  }
}
