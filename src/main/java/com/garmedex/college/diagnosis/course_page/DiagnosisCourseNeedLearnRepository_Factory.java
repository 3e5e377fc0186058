/*
 * Dagger factory for DiagnosisCourseNeedLearnRepository. The repository takes no dependencies, so
 * get just calls newInstance, which invokes the constructor, and create hands every caller the
 * same factory object.
 */
package com.garmedex.college.diagnosis.course_page;

import dagger.internal.Factory;

public final class DiagnosisCourseNeedLearnRepository_Factory implements Factory<DiagnosisCourseNeedLearnRepository> {
  @Override
  public DiagnosisCourseNeedLearnRepository get() {
    return newInstance();
  }

  public static DiagnosisCourseNeedLearnRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosisCourseNeedLearnRepository newInstance() {
    return new DiagnosisCourseNeedLearnRepository();
  }

  private static final class InstanceHolder {
    private static final DiagnosisCourseNeedLearnRepository_Factory INSTANCE = new DiagnosisCourseNeedLearnRepository_Factory();
  }
}
