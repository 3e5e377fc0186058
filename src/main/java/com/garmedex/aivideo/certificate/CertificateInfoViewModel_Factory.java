/*
 * Dagger factory that builds a new CertificateInfoViewModel from the Application supplied by its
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
public final class CertificateInfoViewModel_Factory implements Factory<CertificateInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public CertificateInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CertificateInfoViewModel get() {
    // Every call returns a separate view model, and reuse is left to whatever holds this factory.
    return newInstance(applicationProvider.get());
  }

  public static CertificateInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CertificateInfoViewModel_Factory(applicationProvider);
  }

  public static CertificateInfoViewModel newInstance(Application application) {
    return new CertificateInfoViewModel(application);
  }
}
