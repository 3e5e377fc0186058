/*
 * Supplies the CourseSearchViewModel key string from KeyModule. create() returns one shared
 * instance, and get() goes through provide(), which throws if the string were null.
 */
package com.garmedex.aivideo.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Because InstanceHolder is initialised only on first use, this object is built on the first
     * create() call and then reused.
     */
    private static final CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
