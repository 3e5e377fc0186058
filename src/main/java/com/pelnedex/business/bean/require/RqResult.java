/*
 * Holds one result value of any type for Rq; getResult returns the last value given to the
 * constructor or to setResult.
 */
package com.pelnedex.business.bean.require;

public class RqResult<R> {
    private R result;

    public RqResult(R result) {
        this.result = result;
    }

    public void setResult(R result) {
        this.result = result;
    }

    public R getResult() {
        return result;
    }
}
