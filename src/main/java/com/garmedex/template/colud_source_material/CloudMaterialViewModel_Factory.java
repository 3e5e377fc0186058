/*
 * Builds CloudMaterialViewModel objects from the Application, which is read from its Provider each
 * time get runs. create wraps a provider in a new factory, and newInstance is the direct
 * constructor path for a value that is already resolved.
 */
package com.garmedex.template.colud_source_material;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudMaterialViewModel_Factory implements Factory<CloudMaterialViewModel> {
  private final Provider<Application> applicationProvider;

  public CloudMaterialViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CloudMaterialViewModel get() {
    // A new view model is created on every call, and the provider is queried each time.
    return newInstance(applicationProvider.get());
  }

  public static CloudMaterialViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CloudMaterialViewModel_Factory(applicationProvider);
  }

  public static CloudMaterialViewModel newInstance(Application application) {
    return new CloudMaterialViewModel(application);
  }
}
