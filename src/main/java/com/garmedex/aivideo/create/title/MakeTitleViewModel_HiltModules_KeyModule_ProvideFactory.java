/*
 * Provides the MakeTitleViewModel key string from KeyModule. create() returns a single shared
 * factory, and get() and provide() return the same string, throwing if it were null.
 */
package com.garmedex.aivideo.create.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MakeTitleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call that loads InstanceHolder, and then returned to every
     * caller.
     */
    private static final MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeTitleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
