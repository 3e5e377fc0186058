/*
 * Supplies the PrivateLetterKeywordReplayViewModel key string as a Dagger Factory. create hands
 * back one shared instance, and get and provide both delegate to KeyModule.provide, with Dagger's
 * check rejecting a null result.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrivateLetterKeywordReplayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE on the first access through create, which makes the shared
   * instance lazy and thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivateLetterKeywordReplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
