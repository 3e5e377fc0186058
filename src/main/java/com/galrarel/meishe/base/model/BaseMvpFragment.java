package com.galrarel.meishe.base.model;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** BaseFragment with a presenter from createPresenter(), attached to this fragment as its view. */
public abstract class BaseMvpFragment<P extends Presenter> extends BaseFragment {

    protected P mPresenter;

    /**
     * The presenter of this screen: by default a new instance of the P this class was declared
     * with (its no-argument constructor), or null when that can't be made.
     */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                try {
                    return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
