/*
 * Registers WidgetStatisticsViewModel for Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class name to the view model, and KeyModule adds the same name to a set of
 * keys.
 */
package com.garmedex.marketing.video_widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WidgetStatisticsViewModel_HiltModules {
  private WidgetStatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule.provide are the same fully qualified name, so a
     * rename must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.garmedex.marketing.video_widget.WidgetStatisticsViewModel")
    public abstract ViewModel binds(WidgetStatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garmedex.marketing.video_widget.WidgetStatisticsViewModel";
    }
  }
}
