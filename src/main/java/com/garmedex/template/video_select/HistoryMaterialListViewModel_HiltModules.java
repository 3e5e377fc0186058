/*
 * Registers HistoryMaterialListViewModel in two multibindings under its fully qualified class
 * name. BindsModule puts the view model into a map of ViewModel under that key, and KeyModule adds
 * the same string to a set of strings.
 */
package com.garmedex.template.video_select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryMaterialListViewModel_HiltModules {
  private HistoryMaterialListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.video_select.HistoryMaterialListViewModel")
    public abstract ViewModel binds(HistoryMaterialListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above character for character, or a lookup by this
      // key will not find the map entry.
      return "com.garmedex.template.video_select.HistoryMaterialListViewModel";
    }
  }
}
