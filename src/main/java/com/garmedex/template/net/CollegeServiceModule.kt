/*
 * Dagger module supplying a singleton-scoped TemplateService built by the companion's create()
 * factory.
 */
package com.garmedex.template.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CollegeServiceModule {

    @Provides
    @Singleton
    fun provideCollegeService(): TemplateService {
        return TemplateService.create()
    }
}
