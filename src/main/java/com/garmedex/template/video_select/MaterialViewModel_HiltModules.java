/*
 * Registers MaterialViewModel in a map of ViewModel through BindsModule and adds its key string to
 * a set of strings through KeyModule. Both use the fully qualified class name as the key.
 */
package com.garmedex.template.video_select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MaterialViewModel_HiltModules {
  private MaterialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garmedex.template.video_select.MaterialViewModel")
    public abstract ViewModel binds(MaterialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey in BindsModule exactly, or a lookup by this key will
      // miss the map entry.
      return "com.garmedex.template.video_select.MaterialViewModel";
    }
  }
}
