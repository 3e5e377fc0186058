/*
 * Supplies ChooseCityViewModel instances to Dagger by pulling the Application and a
 * ChooseCityRepository from two providers and passing both to the constructor.
 */
package com.garmedex.aivideo.publish_new.choose_city;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityViewModel_Factory implements Factory<ChooseCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChooseCityRepository> repositoryProvider;

  public ChooseCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ChooseCityRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseCityViewModel get() {
    // Application comes first here and repository second. This is the reverse of PublishViewModel,
    // and the order must match the ChooseCityViewModel constructor.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static ChooseCityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ChooseCityRepository> repositoryProvider) {
    return new ChooseCityViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static ChooseCityViewModel newInstance(Application application,
      ChooseCityRepository repository) {
    return new ChooseCityViewModel(application, repository);
  }
}
