/*
 * Dagger factory exposing KeyModule's class-name key; create returns one shared instance held in a
 * lazily loaded holder class.
 */
package com.garmedex.aivideo.host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FhlHostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FhlHostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, keeping a null key out
    // of the set.
    return Preconditions.checkNotNullFromProvides(FhlHostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FhlHostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FhlHostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
