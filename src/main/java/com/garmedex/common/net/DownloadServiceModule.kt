/*
 * Dagger module that supplies one shared DownloadService per singleton component.
 */
package com.garmedex.common.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DownloadServiceModule {

    @Provides
    @Singleton
    fun provideDownloadService(): DownloadService {
        return DownloadService.create()
    }
}
