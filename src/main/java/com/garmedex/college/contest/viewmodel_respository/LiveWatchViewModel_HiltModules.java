/*
 * Registers LiveWatchViewModel with Dagger under its fully qualified class name, as a ViewModel
 * map entry in BindsModule and as a String set entry in KeyModule.
 */
package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveWatchViewModel_HiltModules {
  private LiveWatchViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel")
    public abstract ViewModel binds(LiveWatchViewModel vm);
  }

  /**
   * Holds only a static provider, so Dagger never needs an instance and the private constructor
   * blocks one.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel";
    }
  }
}
