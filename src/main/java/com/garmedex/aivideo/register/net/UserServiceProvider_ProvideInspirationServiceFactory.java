/*
 * Exposes UserServiceProvider.provideInspirationService as a Dagger Factory for UserService,
 * keeping the module instance it calls on each get.
 */
package com.garmedex.aivideo.register.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceProvider_ProvideInspirationServiceFactory implements Factory<UserService> {
  private final UserServiceProvider module;

  public UserServiceProvider_ProvideInspirationServiceFactory(UserServiceProvider module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return provideInspirationService(module);
  }

  public static UserServiceProvider_ProvideInspirationServiceFactory create(
      UserServiceProvider module) {
    return new UserServiceProvider_ProvideInspirationServiceFactory(module);
  }

  public static UserService provideInspirationService(UserServiceProvider instance) {
    // Each get calls the module again, so whether the service is new or shared depends on the
    // module. A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInspirationService());
  }
}
