/*
 * Builds EditorWidgetViewModel instances for Dagger from an Application provider. The provider is
 * kept and queried on each get, so every call returns a new view model. Callers that already hold
 * an Application can use newInstance and skip the provider.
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
public final class EditorWidgetViewModel_Factory implements Factory<EditorWidgetViewModel> {
  private final Provider<Application> applicationProvider;

  public EditorWidgetViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditorWidgetViewModel get() {
    // The Application is resolved when get runs, not when the factory is constructed.
    return newInstance(applicationProvider.get());
  }

  public static EditorWidgetViewModel_Factory create(Provider<Application> applicationProvider) {
    return new EditorWidgetViewModel_Factory(applicationProvider);
  }

  public static EditorWidgetViewModel newInstance(Application application) {
    return new EditorWidgetViewModel(application);
  }
}
