/*
 * VideoEditBaseViewModel subclass that adds nothing: its preInit override is empty and
 * construction just passes the Application up.
 */
package com.pelnedex.business.viewmodel;

import android.app.Application;

import com.sdk.common.ui.VideoEditBaseViewModel;

public class PreviewVideoViewModel extends VideoEditBaseViewModel {

    public PreviewVideoViewModel(Application application) {
        super(application);
    }


    @Override
    public void preInit() {

    }
}
