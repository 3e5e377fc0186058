package com.garmedex.college.contest.my_video;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory serves every caller.
 */
public final class MyVideoRepository_Factory implements Factory<MyVideoRepository> {
  @Override
  public MyVideoRepository get() {
    // Each call builds a fresh repository, and nothing here caches it.
    return newInstance();
  }

  public static MyVideoRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyVideoRepository newInstance() {
    return new MyVideoRepository();
  }

  private static final class InstanceHolder {
    private static final MyVideoRepository_Factory INSTANCE = new MyVideoRepository_Factory();
  }
}
