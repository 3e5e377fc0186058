/*
 * Turns KeyModule.provide into a Dagger Factory of String. It keeps one stateless shared instance
 * in InstanceHolder and fails if the provided key is null.
 */
package com.garmedex.aivideo.videmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TemplateSearchViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder creates INSTANCE lazily on the first create call, and class initialisation
  // guarantees it happens once.
  private static final class InstanceHolder {
    private static final TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemplateSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
