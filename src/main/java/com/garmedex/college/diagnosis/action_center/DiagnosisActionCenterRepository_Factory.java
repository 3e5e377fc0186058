/*
 * Dagger factory that builds DiagnosisActionCenterRepository with its no-argument constructor,
 * returning a new repository on each call to get.
 */
package com.garmedex.college.diagnosis.action_center;

import dagger.internal.Factory;

public final class DiagnosisActionCenterRepository_Factory implements Factory<DiagnosisActionCenterRepository> {
  @Override
  public DiagnosisActionCenterRepository get() {
    return newInstance();
  }

  public static DiagnosisActionCenterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosisActionCenterRepository newInstance() {
    return new DiagnosisActionCenterRepository();
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DiagnosisActionCenterRepository_Factory INSTANCE = new DiagnosisActionCenterRepository_Factory();
  }
}
