/*
 * Exposes, through one shared factory, the string that KeyModule.provide returns, which is the
 * fully qualified name of CourseListViewModel contributed to a set of strings.
 */
package com.garmedex.college.courselist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see com.garmedex.college.courselist.CourseListViewModel_HiltModules.KeyModule#provide()
 */
public final class CourseListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance serves every caller, and the nested holder class creates it the first time
    // create() runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(CourseListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
