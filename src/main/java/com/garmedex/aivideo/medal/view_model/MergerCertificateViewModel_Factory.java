/*
 * Builds MergerCertificateViewModel instances from two Providers: one for the Application and one
 * for MergerCertificateRepository. create only stores the providers in a new factory. get draws
 * one value from each provider per call and passes them to newInstance in constructor order, which
 * builds the view model.
 */
package com.garmedex.aivideo.medal.view_model;

import android.app.Application;

import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MergerCertificateViewModel_Factory implements Factory<MergerCertificateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider;

  public MergerCertificateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMergerCertificateRepositoryProvider = mMergerCertificateRepositoryProvider;
  }

  @Override
  public MergerCertificateViewModel get() {
    // The providers are queried on every call and nothing is cached, so each get yields a distinct
    // view model. Whether the repository object is shared between calls depends on the provider
    // passed in.
    return newInstance(applicationProvider.get(), mMergerCertificateRepositoryProvider.get());
  }

  public static MergerCertificateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider) {
    return new MergerCertificateViewModel_Factory(applicationProvider, mMergerCertificateRepositoryProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping both providers.
   */
  public static MergerCertificateViewModel newInstance(Application app,
      MergerCertificateRepository mMergerCertificateRepository) {
    return new MergerCertificateViewModel(app, mMergerCertificateRepository);
  }
}
