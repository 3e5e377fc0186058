/*
 * Presenter base that takes its model in the constructor and keeps it in mModel for subclasses.
 */
package com.galrarel.meishe.base.model;

public abstract class BasePresenter<V extends IBaseView, M extends IModel> extends Presenter<V> {

    protected M mModel;

    public BasePresenter(M model) {
        this.mModel = model;
    }
}
