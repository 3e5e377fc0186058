/*
 * Dagger module that supplies one shared CommonService per singleton component.
 */
package com.garmedex.common.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonServiceModule {

    @Provides
    @Singleton
    fun provideCommonService(): CommonService {
        return CommonService.create()
    }
}
