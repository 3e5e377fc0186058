/*
 * Presents KeyModule.provide as a Dagger Factory of String. Callers share one stateless instance
 * held in InstanceHolder, and provide rejects a null key.
 */
package com.garmedex.aivideo.videmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewCollegeViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded only when create first runs, which makes the creation of INSTANCE lazy and single.
  private static final class InstanceHolder {
    private static final NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewCollegeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
