/*
 * Dagger factory that builds CaseDraftRepository from a CaseDao obtained through a Provider passed
 * in at creation.
 */
package com.garmedex.college.draft;

import com.garmedex.room.dao.CaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseDraftRepository_Factory implements Factory<CaseDraftRepository> {
  private final Provider<CaseDao> daoProvider;

  public CaseDraftRepository_Factory(Provider<CaseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CaseDraftRepository get() {
    // The DAO is fetched from the provider on every get, so whether repositories share one DAO
    // depends on how the CaseDao binding is scoped.
    return newInstance(daoProvider.get());
  }

  public static CaseDraftRepository_Factory create(Provider<CaseDao> daoProvider) {
    return new CaseDraftRepository_Factory(daoProvider);
  }

  public static CaseDraftRepository newInstance(CaseDao dao) {
    return new CaseDraftRepository(dao);
  }
}
