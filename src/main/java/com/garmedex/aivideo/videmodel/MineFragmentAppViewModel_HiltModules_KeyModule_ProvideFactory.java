/*
 * Wraps KeyModule.provide as a Dagger Factory of String. One stateless instance is shared through
 * InstanceHolder, and provide fails if the module returns null.
 */
package com.garmedex.aivideo.videmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineFragmentAppViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays creating INSTANCE until create first touches it, and class initialisation
  // makes that creation happen only once.
  private static final class InstanceHolder {
    private static final MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineFragmentAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
