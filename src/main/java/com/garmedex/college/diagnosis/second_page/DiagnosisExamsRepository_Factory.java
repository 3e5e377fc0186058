/*
 * Dagger factory for DiagnosisExamsRepository with no dependencies: get delegates to newInstance,
 * which calls the constructor, so each call yields a separate repository.
 */
package com.garmedex.college.diagnosis.second_page;

import dagger.internal.Factory;

public final class DiagnosisExamsRepository_Factory implements Factory<DiagnosisExamsRepository> {
  @Override
  public DiagnosisExamsRepository get() {
    return newInstance();
  }

  public static DiagnosisExamsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosisExamsRepository newInstance() {
    return new DiagnosisExamsRepository();
  }

  /**
   * Initialized on first access to the holder, which makes the factory a lazy singleton.
   */
  private static final class InstanceHolder {
    private static final DiagnosisExamsRepository_Factory INSTANCE = new DiagnosisExamsRepository_Factory();
  }
}
