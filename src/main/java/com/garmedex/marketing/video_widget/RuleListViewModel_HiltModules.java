/*
 * Registers RuleListViewModel for Hilt's view model lookup through two Dagger modules. BindsModule
 * maps the class name to the view model, and KeyModule adds that same name to a set of keys.
 */
package com.garmedex.marketing.video_widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RuleListViewModel_HiltModules {
  private RuleListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string in KeyModule.provide when the class is
     * renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.marketing.video_widget.RuleListViewModel")
    public abstract ViewModel binds(RuleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.marketing.video_widget.RuleListViewModel";
    }
  }
}
