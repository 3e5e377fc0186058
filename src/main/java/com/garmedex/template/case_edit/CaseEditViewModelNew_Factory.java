/*
 * Builds CaseEditViewModelNew for Dagger from three providers: a CaseEditRepository, a
 * TimeLineUtils and the Application. create stores the three providers, and each get reads all
 * three and hands them to newInstance. newInstance calls the constructor, so each call yields a
 * new view model.
 */
package com.garmedex.template.case_edit;

import android.app.Application;

import com.garmedex.template.utils.TimeLineUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseEditViewModelNew_Factory implements Factory<CaseEditViewModelNew> {
  private final Provider<CaseEditRepository> repositoryProvider;

  private final Provider<TimeLineUtils> mTimeLineUtilsProvider;

  private final Provider<Application> applicationProvider;

  public CaseEditViewModelNew_Factory(Provider<CaseEditRepository> repositoryProvider,
      Provider<TimeLineUtils> mTimeLineUtilsProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mTimeLineUtilsProvider = mTimeLineUtilsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CaseEditViewModelNew get() {
    // Values are read in the order repository, TimeLineUtils, Application, matching newInstance
    // and the constructor. Any change to the constructor's parameters has to be mirrored here, in
    // create and in newInstance.
    return newInstance(repositoryProvider.get(), mTimeLineUtilsProvider.get(), applicationProvider.get());
  }

  public static CaseEditViewModelNew_Factory create(
      Provider<CaseEditRepository> repositoryProvider,
      Provider<TimeLineUtils> mTimeLineUtilsProvider,
      Provider<Application> applicationProvider) {
    return new CaseEditViewModelNew_Factory(repositoryProvider, mTimeLineUtilsProvider, applicationProvider);
  }

  public static CaseEditViewModelNew newInstance(CaseEditRepository repository,
      TimeLineUtils mTimeLineUtils, Application application) {
    return new CaseEditViewModelNew(repository, mTimeLineUtils, application);
  }
}
