/*
 * Provides one app-wide Room AppDatabase for injection, taken from AppDatabase.getInstance with
 * the application context.
 */
package com.garmedex.common.room

import android.content.Context
import com.garmedex.room.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * AppDatabaseModule
 *
 *
 */
@Module
class AppDatabaseModule {
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }
}
