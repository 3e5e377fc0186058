/*
 * Builds MedalScoreModel instances from two Providers: one for the Application and one for
 * MergerCertificateRepository. create wraps the two providers in a new factory. On each call, get
 * takes one value from each provider and passes both, in constructor order, to newInstance, which
 * runs the MedalScoreModel constructor.
 */
package com.garmedex.aivideo.medal.score;

import android.app.Application;

import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalScoreModel_Factory implements Factory<MedalScoreModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider;

  public MedalScoreModel_Factory(Provider<Application> applicationProvider,
      Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mMergerCertificateRepositoryProvider = mMergerCertificateRepositoryProvider;
  }

  @Override
  public MedalScoreModel get() {
    // This method keeps no cached instance, so every call builds a separate model. Each call also
    // asks both providers again.
    return newInstance(applicationProvider.get(), mMergerCertificateRepositoryProvider.get());
  }

  public static MedalScoreModel_Factory create(Provider<Application> applicationProvider,
      Provider<MergerCertificateRepository> mMergerCertificateRepositoryProvider) {
    return new MedalScoreModel_Factory(applicationProvider, mMergerCertificateRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold an Application and repository can
   * build the model directly.
   */
  public static MedalScoreModel newInstance(Application app,
      MergerCertificateRepository mMergerCertificateRepository) {
    return new MedalScoreModel(app, mMergerCertificateRepository);
  }
}
