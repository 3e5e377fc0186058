/*
 * Exposes MyVideoDao from the injected AppDatabase as a singleton, so injected callers share the
 * same DAO instance.
 */
package com.garmedex.common.room

import com.garmedex.room.AppDatabase
import com.garmedex.room.dao.MyVideoDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MyVideoDaoModule {
    @Singleton
    @Provides
    fun provideMyVideoDao(db: AppDatabase): MyVideoDao {
        return db.myVideoDao()
    }
}
