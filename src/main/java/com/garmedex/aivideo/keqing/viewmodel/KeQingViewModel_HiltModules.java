/*
 * Registers KeQingViewModel through two Dagger modules. KeyModule adds the view model's fully
 * qualified class name to a set of strings, and BindsModule binds the view model into a ViewModel
 * map under that same string, so the set entry and the map key line up.
 */
package com.garmedex.aivideo.keqing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KeQingViewModel_HiltModules {
  private KeQingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel")
    public abstract ViewModel binds(KeQingViewModel vm);
  }
}
