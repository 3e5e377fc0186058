/*
 * Builds RuleListViewModel instances for Dagger from an Application provider. The provider is
 * queried on each get, so every call returns a new view model. newInstance lets callers that
 * already hold an Application skip the provider.
 */
package com.garmedex.marketing.video_widget;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RuleListViewModel_Factory implements Factory<RuleListViewModel> {
  private final Provider<Application> applicationProvider;

  public RuleListViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RuleListViewModel get() {
    // The Application is resolved when get runs, not when the factory is constructed.
    return newInstance(applicationProvider.get());
  }

  public static RuleListViewModel_Factory create(Provider<Application> applicationProvider) {
    return new RuleListViewModel_Factory(applicationProvider);
  }

  public static RuleListViewModel newInstance(Application application) {
    return new RuleListViewModel(application);
  }
}
