/*
 * Supplies CaseDao to Dagger. Each get() pulls an AppDatabase from its provider and hands it to
 * the module's provideCaseDao, and a null result is rejected with NullPointerException.
 */
package com.garmedex.common.room;

import com.garmedex.room.AppDatabase;
import com.garmedex.room.dao.CaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaseDaoModule_ProvideCaseDaoFactory implements Factory<CaseDao> {
  private final CaseDaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public CaseDaoModule_ProvideCaseDaoFactory(CaseDaoModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CaseDao get() {
    // The database is requested anew on each call, so whether the same AppDatabase is reused
    // depends on how dbProvider is scoped.
    return provideCaseDao(module, dbProvider.get());
  }

  public static CaseDaoModule_ProvideCaseDaoFactory create(CaseDaoModule module,
      Provider<AppDatabase> dbProvider) {
    return new CaseDaoModule_ProvideCaseDaoFactory(module, dbProvider);
  }

  public static CaseDao provideCaseDao(CaseDaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaseDao(db));
  }
}
