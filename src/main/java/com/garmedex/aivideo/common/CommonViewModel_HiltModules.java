/*
 * Declares two Dagger modules for CommonViewModel. BindsModule puts the view model into a map of
 * ViewModels keyed by its class-name string, and KeyModule adds that same string to a set of
 * strings.
 */
package com.garmedex.aivideo.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonViewModel_HiltModules {
  private CommonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.common.CommonViewModel")
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.garmedex.aivideo.common.CommonViewModel";
    }
  }
}
