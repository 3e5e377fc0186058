/*
 * Base activity for screens built from a ViewBinding and a VideoEditBaseViewModel. onCreate
 * registers with RxBus and sets the binding root as content. It then creates the ViewModel named
 * by the second type argument and calls its preInit. After that it runs initData, then initView,
 * and then ImmersionBar setup. loading and dismiss share one lazily created LoadingDialog, and
 * onDestroy unregisters from the bus and hides that dialog.
 */
package com.sdk.common.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.sdk.common.ui.widget.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

abstract public class VideoEditBaseActivity<DB extends ViewBinding, VM extends VideoEditBaseViewModel> extends AppCompatActivity {

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @NonNull
    public abstract DB getViewBinding();

    public abstract void initData();

    private LoadingDialog mLoadingDialog;

    public VM mViewModel;
    public DB mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // getViewBinding runs before any ViewModel exists, so it must not rely on mViewModel.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());

        // The second type argument of the subclass is the ViewModel class to create
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is read; for Foo extends VideoEditBaseActivity<FooBinding,
        // FooViewModel>, FooViewModel is created. A superclass without type arguments leaves
        // mViewModel null.
        if (type instanceof ParameterizedType) {
            Class genericClazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            // The provider is scoped to this activity, so a recreated activity gets the same
            // ViewModel, and preInit runs on it again.
            ViewModelProvider provider = new ViewModelProvider(this);
            mViewModel = (VM) provider.get(genericClazz);
            mViewModel.preInit();
        }

        initData();
        initView(savedInstanceState);


        ImmersionBar.with(this).init();
    }

    protected void loading() {
        initLoading();
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    protected void dismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void initLoading() {
        if (mLoadingDialog == null) {
            // The dialog is created with empty text and dismissed at once, so it appears only when
            // loading calls show.
            mLoadingDialog = new LoadingDialog(VideoEditBaseActivity.this, "");
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismiss();
    }

}
