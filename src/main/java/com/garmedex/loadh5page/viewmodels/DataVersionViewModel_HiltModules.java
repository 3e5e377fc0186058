/*
 * Registers DataVersionViewModel with Hilt in two matching halves: BindsModule puts the view model
 * into a ViewModel map keyed by its full class name, and KeyModule adds that same class-name
 * string to a set of keys.
 */
package com.garmedex.loadh5page.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataVersionViewModel_HiltModules {
  private DataVersionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.loadh5page.viewmodels.DataVersionViewModel")
    public abstract ViewModel binds(DataVersionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
        "unchecked",
        "cast",
        "rawtypes"
    })
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry and the map
      // key will not line up.
      return "com.garmedex.loadh5page.viewmodels.DataVersionViewModel";
    }
  }
}
