/*
 * Dagger factory that creates a PrivateLetterKeywordReplayViewModel from a KeQingRepository and an
 * Application. create only stores the two providers; get resolves both at call time and passes
 * them to newInstance, which calls the view model constructor directly. As a result every get call
 * builds a separate view model instance.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import android.app.Application;

import com.garmedex.aivideo.keqing.data.KeQingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateLetterKeywordReplayViewModel_Factory implements Factory<PrivateLetterKeywordReplayViewModel> {
  private final Provider<KeQingRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public PrivateLetterKeywordReplayViewModel_Factory(
      Provider<KeQingRepository> repositoryProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrivateLetterKeywordReplayViewModel get() {
    // The providers are read in the constructor's parameter order, repository first and
    // application second, so a change to that constructor's signature must be mirrored here and in
    // newInstance.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static PrivateLetterKeywordReplayViewModel_Factory create(
      Provider<KeQingRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new PrivateLetterKeywordReplayViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static PrivateLetterKeywordReplayViewModel newInstance(KeQingRepository repository,
      Application application) {
    return new PrivateLetterKeywordReplayViewModel(repository, application);
  }
}
