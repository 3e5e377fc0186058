/*
 * Registers LogViewModel with Hilt's view model lookup in two parts: KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule puts LogViewModel into a ViewModel map
 * under that same name.
 */
package com.garmedex.aivideo.log;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogViewModel_HiltModules {
  private LogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must stay identical to the StringKey on binds, or the set entry and the map entry no
      // longer share a key.
      return "com.garmedex.aivideo.log.LogViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.log.LogViewModel")
    public abstract ViewModel binds(LogViewModel vm);
  }
}
