/*
 * Builds a PPLKRepository from a CommonService provider: create wraps the provider in a new
 * factory, and each get pulls a service from it and constructs a fresh repository through
 * newInstance.
 */
package com.garmedex.aivideo.pplk.data;

import com.garmedex.common.net.CommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PPLKRepository_Factory implements Factory<PPLKRepository> {
  private final Provider<CommonService> serviceProvider;

  public PPLKRepository_Factory(Provider<CommonService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PPLKRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static PPLKRepository_Factory create(Provider<CommonService> serviceProvider) {
    return new PPLKRepository_Factory(serviceProvider);
  }

  public static PPLKRepository newInstance(CommonService service) {
    return new PPLKRepository(service);
  }
}
