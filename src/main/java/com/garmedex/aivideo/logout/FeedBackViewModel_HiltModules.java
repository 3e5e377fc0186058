/*
 * Registers FeedBackViewModel with Hilt's view model lookup: KeyModule contributes the class's
 * fully qualified name to a string set, while BindsModule binds FeedBackViewModel into a ViewModel
 * map under that name.
 */
package com.garmedex.aivideo.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedBackViewModel_HiltModules {
  private FeedBackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey on binds below character for character so both registrations
      // refer to the same entry.
      return "com.garmedex.aivideo.logout.FeedBackViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.logout.FeedBackViewModel")
    public abstract ViewModel binds(FeedBackViewModel vm);
  }
}
