/*
 * Registers ChooseCityViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule places the view model into a ViewModel map under that same name.
 */
package com.garmedex.aivideo.publish_new.choose_city;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseCityViewModel_HiltModules {
  private ChooseCityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule.provide returns, so that both
     * entries name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.publish_new.choose_city.ChooseCityViewModel")
    public abstract ViewModel binds(ChooseCityViewModel vm);
  }
}
