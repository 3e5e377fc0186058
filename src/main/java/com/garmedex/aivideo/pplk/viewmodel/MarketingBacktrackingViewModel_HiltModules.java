/*
 * Registers MarketingBacktrackingViewModel with Hilt through two Dagger modules that are keyed by
 * the same fully qualified class name.
 */
package com.garmedex.aivideo.pplk.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketingBacktrackingViewModel_HiltModules {
  private MarketingBacktrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the instance into the ViewModel map, and this key must match the string KeyModule
     * returns so that Hilt's lookups by name agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel")
    public abstract ViewModel binds(MarketingBacktrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a string set, which lists the view model without constructing it or
     * its repository.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel";
    }
  }
}
