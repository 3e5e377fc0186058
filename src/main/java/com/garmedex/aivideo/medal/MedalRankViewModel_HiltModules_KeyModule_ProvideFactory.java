/*
 * Supplies the MedalRankViewModel key string to Dagger as a Factory; since the factory holds no
 * state, one shared instance serves every caller, built on first create() through the nested
 * holder class.
 */
package com.garmedex.aivideo.medal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedalRankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MedalRankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails with an exception if KeyModule.provide() ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MedalRankViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MedalRankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedalRankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
