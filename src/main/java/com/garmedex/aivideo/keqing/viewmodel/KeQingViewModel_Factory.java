/*
 * Dagger factory that creates a KeQingViewModel from a KeQingRepository and an Application. create
 * only stores the two providers; get resolves both at call time and forwards them to newInstance,
 * which calls the view model constructor directly. Each get therefore builds a new view model.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import android.app.Application;

import com.garmedex.aivideo.keqing.data.KeQingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeQingViewModel_Factory implements Factory<KeQingViewModel> {
  private final Provider<KeQingRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public KeQingViewModel_Factory(Provider<KeQingRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeQingViewModel get() {
    // The providers are read in the constructor's parameter order, repository first and
    // application second, so a change to that constructor's signature must be mirrored here and in
    // newInstance.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static KeQingViewModel_Factory create(Provider<KeQingRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new KeQingViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static KeQingViewModel newInstance(KeQingRepository repository, Application application) {
    return new KeQingViewModel(repository, application);
  }
}
