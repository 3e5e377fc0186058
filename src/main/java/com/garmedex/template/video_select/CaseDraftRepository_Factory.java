/*
 * Builds a new CaseDraftRepository on each get(), passing it the CaseDao its provider returns.
 */
package com.garmedex.template.video_select;

import com.garmedex.room.dao.CaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaseDraftRepository_Factory implements Factory<CaseDraftRepository> {
  private final Provider<CaseDao> daoProvider;

  public CaseDraftRepository_Factory(Provider<CaseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CaseDraftRepository get() {
    // Nothing is cached here, so two calls give two repositories, and whether they share a dao
    // depends on the provider's binding.
    return newInstance(daoProvider.get());
  }

  public static CaseDraftRepository_Factory create(Provider<CaseDao> daoProvider) {
    return new CaseDraftRepository_Factory(daoProvider);
  }

  public static CaseDraftRepository newInstance(CaseDao dao) {
    return new CaseDraftRepository(dao);
  }
}
