/*
 * Supplies TemplateService by calling provideCollegeService on the CollegeServiceModule given at
 * construction. get() and the static provideCollegeService do the same work, and the static form
 * needs no factory instance.
 */
package com.garmedex.template.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollegeServiceModule_ProvideCollegeServiceFactory implements Factory<TemplateService> {
  private final CollegeServiceModule module;

  public CollegeServiceModule_ProvideCollegeServiceFactory(CollegeServiceModule module) {
    this.module = module;
  }

  @Override
  public TemplateService get() {
    return provideCollegeService(module);
  }

  public static CollegeServiceModule_ProvideCollegeServiceFactory create(CollegeServiceModule module) {
    return new CollegeServiceModule_ProvideCollegeServiceFactory(module);
  }

  public static TemplateService provideCollegeService(CollegeServiceModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so neither path ever hands out a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.provideCollegeService());
  }
}
