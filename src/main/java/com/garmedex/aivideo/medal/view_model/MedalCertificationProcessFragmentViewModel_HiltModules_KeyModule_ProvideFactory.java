/*
 * Wraps KeyModule.provide for MedalCertificationProcessFragmentViewModel as a Factory of String.
 * get and the static provide both return the key after Preconditions rejects a null. create
 * returns the single instance built lazily in InstanceHolder.
 */
package com.garmedex.aivideo.medal.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MedalCertificationProcessFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedalCertificationProcessFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
