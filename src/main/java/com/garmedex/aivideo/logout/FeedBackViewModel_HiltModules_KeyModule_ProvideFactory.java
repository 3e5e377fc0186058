/*
 * Adapts FeedBackViewModel's KeyModule.provide() to Dagger's Factory interface. get() delegates to
 * the static provide(), which rejects a null module result through checkNotNullFromProvides.
 */
package com.garmedex.aivideo.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedBackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder happens once, on the first create() call, so the singleton
   * is built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final FeedBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
