/*
 * Adapts KeyModule.provide to a Dagger Factory of String. It shares one stateless instance via
 * InstanceHolder and rejects a null result from the module.
 */
package com.garmedex.aivideo.videmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineVideoViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created when create first loads this class, and only once.
  private static final class InstanceHolder {
    private static final MineVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
