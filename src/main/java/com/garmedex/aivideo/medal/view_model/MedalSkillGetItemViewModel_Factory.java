/*
 * Builds MedalSkillGetItemViewModel instances from a Provider of Application. create wraps the
 * provider in a new factory. Each get call fetches an Application and passes it to newInstance,
 * which runs the constructor and returns a new view model.
 */
package com.garmedex.aivideo.medal.view_model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalSkillGetItemViewModel_Factory implements Factory<MedalSkillGetItemViewModel> {
  private final Provider<Application> applicationProvider;

  public MedalSkillGetItemViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalSkillGetItemViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalSkillGetItemViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalSkillGetItemViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model directly from a ready Application, with no provider lookup.
   */
  public static MedalSkillGetItemViewModel newInstance(Application app) {
    return new MedalSkillGetItemViewModel(app);
  }
}
