/*
 * Supplies PublishViewModel instances to Dagger by pulling a PublishRepository and the Application
 * from two providers and passing both to the constructor.
 */
package com.garmedex.aivideo.publish_new;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishViewModel_Factory implements Factory<PublishViewModel> {
  private final Provider<PublishRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public PublishViewModel_Factory(Provider<PublishRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishViewModel get() {
    // Both providers are resolved on each call. The argument order matches the PublishViewModel
    // constructor: repository first, then application.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static PublishViewModel_Factory create(
      Provider<PublishRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new PublishViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold both objects build the view model without going through
   * providers.
   */
  public static PublishViewModel newInstance(PublishRepository repository, Application application) {
    return new PublishViewModel(repository, application);
  }
}
