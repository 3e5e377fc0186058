/*
 * Provides CaseDao from the injected AppDatabase as a singleton, so every consumer shares one DAO
 * instance.
 */
package com.garmedex.common.room

import com.garmedex.room.AppDatabase
import com.garmedex.room.dao.CaseDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * CaseDaoModule
 *
 *
 */
@Module
class CaseDaoModule {
    @Singleton
    @Provides
    fun provideCaseDao(db: AppDatabase): CaseDao {
        return db.caseDao()
    }

}
