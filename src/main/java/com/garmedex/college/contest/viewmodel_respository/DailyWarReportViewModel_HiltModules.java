/*
 * Registers DailyWarReportViewModel with Dagger: BindsModule adds it to a ViewModel map keyed by
 * its fully qualified class name, and KeyModule adds that same name to a String set.
 */
package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DailyWarReportViewModel_HiltModules {
  private DailyWarReportViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger fails the build on a duplicate map key, so this key must stay unique.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel")
    public abstract ViewModel binds(DailyWarReportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel";
    }
  }
}
