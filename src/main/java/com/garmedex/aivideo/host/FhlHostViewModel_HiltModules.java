/*
 * Registers FhlHostViewModel with Hilt by binding it into the ViewModel map under its fully
 * qualified class name and adding that same name to a key set.
 */
package com.garmedex.aivideo.host;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FhlHostViewModel_HiltModules {
  private FhlHostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract because Dagger supplies the binding itself from the FhlHostViewModel
     * parameter type.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.host.FhlHostViewModel")
    public abstract ViewModel binds(FhlHostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.host.FhlHostViewModel";
    }
  }
}
