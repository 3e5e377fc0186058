/*
 * Registers PublishViewModel with Hilt in two ways: KeyModule adds its fully qualified class name
 * to a set of strings, and BindsModule puts the view model into a ViewModel map under that same
 * name.
 */
package com.garmedex.aivideo.publish_new;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PublishViewModel_HiltModules {
  private PublishViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.aivideo.publish_new.PublishViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string that KeyModule.provide returns, or the two
     * registrations no longer refer to the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.aivideo.publish_new.PublishViewModel")
    public abstract ViewModel binds(PublishViewModel vm);
  }
}
