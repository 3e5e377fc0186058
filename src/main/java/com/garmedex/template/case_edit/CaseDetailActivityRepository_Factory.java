/*
 * Builds CaseDetailActivityRepository from a DownloadService provider. create stores the provider
 * and each get reads it. newInstance wraps the constructor, so the repository can also be built
 * directly when a service is already at hand.
 */
package com.garmedex.template.case_edit;

import com.garmedex.common.net.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseDetailActivityRepository_Factory implements Factory<CaseDetailActivityRepository> {
  private final Provider<DownloadService> mDownloadServiceProvider;

  public CaseDetailActivityRepository_Factory(
      Provider<DownloadService> mDownloadServiceProvider) {
    this.mDownloadServiceProvider = mDownloadServiceProvider;
  }

  @Override
  public CaseDetailActivityRepository get() {
    // Each call creates a new repository; whether the DownloadService instance is shared between
    // calls depends on the provider passed in.
    return newInstance(mDownloadServiceProvider.get());
  }

  public static CaseDetailActivityRepository_Factory create(
      Provider<DownloadService> mDownloadServiceProvider) {
    return new CaseDetailActivityRepository_Factory(mDownloadServiceProvider);
  }

  public static CaseDetailActivityRepository newInstance(DownloadService mDownloadService) {
    return new CaseDetailActivityRepository(mDownloadService);
  }
}
