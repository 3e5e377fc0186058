/*
 * Exposes KeyModule's WidgetStatisticsViewModel key string as a Dagger Factory. create returns one
 * shared instance, and both get and the static provide return the same constant name.
 */
package com.garmedex.marketing.video_widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key cannot
    // enter the set.
    return Preconditions.checkNotNullFromProvides(WidgetStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  // Created once, on the first call to create.
  private static final class InstanceHolder {
    private static final WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
