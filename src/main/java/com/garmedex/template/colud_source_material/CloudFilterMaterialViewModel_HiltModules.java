/*
 * Registers CloudFilterMaterialViewModel with Dagger in two ways. BindsModule maps it as a
 * ViewModel under its fully qualified class name in a multibound map. KeyModule contributes that
 * same name to a multibound set of strings.
 */
package com.garmedex.template.colud_source_material;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CloudFilterMaterialViewModel_HiltModules {
  private CloudFilterMaterialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string in KeyModule.provide, or the map entry and the
     * set entry will no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel")
    public abstract ViewModel binds(CloudFilterMaterialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.template.colud_source_material.CloudFilterMaterialViewModel";
    }
  }
}
