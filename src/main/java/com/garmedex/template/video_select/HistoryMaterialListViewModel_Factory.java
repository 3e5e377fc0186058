/*
 * Creates HistoryMaterialListViewModel from a CaseEditRepository and the Application, each taken
 * from its own provider when get() is called. The static newInstance does the construction step
 * alone, which lets a caller that already holds both values skip the providers.
 */
package com.garmedex.template.video_select;

import android.app.Application;

import com.garmedex.template.case_edit.CaseEditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryMaterialListViewModel_Factory implements Factory<HistoryMaterialListViewModel> {
  private final Provider<CaseEditRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public HistoryMaterialListViewModel_Factory(Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public HistoryMaterialListViewModel get() {
    // Arguments are fetched in the constructor's order, repository then Application, and each call
    // builds a fresh view model rather than reusing an earlier one.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static HistoryMaterialListViewModel_Factory create(
      Provider<CaseEditRepository> repositoryProvider, Provider<Application> appProvider) {
    return new HistoryMaterialListViewModel_Factory(repositoryProvider, appProvider);
  }

  public static HistoryMaterialListViewModel newInstance(CaseEditRepository repository,
      Application app) {
    return new HistoryMaterialListViewModel(repository, app);
  }
}
