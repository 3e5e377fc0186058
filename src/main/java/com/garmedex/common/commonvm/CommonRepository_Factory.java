/*
 * Supplies CommonRepository instances to Dagger. On every call, get asks serviceProvider for a
 * CommonService and hands it to newInstance, so each call builds a new repository.
 */
package com.garmedex.common.commonvm;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonService> serviceProvider;

  public CommonRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommonRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static CommonRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new CommonRepository_Factory(serviceProvider);
  }

  // Static so a caller that already holds a CommonService can build the repository without a
  // provider.
  public static CommonRepository newInstance(CommonService service) {
    return new CommonRepository(service);
  }
}
