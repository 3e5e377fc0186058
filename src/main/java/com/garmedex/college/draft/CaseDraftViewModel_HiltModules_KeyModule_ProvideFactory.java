/*
 * Dagger factory that supplies KeyModule's view model key string; the shared instance from create
 * returns it on each get.
 */
package com.garmedex.college.draft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(CaseDraftViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaseDraftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
