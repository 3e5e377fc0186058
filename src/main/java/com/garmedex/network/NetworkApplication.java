/*
 * Base Application for the network module. It publishes itself in a static field once onCreate
 * runs, and it returns its login view model through a lookup by class that subclasses supply.
 */
package com.garmedex.network;

import androidx.lifecycle.ViewModel;
import androidx.multidex.MultiDexApplication;

public abstract class NetworkApplication extends MultiDexApplication {

    /**
     * Stays null until onCreate has run.
     */
    public static NetworkApplication instance;

    public Boolean isNavigationDownLoad = false;

    public NetworkLoginViewModel getNetWorkLoginViewModel() {
        return getApplicationViewModelByClass(NetworkLoginViewModel.class);
    }

    //根据一个Class获取一个ApplicationComp
    protected abstract <T extends ViewModel> T getApplicationViewModelByClass(Class<T> clazz);

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set after super.onCreate, so code that reads instance earlier sees null.
        instance = this;
    }

}
