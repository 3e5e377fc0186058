/*
 * Builds MedalCertificationProcessFragmentViewModel instances from a Provider of Application.
 * create wraps the provider in a new factory. get pulls an Application from the provider on each
 * call and passes it to newInstance, which runs the constructor, so every get returns a fresh view
 * model.
 */
package com.garmedex.aivideo.medal.view_model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalCertificationProcessFragmentViewModel_Factory implements Factory<MedalCertificationProcessFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  public MedalCertificationProcessFragmentViewModel_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalCertificationProcessFragmentViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalCertificationProcessFragmentViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalCertificationProcessFragmentViewModel_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already holds an Application build the view model without going through a
   * provider.
   */
  public static MedalCertificationProcessFragmentViewModel newInstance(Application app) {
    return new MedalCertificationProcessFragmentViewModel(app);
  }
}
