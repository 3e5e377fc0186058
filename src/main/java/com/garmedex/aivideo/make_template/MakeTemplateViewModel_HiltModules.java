/*
 * Registers MakeTemplateViewModel with Hilt's view model lookup: KeyModule contributes the fully
 * qualified class name to a string set, and BindsModule binds MakeTemplateViewModel into a
 * ViewModel map under the same name.
 */
package com.garmedex.aivideo.make_template;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MakeTemplateViewModel_HiltModules {
  private MakeTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey on binds exactly, including the underscore in the package name,
      // so both registrations share one key.
      return "com.garmedex.aivideo.make_template.MakeTemplateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.make_template.MakeTemplateViewModel")
    public abstract ViewModel binds(MakeTemplateViewModel vm);
  }
}
