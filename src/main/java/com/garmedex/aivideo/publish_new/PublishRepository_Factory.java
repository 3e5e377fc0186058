/*
 * Supplies PublishRepository instances to Dagger, building each one from the CommonService that
 * serviceProvider yields.
 */
package com.garmedex.aivideo.publish_new;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishRepository_Factory implements Factory<PublishRepository> {
  private final Provider<CommonService> serviceProvider;

  public PublishRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublishRepository get() {
    // The service provider is resolved on every call and newInstance uses new, so each get returns
    // a separate repository.
    return newInstance(serviceProvider.get());
  }

  public static PublishRepository_Factory create(
      Provider<CommonService> serviceProvider) {
    return new PublishRepository_Factory(serviceProvider);
  }

  public static PublishRepository newInstance(CommonService service) {
    return new PublishRepository(service);
  }
}
