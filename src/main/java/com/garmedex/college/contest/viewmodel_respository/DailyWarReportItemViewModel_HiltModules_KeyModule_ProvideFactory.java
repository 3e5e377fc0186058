/*
 * Dagger factory for the KeyModule string: get() and the static provide() both call
 * KeyModule.provide() and reject a null result, and create() hands out one shared instance.
 */
package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if KeyModule.provide() ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyWarReportItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyWarReportItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
