/*
 * Builds WidgetStatisticsViewModel instances for Dagger from an Application provider. The provider
 * is kept and queried on each get, so every call returns a new view model. Callers that already
 * hold an Application can call newInstance and skip the provider.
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
public final class WidgetStatisticsViewModel_Factory implements Factory<WidgetStatisticsViewModel> {
  private final Provider<Application> applicationProvider;

  public WidgetStatisticsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetStatisticsViewModel get() {
    // The Application is resolved when get runs, not when the factory is constructed.
    return newInstance(applicationProvider.get());
  }

  public static WidgetStatisticsViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new WidgetStatisticsViewModel_Factory(applicationProvider);
  }

  public static WidgetStatisticsViewModel newInstance(Application application) {
    return new WidgetStatisticsViewModel(application);
  }
}
