/*
 * Dagger factory that builds a new BackDoorRepository each time get is called, using a
 * CommonService taken from the stored provider.
 */
package com.garmedex.aivideo.backdoor;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class BackDoorRepository_Factory implements Factory<BackDoorRepository> {
  private final Provider<CommonService> serviceProvider;

  public BackDoorRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BackDoorRepository get() {
    // The service is resolved again on every call, and nothing is cached here. Any scoping comes
    // from the provider itself.
    return newInstance(serviceProvider.get());
  }

  public static BackDoorRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new BackDoorRepository_Factory(serviceProvider);
  }

  public static BackDoorRepository newInstance(CommonService service) {
    return new BackDoorRepository(service);
  }
}
