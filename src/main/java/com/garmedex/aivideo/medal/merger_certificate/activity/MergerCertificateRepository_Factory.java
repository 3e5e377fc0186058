/*
 * Creates MergerCertificateRepository objects, which need no dependencies; each get() returns a
 * new repository, while create() hands back one shared factory, built on first use through the
 * nested holder class.
 */
package com.garmedex.aivideo.medal.merger_certificate.activity;

import dagger.internal.Factory;

public final class MergerCertificateRepository_Factory implements Factory<MergerCertificateRepository> {
  @Override
  public MergerCertificateRepository get() {
    return newInstance();
  }

  public static MergerCertificateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergerCertificateRepository newInstance() {
    return new MergerCertificateRepository();
  }

  private static final class InstanceHolder {
    private static final MergerCertificateRepository_Factory INSTANCE = new MergerCertificateRepository_Factory();
  }
}
