/*
 * Dagger module that provides one CollegeService, built by CollegeService.create(), per singleton
 * component.
 */
package com.garmedex.college.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CollegeServiceModule {

    @Singleton
    @Provides
    fun provideCollegeService(): CollegeService {
        return CollegeService.create()
    }
}
