/*
 * Exposes the MedalScoreModel key string as a Factory of String. get and the static provide both
 * return KeyModule.provide after Preconditions rejects a null result. create returns one shared
 * instance held in InstanceHolder.
 */
package com.garmedex.aivideo.medal.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedalScoreModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MedalScoreModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MedalScoreModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialised only on first access, so the shared instance is created
   * when create first runs.
   */
  private static final class InstanceHolder {
    private static final MedalScoreModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedalScoreModel_HiltModules_KeyModule_ProvideFactory();
  }
}
