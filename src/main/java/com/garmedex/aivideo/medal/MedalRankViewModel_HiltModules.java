/*
 * Registers MedalRankViewModel with Hilt's view model lookup: KeyModule adds the class name to a
 * set of strings, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.garmedex.aivideo.medal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MedalRankViewModel_HiltModules {
  private MedalRankViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.medal.MedalRankViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string from KeyModule.provide() pair up by exact text, so a change to
     * one must be made to both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.medal.MedalRankViewModel")
    public abstract ViewModel binds(MedalRankViewModel viewModel);
  }
}
