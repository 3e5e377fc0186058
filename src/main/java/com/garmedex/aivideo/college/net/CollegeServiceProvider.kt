/*
 * Dagger module that supplies CollegeService as a singleton, built once through
 * CollegeService.create().
 */
package com.garmedex.aivideo.college.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CollegeServiceProvider {

    @Singleton
    @Provides
    fun provideInspirationService(): CollegeService {
        return CollegeService.create()
    }
}
