/*
 * Binds NewCollegeViewModel into Hilt's map of ViewModel, keyed by its class name. KeyModule
 * contributes the same name to a set of strings.
 */
package com.garmedex.aivideo.videmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewCollegeViewModel_HiltModules {
  private NewCollegeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.videmodel.NewCollegeViewModel")
    public abstract ViewModel binds(NewCollegeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey in BindsModule character for character, so both bindings name
      // the same view model.
      return "com.garmedex.aivideo.videmodel.NewCollegeViewModel";
    }
  }
}
