/*
 * Registers PPHTViewModel through two Dagger modules: BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.garmedex.aivideo.ppht.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PPHTViewModel_HiltModules {
  private PPHTViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel")
    public abstract ViewModel binds(PPHTViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, so the set entry and the map
      // entry refer to the same view model.
      return "com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel";
    }
  }
}
