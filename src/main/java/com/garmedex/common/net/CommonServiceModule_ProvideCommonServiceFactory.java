/*
 * Supplies CommonService to Dagger by calling the module's provideCommonService on every get(),
 * with no caching. It throws NullPointerException if that method returns null.
 */
package com.garmedex.common.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final CommonServiceModule module;

  public CommonServiceModule_ProvideCommonServiceFactory(CommonServiceModule module) {
    this.module = module;
  }

  @Override
  public CommonService get() {
    return provideCommonService(module);
  }

  public static CommonServiceModule_ProvideCommonServiceFactory create(CommonServiceModule module) {
    return new CommonServiceModule_ProvideCommonServiceFactory(module);
  }

  /**
   * This static form lets callers pass a module instance directly, without building a factory.
   */
  public static CommonService provideCommonService(CommonServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonService());
  }
}
