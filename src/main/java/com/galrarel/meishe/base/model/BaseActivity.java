package com.galrarel.meishe.base.model;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Screen that sets its content from bindLayout() (unless setBindView() set it already and
 * answered true), then calls initData with the saved state and initView.
 */
public abstract class BaseActivity extends com.galrarel.meishe.BaseActivity {

    protected abstract int bindLayout();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initView();

    /** Lets a subclass set its own content view; answers true when it did. */
    protected boolean setBindView() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!setBindView() && bindLayout() != 0) {
            setContentView(bindLayout());
        }
        initData(savedInstanceState);
        initView();
    }
}
