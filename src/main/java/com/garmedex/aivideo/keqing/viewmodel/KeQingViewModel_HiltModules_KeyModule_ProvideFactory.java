/*
 * Supplies the KeQingViewModel key string as a Dagger Factory. create returns a single shared
 * instance, and get and provide both delegate to KeyModule.provide, with Dagger's check rejecting
 * a null result.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeQingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeQingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KeQingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE on the first access through create, lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final KeQingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeQingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
