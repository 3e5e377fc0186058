/*
 * Carries an error value of any type, set once in the constructor, to IBaseView.onError.
 */
package com.galrarel.meishe.base.model;

public class NvsError<T> {
    private T error;

    public NvsError(T error) {
        this.error = error;
    }

    public T getError() {
        return error;
    }
}
