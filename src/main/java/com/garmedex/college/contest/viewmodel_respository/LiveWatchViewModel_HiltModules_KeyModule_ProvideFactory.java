/*
 * Dagger factory for the LiveWatchViewModel key string: get() delegates to the static provide(),
 * which calls KeyModule.provide() and throws NullPointerException on null.
 */
package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, since the factory holds no state.
   */
  public static LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveWatchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveWatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
