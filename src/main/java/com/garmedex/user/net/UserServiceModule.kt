/*
 * Dagger module that gives each component one shared UserService, built through
 * UserService.create().
 */
package com.garmedex.user.net

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserServiceModule {

    @Provides
    @Singleton
    fun provideUserService(): UserService {
        return UserService.create()
    }

}
