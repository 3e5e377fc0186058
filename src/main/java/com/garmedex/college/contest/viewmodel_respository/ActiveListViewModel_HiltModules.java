package com.garmedex.college.contest.viewmodel_respository;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This only holds the two nested modules, and the private constructor keeps it from being
 * instantiated.
 */
public final class ActiveListViewModel_HiltModules {
  private ActiveListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the KeyModule string exactly, so renaming or moving the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel")
    public abstract ViewModel binds(ActiveListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.college.contest.viewmodel_respository.ActiveListViewModel";
    }
  }
}
