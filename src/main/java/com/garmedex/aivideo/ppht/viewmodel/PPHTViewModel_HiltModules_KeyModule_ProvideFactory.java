/*
 * Exposes KeyModule's class name string as a factory: create returns one shared instance from a
 * holder class, and get delegates to provide, which calls KeyModule.provide.
 */
package com.garmedex.aivideo.ppht.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PPHTViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PPHTViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(PPHTViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PPHTViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PPHTViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
