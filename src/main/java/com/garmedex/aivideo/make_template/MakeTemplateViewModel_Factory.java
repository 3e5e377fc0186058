/*
 * Supplies MakeTemplateViewModel objects to Dagger. The repository it takes is CaseDraftRepository
 * from a separate package rather than one in this package. get() resolves that repository and the
 * Application on each call and hands them to newInstance, which always constructs a new view
 * model.
 */
package com.garmedex.aivideo.make_template;

import android.app.Application;

import com.garmedex.college.draft.CaseDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeTemplateViewModel_Factory implements Factory<MakeTemplateViewModel> {
  private final Provider<CaseDraftRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public MakeTemplateViewModel_Factory(Provider<CaseDraftRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MakeTemplateViewModel get() {
    // Repository comes first, then application, mirroring the constructor's parameter order.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static MakeTemplateViewModel_Factory create(
      Provider<CaseDraftRepository> repositoryProvider, Provider<Application> appProvider) {
    return new MakeTemplateViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Static so tests or other callers holding both dependencies can build the view model directly.
   */
  public static MakeTemplateViewModel newInstance(CaseDraftRepository repository, Application app) {
    return new MakeTemplateViewModel(repository, app);
  }
}
