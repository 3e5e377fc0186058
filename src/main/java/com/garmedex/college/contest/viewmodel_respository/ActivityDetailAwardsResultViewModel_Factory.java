package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from two providers, and each get() returns a new instance.
 */
public final class ActivityDetailAwardsResultViewModel_Factory implements Factory<ActivityDetailAwardsResultViewModel> {
  private final Provider<EventCompetitionRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ActivityDetailAwardsResultViewModel_Factory(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityDetailAwardsResultViewModel get() {
    // The providers are queried on every call, so their scoping decides whether the repository is
    // shared between view models.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ActivityDetailAwardsResultViewModel_Factory create(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ActivityDetailAwardsResultViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Calls the constructor directly and skips the providers, for callers that already hold both
   * arguments.
   */
  public static ActivityDetailAwardsResultViewModel newInstance(
      EventCompetitionRepository repository, Application application) {
    return new ActivityDetailAwardsResultViewModel(repository, application);
  }
}
