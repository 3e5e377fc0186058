package com.sdk.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment built from bindLayout(): initView on the inflated view, then initData; onLazyLoad
 * runs the first time the fragment is shown.
 */
public abstract class NewBaseFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    private boolean mLoaded;
    protected boolean isInitView;

    protected abstract int bindLayout();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    protected abstract void onLazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(bindLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        isInitView = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInitView = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded && !isHidden()) {
            mLoaded = true;
            onLazyLoad();
        }
    }
}
