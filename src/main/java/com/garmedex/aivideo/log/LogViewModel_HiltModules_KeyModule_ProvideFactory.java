/*
 * Adapts KeyModule.provide() to Dagger's Factory interface. get() and the static provide() both
 * return the registered class name, and checkNotNullFromProvides throws if the module method
 * returns null.
 */
package com.garmedex.aivideo.log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, giving one shared instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final LogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
