/*
 * Returns a new CaseTailPreviewRepository from its no-argument constructor on every get or
 * newInstance call. The factory itself is a single shared object.
 */
package com.garmedex.template.case_tail.case_preview;

import dagger.internal.Factory;

public final class CaseTailPreviewRepository_Factory implements Factory<CaseTailPreviewRepository> {
  @Override
  public CaseTailPreviewRepository get() {
    return newInstance();
  }

  public static CaseTailPreviewRepository_Factory create() {
    // Always returns the same lazily created factory, which is safe to share because it holds no
    // fields.
    return InstanceHolder.INSTANCE;
  }

  public static CaseTailPreviewRepository newInstance() {
    return new CaseTailPreviewRepository();
  }

  private static final class InstanceHolder {
    private static final CaseTailPreviewRepository_Factory INSTANCE = new CaseTailPreviewRepository_Factory();
  }
}
