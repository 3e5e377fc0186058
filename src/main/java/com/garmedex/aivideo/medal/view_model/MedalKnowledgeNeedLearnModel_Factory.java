/*
 * Builds MedalKnowledgeNeedLearnModel instances from a Provider of Application. create wraps the
 * provider in a new factory. get fetches an Application on every call and hands it to newInstance,
 * which calls the constructor, so no instance is reused.
 */
package com.garmedex.aivideo.medal.view_model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalKnowledgeNeedLearnModel_Factory implements Factory<MedalKnowledgeNeedLearnModel> {
  private final Provider<Application> applicationProvider;

  public MedalKnowledgeNeedLearnModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalKnowledgeNeedLearnModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalKnowledgeNeedLearnModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalKnowledgeNeedLearnModel_Factory(applicationProvider);
  }

  /**
   * A static entry point that builds the model straight from an Application, without a provider.
   */
  public static MedalKnowledgeNeedLearnModel newInstance(Application app) {
    return new MedalKnowledgeNeedLearnModel(app);
  }
}
