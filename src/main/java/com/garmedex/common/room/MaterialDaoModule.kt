/*
 * Exposes MaterialDao from the injected AppDatabase as a singleton, so injected callers share the
 * same DAO instance.
 */
package com.garmedex.common.room

import com.garmedex.room.AppDatabase
import com.garmedex.room.dao.MaterialDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * MaterialDaoModule
 *
 *
 */
@Module
class MaterialDaoModule {
    @Singleton
    @Provides
    fun provideMaterialDao(db: AppDatabase): MaterialDao {
        return db.materialDao()
    }

}
