/*
 * Registers AeTemplateEditAppViewModel with Hilt. KeyModule adds its class name to a string set,
 * and BindsModule binds the view model into a ViewModel map keyed by that same string.
 */
package com.garmedex.template.ae;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AeTemplateEditAppViewModel_HiltModules {
  private AeTemplateEditAppViewModel_HiltModules() {
  }

  /**
   * A Dagger module for providing {@link AeTemplateEditAppViewModel} key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule, so the key set and the map refer to the
      // same view model.
      return "com.garmedex.template.ae.AeTemplateEditAppViewModel";
    }
  }

  /**
   * A Dagger module for injecting {@link AeTemplateEditAppViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.ae.AeTemplateEditAppViewModel")
    public abstract ViewModel binds(AeTemplateEditAppViewModel vm);
  }
}
