/*
 * Supplies MaterialDao to Dagger. Each get() takes an AppDatabase from dbProvider and passes it to
 * the module's provideMaterialDao, and it throws NullPointerException if that returns null.
 */
package com.garmedex.common.room;

import com.garmedex.room.AppDatabase;
import com.garmedex.room.dao.MaterialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaterialDaoModule_ProvideMaterialDaoFactory implements Factory<MaterialDao> {
  private final MaterialDaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public MaterialDaoModule_ProvideMaterialDaoFactory(MaterialDaoModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MaterialDao get() {
    // No result is cached here, so every call builds through the module again. Reuse of the
    // database follows dbProvider's own scoping.
    return provideMaterialDao(module, dbProvider.get());
  }

  public static MaterialDaoModule_ProvideMaterialDaoFactory create(MaterialDaoModule module,
      Provider<AppDatabase> dbProvider) {
    return new MaterialDaoModule_ProvideMaterialDaoFactory(module, dbProvider);
  }

  public static MaterialDao provideMaterialDao(MaterialDaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDao(db));
  }
}
