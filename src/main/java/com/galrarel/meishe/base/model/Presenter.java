package com.galrarel.meishe.base.model;

import java.lang.ref.WeakReference;

/** Presenter of an MVP screen; it holds its view weakly, so getView() may answer null. */
public abstract class Presenter<V> {

    private WeakReference<V> mView;

    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }
}
