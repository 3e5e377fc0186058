/*
 * Builds AeTemplateRepository from a TemplateService supplied by a provider. create stores the
 * provider, and get asks it for a service on every call. newInstance passes that service to the
 * repository constructor, so each get produces a separate repository.
 */
package com.garmedex.template.ae;

import com.garmedex.template.net.TemplateService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AeTemplateRepository_Factory implements Factory<AeTemplateRepository> {
  private final Provider<TemplateService> mTemplateServiceProvider;

  public AeTemplateRepository_Factory(Provider<TemplateService> mTemplateServiceProvider) {
    this.mTemplateServiceProvider = mTemplateServiceProvider;
  }

  @Override
  public AeTemplateRepository get() {
    return newInstance(mTemplateServiceProvider.get());
  }

  public static AeTemplateRepository_Factory create(
      Provider<TemplateService> mTemplateServiceProvider) {
    return new AeTemplateRepository_Factory(mTemplateServiceProvider);
  }

  public static AeTemplateRepository newInstance(TemplateService mTemplateService) {
    return new AeTemplateRepository(mTemplateService);
  }
}
