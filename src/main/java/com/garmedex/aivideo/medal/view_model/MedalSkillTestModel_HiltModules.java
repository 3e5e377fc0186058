/*
 * Registers MedalSkillTestModel with Dagger. BindsModule binds the model into a multibound
 * ViewModel map keyed by its fully qualified class name. KeyModule puts the same name into a
 * multibound set of strings.
 */
package com.garmedex.aivideo.medal.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MedalSkillTestModel_HiltModules {
  private MedalSkillTestModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.medal.view_model.MedalSkillTestModel")
    public abstract ViewModel binds(MedalSkillTestModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey in BindsModule so the set entry and the map
      // key match.
      return "com.garmedex.aivideo.medal.view_model.MedalSkillTestModel";
    }
  }
}
