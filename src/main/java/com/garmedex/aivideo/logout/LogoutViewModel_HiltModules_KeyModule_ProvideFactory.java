/*
 * Adapts LogoutViewModel's KeyModule.provide() to Dagger's Factory interface. get() delegates to
 * the static provide(), which throws through checkNotNullFromProvides if the module returns null.
 */
package com.garmedex.aivideo.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LogoutViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call; JVM class initialization makes this a lazily built,
   * thread-safe singleton.
   */
  private static final class InstanceHolder {
    private static final LogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
