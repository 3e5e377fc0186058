/*
 * Stateless factory that exposes the key string from KeyModule through one shared instance that is
 * created lazily.
 */
package com.garmedex.aivideo.certificate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder delays creation until first use, and JVM class initialization makes it happen
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the module returns null instead of its key.
    return Preconditions.checkNotNullFromProvides(CertificateMineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CertificateMineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
