/*
 * Hilt module that supplies TeachTaskDao by asking the injected AppDatabase for it.
 */
package com.galrarel.room.module

import com.galrarel.room.AppDatabase
import com.galrarel.room.dao.TeachTaskDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class TeachTaskDaoModule {
    /**
     * Singleton scope keeps the first DAO returned, and later injections reuse it.
     */
    @Provides
    @Singleton
    fun provideTeachTaskDao(db: AppDatabase): TeachTaskDao {
        return db.teachTaskDao()
    }
}
