/*
 * Registers StoreContributionRankingViewModel with Dagger: BindsModule binds it into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule puts that same name into a String
 * set.
 */
package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreContributionRankingViewModel_HiltModules {
  private StoreContributionRankingViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel")
    public abstract ViewModel binds(StoreContributionRankingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Keep this string identical to the StringKey value in BindsModule so the set entry and the
     * map key refer to the same class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel";
    }
  }
}
