/*
 * Dagger factory for the TaskRankingViewModel key string, returning KeyModule's value after a null
 * check; one instance is shared through a lazily initialized nested holder.
 */
package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can get the checked string without a factory instance.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaskRankingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskRankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
