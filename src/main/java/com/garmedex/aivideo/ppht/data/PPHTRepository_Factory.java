/*
 * Builds a PPHTRepository from a CommonService provider: create wraps the provider in a new
 * factory, and each get pulls a service from it and constructs a fresh repository through
 * newInstance.
 */
package com.garmedex.aivideo.ppht.data;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PPHTRepository_Factory implements Factory<PPHTRepository> {
  private final Provider<CommonService> serviceProvider;

  public PPHTRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PPHTRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static PPHTRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new PPHTRepository_Factory(serviceProvider);
  }

  public static PPHTRepository newInstance(CommonService service) {
    return new PPHTRepository(service);
  }
}
