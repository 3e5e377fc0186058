/*
 * Registers DailyWarReportItemViewModel with Dagger under its fully qualified class name:
 * BindsModule puts the instance into a string-keyed ViewModel map, and KeyModule adds the same
 * string to a String set.
 */
package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyWarReportItemViewModel_HiltModules {
  private DailyWarReportItemViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel")
    public abstract ViewModel binds(DailyWarReportItemViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Must match the BindsModule map key exactly, so the set entry and the map entry name the same
     * class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel";
    }
  }
}
