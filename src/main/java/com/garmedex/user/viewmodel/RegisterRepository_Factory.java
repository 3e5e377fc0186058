/*
 * Builds RegisterRepository instances for Dagger from providers of UserService and CommonService.
 * get resolves both providers and passes the results to newInstance, which calls the constructor
 * with the user service first and the common service second. Nothing is cached here, so each get
 * yields a new repository. Any sharing of the services depends on their own providers.
 */
package com.garmedex.user.viewmodel;

import com.garmedex.common.net.CommonService;
import com.garmedex.user.net.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  private final Provider<UserService> serviceProvider;

  private final Provider<CommonService> commonServiceProvider;

  public RegisterRepository_Factory(Provider<UserService> serviceProvider,
      Provider<CommonService> commonServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public RegisterRepository get() {
    // The argument order must match the RegisterRepository constructor; both parameters are
    // distinct types, so a swap would not compile.
    return newInstance(serviceProvider.get(), commonServiceProvider.get());
  }

  public static RegisterRepository_Factory create(Provider<UserService> serviceProvider,
      Provider<CommonService> commonServiceProvider) {
    return new RegisterRepository_Factory(serviceProvider, commonServiceProvider);
  }

  public static RegisterRepository newInstance(UserService service,
      CommonService commonService) {
    return new RegisterRepository(service, commonService);
  }
}
