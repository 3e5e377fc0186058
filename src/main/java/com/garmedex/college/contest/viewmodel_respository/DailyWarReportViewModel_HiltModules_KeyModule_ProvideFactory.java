/*
 * Dagger factory that serves the DailyWarReportViewModel key string from KeyModule after checking
 * that it is non-null; one shared instance is held in a nested holder class.
 */
package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyWarReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class, and so the instance, only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyWarReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
