/*
 * Supplies the AeTemplateDetailViewModel key string through a Dagger Factory backed by a single
 * shared instance.
 */
package com.garmedex.template.ae;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first create call, so the one instance is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(AeTemplateDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AeTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
