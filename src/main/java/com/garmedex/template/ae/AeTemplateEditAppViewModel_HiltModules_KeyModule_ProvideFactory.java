/*
 * Exposes the AeTemplateEditAppViewModel key string through a Dagger Factory backed by one lazily
 * built instance.
 */
package com.garmedex.template.ae;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no fields, so every caller receives the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(AeTemplateEditAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AeTemplateEditAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
