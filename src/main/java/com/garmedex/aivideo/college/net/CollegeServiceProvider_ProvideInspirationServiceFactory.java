/*
 * Supplies a CollegeService to Dagger from a CollegeServiceProvider module. get() and the static
 * provideInspirationService both ask the module again on every call, and nothing is cached here.
 */
package com.garmedex.aivideo.college.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollegeServiceProvider_ProvideInspirationServiceFactory implements Factory<CollegeService> {
  private final CollegeServiceProvider module;

  public CollegeServiceProvider_ProvideInspirationServiceFactory(CollegeServiceProvider module) {
    this.module = module;
  }

  @Override
  public CollegeService get() {
    return provideInspirationService(module);
  }

  public static CollegeServiceProvider_ProvideInspirationServiceFactory create(
      CollegeServiceProvider module) {
    return new CollegeServiceProvider_ProvideInspirationServiceFactory(module);
  }

  public static CollegeService provideInspirationService(CollegeServiceProvider instance) {
    // If the module method returns null, this throws instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideInspirationService());
  }
}
