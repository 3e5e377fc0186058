/*
 * Returns the CourseInfoViewModel key string from KeyModule. create() gives back a single shared
 * factory, and provide() checks the string against null before returning it.
 */
package com.garmedex.aivideo.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily the first time create() touches InstanceHolder, and shared by every later
     * caller.
     */
    private static final CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
