package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory is stateless, so create() hands out one shared instance.
 */
public final class ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(ActiveListItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveListItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
