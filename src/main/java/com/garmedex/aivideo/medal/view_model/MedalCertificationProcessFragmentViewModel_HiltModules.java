/*
 * Registers MedalCertificationProcessFragmentViewModel with Dagger. BindsModule binds the view
 * model into a multibound map of ViewModel under its fully qualified class name. KeyModule
 * contributes that same name to a multibound set of strings.
 */
package com.garmedex.aivideo.medal.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MedalCertificationProcessFragmentViewModel_HiltModules {
  private MedalCertificationProcessFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel")
    public abstract ViewModel binds(MedalCertificationProcessFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey in BindsModule, so the set entry and the map key
      // point to one class.
      return "com.garmedex.aivideo.medal.view_model.MedalCertificationProcessFragmentViewModel";
    }
  }
}
