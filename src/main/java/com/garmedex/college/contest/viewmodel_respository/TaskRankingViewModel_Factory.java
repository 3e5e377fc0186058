/*
 * Builds a new TaskRankingViewModel from an EventCompetitionRepository and the Application, each
 * supplied by a Dagger Provider held in a final field. Nothing is cached: every get() call asks
 * both Providers again and constructs another ViewModel.
 */
package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRankingViewModel_Factory implements Factory<TaskRankingViewModel> {
  private final Provider<EventCompetitionRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created until get() runs.
   */
  public TaskRankingViewModel_Factory(Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TaskRankingViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static TaskRankingViewModel_Factory create(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new TaskRankingViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Builds one directly from values already in hand.
   */
  public static TaskRankingViewModel newInstance(EventCompetitionRepository repository,
      Application application) {
    return new TaskRankingViewModel(repository, application);
  }
}
