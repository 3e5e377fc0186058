/*
 * Registers TaskRankingViewModel with Dagger under its fully qualified class name: a ViewModel map
 * entry from BindsModule and a matching String set entry from KeyModule.
 */
package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskRankingViewModel_HiltModules {
  private TaskRankingViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds maps the concrete class to ViewModel without a method body; the module is abstract and
     * Dagger never instantiates it.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel")
    public abstract ViewModel binds(TaskRankingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel";
    }
  }
}
