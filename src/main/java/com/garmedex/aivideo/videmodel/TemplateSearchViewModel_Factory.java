/*
 * Dagger factory that builds a new TemplateSearchViewModel for every get call, pulling the
 * Application from applicationProvider each time rather than caching it.
 */
package com.garmedex.aivideo.videmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplateSearchViewModel_Factory implements Factory<TemplateSearchViewModel> {
  private final Provider<Application> applicationProvider;

  public TemplateSearchViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemplateSearchViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static TemplateSearchViewModel_Factory create(Provider<Application> applicationProvider) {
    return new TemplateSearchViewModel_Factory(applicationProvider);
  }

  // Shared construction path; get calls it with the provided Application, and callers holding one
  // already can call it directly.
  public static TemplateSearchViewModel newInstance(Application application) {
    return new TemplateSearchViewModel(application);
  }
}
