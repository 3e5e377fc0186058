/*
 * Builds CloudFilterMaterialViewModel objects from the Application, which is read from its
 * Provider each time get runs. create wraps a provider in a new factory, and newInstance calls the
 * constructor with a value that is already resolved.
 */
package com.garmedex.template.colud_source_material;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudFilterMaterialViewModel_Factory implements Factory<CloudFilterMaterialViewModel> {
  private final Provider<Application> applicationProvider;

  public CloudFilterMaterialViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CloudFilterMaterialViewModel get() {
    // The Application is looked up again on every call rather than stored by the factory.
    return newInstance(applicationProvider.get());
  }

  public static CloudFilterMaterialViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new CloudFilterMaterialViewModel_Factory(applicationProvider);
  }

  public static CloudFilterMaterialViewModel newInstance(Application application) {
    return new CloudFilterMaterialViewModel(application);
  }
}
