/*
 * Builds a new StoreContributionRankingViewModel from an EventCompetitionRepository and the
 * Application, both drawn from Dagger Providers. create() wraps the two Providers in a factory,
 * and each later get() call fetches both values again and constructs another ViewModel.
 */
package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreContributionRankingViewModel_Factory implements Factory<StoreContributionRankingViewModel> {
  private final Provider<EventCompetitionRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public StoreContributionRankingViewModel_Factory(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoreContributionRankingViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static StoreContributionRankingViewModel_Factory create(
      Provider<EventCompetitionRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new StoreContributionRankingViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * get() routes through here, so this is the only place in the factory where the ViewModel
   * constructor is called.
   */
  public static StoreContributionRankingViewModel newInstance(EventCompetitionRepository repository,
      Application application) {
    return new StoreContributionRankingViewModel(repository, application);
  }
}
