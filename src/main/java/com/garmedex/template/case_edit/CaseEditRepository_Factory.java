/*
 * Builds CaseEditRepository from a CaseDao provider. create stores the provider, and each get
 * fetches a DAO and passes it through newInstance to the constructor, giving a new repository per
 * call.
 */
package com.garmedex.template.case_edit;

import com.garmedex.room.dao.CaseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseEditRepository_Factory implements Factory<CaseEditRepository> {
  private final Provider<CaseDao> daoProvider;

  public CaseEditRepository_Factory(Provider<CaseDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CaseEditRepository get() {
    return newInstance(daoProvider.get());
  }

  public static CaseEditRepository_Factory create(Provider<CaseDao> daoProvider) {
    return new CaseEditRepository_Factory(daoProvider);
  }

  public static CaseEditRepository newInstance(CaseDao dao) {
    return new CaseEditRepository(dao);
  }
}
