/*
 * Base AndroidViewModel holding the Application; VideoEditBaseActivity calls preInit right after
 * obtaining the instance.
 */
package com.sdk.common.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

abstract public class VideoEditBaseViewModel extends AndroidViewModel {
    public VideoEditBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 预初始化
     */
    public abstract void preInit();

}
