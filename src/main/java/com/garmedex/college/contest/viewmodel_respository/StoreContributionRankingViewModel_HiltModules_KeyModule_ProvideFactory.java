/*
 * Dagger factory for the StoreContributionRankingViewModel key string; it carries no state, so
 * create() always returns one shared instance and get() simply calls the static provide().
 */
package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, instead of letting null
    // reach the String set.
    return Preconditions.checkNotNullFromProvides(StoreContributionRankingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreContributionRankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
