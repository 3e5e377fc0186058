/*
 * Supplies Dagger with the PlanInfoViewModel key string from KeyModule, using one shared factory.
 * provide forwards the module method's result through checkNotNullFromProvides, so a null return
 * throws instead of entering the key set.
 */
package com.garmedex.college.plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlanInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded, and its instance built, on first use of create.
   */
  private static final class InstanceHolder {
    private static final PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
