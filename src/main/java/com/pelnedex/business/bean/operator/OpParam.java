package com.pelnedex.business.bean.operator;

/**
 * One typed parameter: its type number and its value (null allowed).
 */
public class OpParam<T> {
    private final int paramType;
    private T value;

    public OpParam(int paramType, T value) {
        this.paramType = paramType;
        this.value = value;
    }

    public int getParamType() {
        return paramType;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
