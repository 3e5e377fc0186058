/*
 * Dagger module that supplies one UserService built by UserService.create, scoped as a singleton.
 */
package com.garmedex.aivideo.register.net

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UserServiceProvider {

    @Singleton
    @Provides
    fun provideInspirationService(): UserService {
        return UserService.create()
    }

}
