package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from two providers, and each get() returns a new instance.
 */
public final class DailyWarReportItemViewModel_Factory implements Factory<DailyWarReportItemViewModel> {
  private final Provider<EventCompetitionRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public DailyWarReportItemViewModel_Factory(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyWarReportItemViewModel get() {
    // The providers are queried on every call, so their scoping decides whether the repository is
    // shared.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static DailyWarReportItemViewModel_Factory create(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new DailyWarReportItemViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Calls the constructor directly and skips the providers, for callers that already hold both
   * arguments.
   */
  public static DailyWarReportItemViewModel newInstance(EventCompetitionRepository repository,
      Application application) {
    return new DailyWarReportItemViewModel(repository, application);
  }
}
