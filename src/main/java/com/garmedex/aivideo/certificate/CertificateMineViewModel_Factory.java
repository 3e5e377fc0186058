/*
 * Dagger factory that builds a new CertificateMineViewModel from the Application supplied by its
 * provider. create wraps the provider, and newInstance constructs the view model directly.
 */
package com.garmedex.aivideo.certificate;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class CertificateMineViewModel_Factory implements Factory<CertificateMineViewModel> {
  private final Provider<Application> applicationProvider;

  public CertificateMineViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CertificateMineViewModel get() {
    // Every call returns a separate view model, and reuse is left to whatever holds this factory.
    return newInstance(applicationProvider.get());
  }

  public static CertificateMineViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CertificateMineViewModel_Factory(applicationProvider);
  }

  public static CertificateMineViewModel newInstance(Application application) {
    return new CertificateMineViewModel(application);
  }
}
