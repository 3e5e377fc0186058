package com.garmedex.college.contest.viewmodel_respository;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory serves every caller.
 */
public final class ContestDetailsPageRepository_Factory implements Factory<ContestDetailsPageRepository> {
  @Override
  public ContestDetailsPageRepository get() {
    // Each call builds a fresh repository, and nothing here caches or reuses it.
    return newInstance();
  }

  public static ContestDetailsPageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContestDetailsPageRepository newInstance() {
    return new ContestDetailsPageRepository();
  }

  private static final class InstanceHolder {
    private static final ContestDetailsPageRepository_Factory INSTANCE = new ContestDetailsPageRepository_Factory();
  }
}
