/*
 * Adapts MakeTemplateViewModel's KeyModule.provide() to Dagger's Factory interface. get()
 * delegates to the static provide(), which throws via checkNotNullFromProvides if the module
 * yields null.
 */
package com.garmedex.aivideo.make_template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MakeTemplateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create() call, so one shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
