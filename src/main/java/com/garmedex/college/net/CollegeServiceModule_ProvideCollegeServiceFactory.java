/*
 * Turns CollegeServiceModule's provideCollegeService method into a Dagger factory for
 * CollegeService. Each factory keeps one module instance, and every get call runs the module
 * method again. checkNotNullFromProvides makes a null result throw instead of reaching dependents.
 */
package com.garmedex.college.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeServiceModule_ProvideCollegeServiceFactory implements Factory<CollegeService> {
  /**
   * This is the module whose provideCollegeService builds the returned service.
   */
  private final CollegeServiceModule module;

  public CollegeServiceModule_ProvideCollegeServiceFactory(CollegeServiceModule module) {
    this.module = module;
  }

  @Override
  public CollegeService get() {
    return provideCollegeService(module);
  }

  public static CollegeServiceModule_ProvideCollegeServiceFactory create(CollegeServiceModule module) {
    return new CollegeServiceModule_ProvideCollegeServiceFactory(module);
  }

  public static CollegeService provideCollegeService(CollegeServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollegeService());
  }
}
