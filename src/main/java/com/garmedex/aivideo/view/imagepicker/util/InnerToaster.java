/*
 * Shows short toast messages through one shared instance, created on the first obj call. When a
 * custom IToaster is set, both show overloads forward to it instead of building an Android Toast.
 */
package com.garmedex.aivideo.view.imagepicker.util;

import android.content.Context;
import android.widget.Toast;

public class InnerToaster {

    private Context mContext;
    private IToaster mIToaster;
    private static volatile InnerToaster instance;

    public interface IToaster {
        void show(String msg);

        void show(int resId);
    }

    /**
     * Keeps the application context, not the passed one, so the shared instance does not hold on
     * to an Activity.
     */
    private InnerToaster(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void setIToaster(IToaster mIToaster) {
        this.mIToaster = mIToaster;
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context argument.
     */
    public static synchronized InnerToaster obj(Context context) {
        if (instance == null) {
            instance = new InnerToaster(context);
        }
        return instance;
    }

    public void show(String msg) {
        if (mIToaster != null) {
            mIToaster.show(msg);
            return;
        }
        if (mContext == null) return;
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }

    public void show(int resId) {
        if (mIToaster != null) {
            mIToaster.show(resId);
            return;
        }
        if (mContext == null) return;
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

}
