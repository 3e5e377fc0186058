/*
 * Registers BackDoorViewModel with Dagger multibindings. One module binds it into a map of
 * ViewModels keyed by its class name, and the other adds that same name to a set of strings.
 */
package com.garmedex.aivideo.backdoor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("CheckReturnValue")
public final class BackDoorViewModel_HiltModules {
  private BackDoorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.backdoor.BackDoorViewModel")
    public abstract ViewModel binds(BackDoorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, so that the set entry and the map
      // key refer to the same view model.
      return "com.garmedex.aivideo.backdoor.BackDoorViewModel";
    }
  }
}
