/*
 * Supplies the MergerCertificateViewModel key string as a Factory of String. get and the static
 * provide both return KeyModule.provide after Preconditions rejects a null. create returns the
 * shared instance created lazily in InstanceHolder.
 */
package com.garmedex.aivideo.medal.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MergerCertificateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MergerCertificateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
