/*
 * Registers MedalScoreModel with Dagger through two modules. BindsModule puts the model into a
 * multibound map of ViewModel, keyed by its fully qualified class name. KeyModule adds that same
 * name to a multibound set of strings.
 */
package com.garmedex.aivideo.medal.score;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MedalScoreModel_HiltModules {
  private MedalScoreModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.medal.score.MedalScoreModel")
    public abstract ViewModel binds(MedalScoreModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, so the set entry and the map
      // key name the same class.
      return "com.garmedex.aivideo.medal.score.MedalScoreModel";
    }
  }
}
