/*
 * Abstract application base whose onCreate sets up process-wide state. It publishes itself through
 * instance, initializes MMKV, creates the ViewModelStore it returns as a ViewModelStoreOwner, and
 * copies display density and pixel size into ScreenInfo. getApplicationViewModel builds providers
 * over that store, so it relies on onCreate having run first. Subclasses supply the activity
 * lifecycle callbacks.
 */
package com.garmedex.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garmedex.base.BaseApplication;
import com.garmedex.common.bean.AuthBean;
import com.garmedex.common.commonvm.AppLoginViewModel;
import com.garmedex.common.global.ScreenInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;

public abstract class CommonApplication extends BaseApplication implements ViewModelStoreOwner {
    public static CommonApplication instance;

    /**
     * Static, and assigned only in onCreate, so getViewModelStore returns null before that point.
     */
    static ViewModelStore viewModelStore;
    public static MutableLiveData<List<AuthBean>> sAuthList = new MutableLiveData<>();
    public Boolean isNavigationDownLoad = false;

    public static <T extends ViewModel> T getApplicationViewModel(Class<T> modelClass) {
        // A new provider is built on every call, but each one reads the same static store.
        // Repeated calls for AppLoginViewModel therefore return one shared object. instance must
        // already be set by onCreate.
        ViewModelProvider appViewModelProvider = new ViewModelProvider(instance, ViewModelProvider.AndroidViewModelFactory.getInstance(instance));
        return appViewModelProvider.get(modelClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        viewModelStore = new ViewModelStore();
        // the screen's size, as EditorConstants sets com.sdk.common.utils.ScreenInfo
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ScreenInfo.DENSITY = dm.density;
        ScreenInfo.WIDTH = dm.widthPixels;
        ScreenInfo.HEIGHT = dm.heightPixels;
    }

    public AppLoginViewModel getAppLoginViewModel() {
        return getApplicationViewModel(AppLoginViewModel.class);
    }

    public abstract Application.ActivityLifecycleCallbacks getActivityLifecycleCallback();

    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the context is null, when the process list is null, or when no entry's
        // pid equals this process's pid.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
