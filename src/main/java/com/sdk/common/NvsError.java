/*
 * Wraps one error value of any type T, fixed at construction.
 */
package com.sdk.common;

public class NvsError<T> {

    private T error;

    public NvsError(T error){
        this.error = error;
    }

    public T getError() {
        return error;
    }
}
