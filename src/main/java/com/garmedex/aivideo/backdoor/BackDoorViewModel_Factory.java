/*
 * Dagger factory for BackDoorViewModel that combines a BackDoorRepository and the Application,
 * each taken from its own provider. create wraps the providers once. get then builds a fresh view
 * model on every call. newInstance builds one directly when both dependencies are already at hand.
 */
package com.garmedex.aivideo.backdoor;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "cast"
})
public final class BackDoorViewModel_Factory implements Factory<BackDoorViewModel> {
    private final Provider<BackDoorRepository> repositoryProvider;

    private final Provider<Application> applicationProvider;

    public BackDoorViewModel_Factory(Provider<BackDoorRepository> repositoryProvider,
                                     Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BackDoorViewModel get() {
        // The repository is resolved before the application, in the same order as the
        // constructor's arguments.
        return newInstance(repositoryProvider.get(), applicationProvider.get());
    }

    public static BackDoorViewModel_Factory create(
            Provider<BackDoorRepository> repositoryProvider,
            Provider<Application> applicationProvider) {
        return new BackDoorViewModel_Factory(repositoryProvider, applicationProvider);
    }

    public static BackDoorViewModel newInstance(BackDoorRepository repository,
                                                Application application) {
        return new BackDoorViewModel(repository, application);
    }
}
