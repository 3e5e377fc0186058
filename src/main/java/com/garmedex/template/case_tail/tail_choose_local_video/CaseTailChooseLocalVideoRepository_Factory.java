/*
 * Returns a new CaseTailChooseLocalVideoRepository from its no-argument constructor on every get
 * or newInstance call. Callers share one factory object through create.
 */
package com.garmedex.template.case_tail.tail_choose_local_video;

import dagger.internal.Factory;

public final class CaseTailChooseLocalVideoRepository_Factory implements Factory<CaseTailChooseLocalVideoRepository> {
  @Override
  public CaseTailChooseLocalVideoRepository get() {
    return newInstance();
  }

  public static CaseTailChooseLocalVideoRepository_Factory create() {
    // InstanceHolder creates this instance when create is first called, and it is reused after
    // that.
    return InstanceHolder.INSTANCE;
  }

  public static CaseTailChooseLocalVideoRepository newInstance() {
    // No caching happens here, so each call returns a distinct repository.
    return new CaseTailChooseLocalVideoRepository();
  }

  private static final class InstanceHolder {
    private static final CaseTailChooseLocalVideoRepository_Factory INSTANCE = new CaseTailChooseLocalVideoRepository_Factory();
  }
}
