/*
 * Adapts UserServiceModule.provideUserService to Dagger's Factory interface. It holds one module
 * instance and calls the module again on each get, with no caching of its own. The static create
 * and provideUserService methods let callers skip building a factory.
 */
package com.garmedex.user.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserServiceModule module;

  public UserServiceModule_ProvideUserServiceFactory(UserServiceModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return provideUserService(module);
  }

  public static UserServiceModule_ProvideUserServiceFactory create(UserServiceModule module) {
    return new UserServiceModule_ProvideUserServiceFactory(module);
  }

  public static UserService provideUserService(UserServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null UserService.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService());
  }
}
