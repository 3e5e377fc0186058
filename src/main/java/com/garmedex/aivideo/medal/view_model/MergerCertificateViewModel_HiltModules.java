/*
 * Registers MergerCertificateViewModel with Dagger. BindsModule binds the view model into a
 * multibound ViewModel map under its fully qualified class name. KeyModule contributes the same
 * name to a multibound set of strings.
 */
package com.garmedex.aivideo.medal.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MergerCertificateViewModel_HiltModules {
  private MergerCertificateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel")
    public abstract ViewModel binds(MergerCertificateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must be identical to the StringKey in BindsModule, so both bindings name one
      // class.
      return "com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel";
    }
  }
}
