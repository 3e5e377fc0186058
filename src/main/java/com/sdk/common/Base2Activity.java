package com.sdk.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sdk.common.utils.AppManager;

/**
 * A screen built from bindLayout(): initData with the saved state, then initView (its subclasses
 * build in initData what initView hands to its views). Open screens are
 * kept in AppManager.
 */
public abstract class Base2Activity extends AppCompatActivity {

    protected abstract int bindLayout();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(bindLayout());
        initData(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
