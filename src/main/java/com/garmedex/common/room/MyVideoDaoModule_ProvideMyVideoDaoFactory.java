/*
 * Supplies MyVideoDao to Dagger. Each get() takes an AppDatabase from dbProvider and passes it to
 * the module's provideMyVideoDao, and it throws NullPointerException if that returns null.
 */
package com.garmedex.common.room;

import com.garmedex.room.AppDatabase;
import com.garmedex.room.dao.MyVideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVideoDaoModule_ProvideMyVideoDaoFactory implements Factory<MyVideoDao> {
  private final MyVideoDaoModule module;

  private final Provider<AppDatabase> dbProvider;

  public MyVideoDaoModule_ProvideMyVideoDaoFactory(MyVideoDaoModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MyVideoDao get() {
    // No result is cached here, so every call builds through the module again. Reuse of the
    // database follows dbProvider's own scoping.
    return provideMyVideoDao(module, dbProvider.get());
  }

  public static MyVideoDaoModule_ProvideMyVideoDaoFactory create(MyVideoDaoModule module,
      Provider<AppDatabase> dbProvider) {
    return new MyVideoDaoModule_ProvideMyVideoDaoFactory(module, dbProvider);
  }

  public static MyVideoDao provideMyVideoDao(MyVideoDaoModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyVideoDao(db));
  }
}
