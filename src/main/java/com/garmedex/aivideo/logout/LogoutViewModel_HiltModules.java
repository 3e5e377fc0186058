/*
 * Registers LogoutViewModel with Hilt's view model lookup: KeyModule adds its fully qualified
 * class name to a string set, and BindsModule places LogoutViewModel in a ViewModel map keyed by
 * that name.
 */
package com.garmedex.aivideo.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Kept equal to the StringKey on binds so the set entry and the map entry line up.
      return "com.garmedex.aivideo.logout.LogoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
