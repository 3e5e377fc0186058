/*
 * Hilt module that provides AppDatabase by calling AppDatabase.getInstance with the application
 * context, so one database object is shared per component.
 */
package com.galrarel.room.module

import android.content.Context

import com.galrarel.room.AppDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AppDatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The qualifier makes Hilt inject the application context rather than an activity's.
        return AppDatabase.getInstance(context)
    }
}
