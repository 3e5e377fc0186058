/*
 * Supplies DownloadService to Dagger by calling the module's provideDownloadService on every
 * get(), without caching. It throws NullPointerException if that method returns null.
 */
package com.garmedex.common.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadServiceModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  private final DownloadServiceModule module;

  public DownloadServiceModule_ProvideDownloadServiceFactory(DownloadServiceModule module) {
    this.module = module;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(module);
  }

  public static DownloadServiceModule_ProvideDownloadServiceFactory create(
      DownloadServiceModule module) {
    return new DownloadServiceModule_ProvideDownloadServiceFactory(module);
  }

  /**
   * This static form lets callers pass a module directly, and the null check applies here too, not
   * only through get().
   */
  public static DownloadService provideDownloadService(DownloadServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadService());
  }
}
