/*
 * Registers CommonViewModel with Dagger multibindings. BindsModule adds it to a map of ViewModel
 * keyed by its class-name string, and KeyModule adds the same string to a set of strings.
 */
package com.garmedex.common.commonvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonViewModel_HiltModules {
  private CommonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.common.commonvm.CommonViewModel")
    public abstract ViewModel binds(CommonViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly so that the set entry and the map entry name the
      // same view model.
      return "com.garmedex.common.commonvm.CommonViewModel";
    }
  }
}
