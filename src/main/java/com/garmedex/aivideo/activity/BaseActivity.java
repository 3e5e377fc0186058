/*
 * Common base for the app's activities. onCreate records the activity in mCurrentActivity,
 * registers it with AppManager and sets up ImmersionBar. onDestroy hides the loading dialog,
 * releases TopTipUtil, unregisters the activity and disposes the shared CompositeDisposable.
 * Subclasses get a lazily built loading dialog, one reused toast, ViewModels whose isLoading state
 * drives that dialog, and fonts that ignore the system font scale.
 */
package com.garmedex.aivideo.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garmedex.base.viewmodel.BaseViewModel;
import com.garmedex.common.manager.AppManager;
import com.garmedex.common.widget.TopTipUtil;
import com.galrarel.meishe.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {
    protected Activity mCurrentActivity;

    protected CompositeDisposable disposable = new CompositeDisposable();

    private LoadingDialog mLoadingDialog = null;
    protected boolean mIsCanceledOnTouchOutside = true;
    private Toast toast = null;

    /**
     * The provider is scoped to this activity, so repeated calls with the same class return the
     * same ViewModel. Each call also hooks that ViewModel's loading LiveData to the dialog.
     */
    public <VIEWMODEL extends BaseViewModel> VIEWMODEL createViewModel(Class<VIEWMODEL> clazz) {
        VIEWMODEL mVIEWMODEL = new ViewModelProvider(this).get(clazz);
        initTools(mVIEWMODEL);
        return mVIEWMODEL;
    }

    /**
     * If isLoading fails, the error is only logged and the ViewModel works without driving the
     * dialog.
     */
    void initTools(BaseViewModel mViewModel) {
        try {
            mViewModel.isLoading().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    isShowLoading(aBoolean);
                }
            });
        } catch (Exception e) {
            Log.e("xx", "初始化会获取不到==" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        mCurrentActivity = this;
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this).init();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Any non-default font scale is reset to 1 on each call, so text sizes ignore the system
        // font size setting.
        if (config.fontScale != 1) {
            //非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, dm);
        }
        return res;
    }

    private LoadingDialog initLoading() {
        // Built once, and mIsCanceledOnTouchOutside is read only here, so a subclass must set it
        // before the first isShowLoading call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
        }
        return mLoadingDialog;
    }

    public void toast(String message) {
        // One Toast built with the application context is reused, so a new message replaces the
        // shown text instead of queuing another toast.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(message);
        toast.show();
    }

    public void isShowLoading(boolean isShow) {
        initLoading();
        if (mLoadingDialog != null) {
            // Checking isShowing means repeated show or hide calls have no further effect.
            if (isShow) {
                if (!mLoadingDialog.isShowing())
                    mLoadingDialog.show();
            } else {
                if (mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowLoading(false);
        TopTipUtil.INSTANCE.release();
        AppManager.getInstance().removeActivity(this);
        // Any subscription a subclass adds to disposable is cancelled here.
        disposable.dispose();
    }

    protected final void delayToDealOnUiThread(final Runnable runnable) {
        // The handler runs once the calling thread's message queue goes idle, and returning false
        // removes it, so the runnable runs a single time. The calling thread needs a Looper.
        Looper.myQueue().addIdleHandler(() -> {
            if (runnable != null) {
                runnable.run();
            }
            return false;
        });
    }

    protected void resetImmersionBar(int color, boolean isDarkFont) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(color)
                .statusBarDarkFont(isDarkFont)
                .init();
    }
}
