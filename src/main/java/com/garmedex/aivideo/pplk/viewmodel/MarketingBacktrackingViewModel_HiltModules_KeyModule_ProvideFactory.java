/*
 * Exposes KeyModule's class-name string as a Dagger Factory, backed by one shared instance that
 * holds no state.
 */
package com.garmedex.aivideo.pplk.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class delays creating the single instance until create() first runs, and sharing
    // it is harmless because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MarketingBacktrackingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingBacktrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
