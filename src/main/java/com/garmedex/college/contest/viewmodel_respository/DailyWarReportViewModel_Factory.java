/*
 * Builds a new DailyWarReportViewModel from a repository and the Application, each pulled from a
 * Dagger Provider on every get() call. The static newInstance lets callers that already hold both
 * values build one without a factory.
 */
package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyWarReportViewModel_Factory implements Factory<DailyWarReportViewModel> {
  private final Provider<EventCompetitionRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public DailyWarReportViewModel_Factory(Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository is fetched before the Application;
   * each call constructs a fresh ViewModel.
   */
  @Override
  public DailyWarReportViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static DailyWarReportViewModel_Factory create(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new DailyWarReportViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static DailyWarReportViewModel newInstance(EventCompetitionRepository repository,
      Application application) {
    return new DailyWarReportViewModel(repository, application);
  }
}
