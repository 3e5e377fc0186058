/*
 * Builds MedalSkillTestModel instances from a Provider of Application. create wraps the provider
 * in a new factory. get asks the provider for an Application on every call and forwards it to
 * newInstance, which constructs a new model each time.
 */
package com.garmedex.aivideo.medal.view_model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalSkillTestModel_Factory implements Factory<MedalSkillTestModel> {
  private final Provider<Application> applicationProvider;

  public MedalSkillTestModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalSkillTestModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalSkillTestModel_Factory create(Provider<Application> applicationProvider) {
    return new MedalSkillTestModel_Factory(applicationProvider);
  }

  public static MedalSkillTestModel newInstance(Application app) {
    return new MedalSkillTestModel(app);
  }
}
