/*
 * Dagger factory returning a fresh DiagnosisRepository from each get; create hands out one lazily
 * built factory held in InstanceHolder.
 */
package com.garmedex.college.diagnosis.first_page;

import dagger.internal.Factory;

public final class DiagnosisRepository_Factory implements Factory<DiagnosisRepository> {
  @Override
  public DiagnosisRepository get() {
    return newInstance();
  }

  public static DiagnosisRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers build the repository directly without going through a factory object.
   */
  public static DiagnosisRepository newInstance() {
    return new DiagnosisRepository();
  }

  private static final class InstanceHolder {
    private static final DiagnosisRepository_Factory INSTANCE = new DiagnosisRepository_Factory();
  }
}
