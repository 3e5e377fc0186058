/*
 * Registers CloudMaterialViewModel with Dagger in two ways. BindsModule maps it as a ViewModel
 * under its fully qualified class name in a multibound map. KeyModule adds that same name to a
 * multibound set of strings.
 */
package com.garmedex.template.colud_source_material;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CloudMaterialViewModel_HiltModules {
  private CloudMaterialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must match the one in KeyModule.provide exactly, so that the map entry and
     * the set entry stay paired.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.colud_source_material.CloudMaterialViewModel")
    public abstract ViewModel binds(CloudMaterialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.template.colud_source_material.CloudMaterialViewModel";
    }
  }
}
