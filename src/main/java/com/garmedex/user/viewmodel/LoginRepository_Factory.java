/*
 * Builds LoginRepository instances for Dagger from a UserService provider. get pulls a service
 * from the provider and passes it to newInstance, which calls the constructor. The factory keeps
 * no instance itself, so any sharing depends on the provider and on how the factory is scoped.
 */
package com.garmedex.user.viewmodel;

import com.garmedex.user.net.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<UserService> serviceProvider;

  public LoginRepository_Factory(Provider<UserService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call asks the provider again and returns a new LoginRepository.
    return newInstance(serviceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<UserService> serviceProvider) {
    return new LoginRepository_Factory(serviceProvider);
  }

  public static LoginRepository newInstance(UserService service) {
    return new LoginRepository(service);
  }
}
