/*
 * Supplies PlatformAuthorListPageRepository instances for injection: get and newInstance build a
 * new repository on every call, while create returns one shared factory kept in a lazily loaded
 * holder class.
 */
package com.garmedex.aivideo.mine.vr;

import dagger.internal.Factory;

public final class PlatformAuthorListPageRepository_Factory implements Factory<PlatformAuthorListPageRepository> {
  @Override
  public PlatformAuthorListPageRepository get() {
    return newInstance();
  }

  public static PlatformAuthorListPageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformAuthorListPageRepository newInstance() {
    return new PlatformAuthorListPageRepository();
  }

  private static final class InstanceHolder {
    private static final PlatformAuthorListPageRepository_Factory INSTANCE = new PlatformAuthorListPageRepository_Factory();
  }
}
