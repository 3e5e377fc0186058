/*
 * Pairs an event name with an optional payload of any type. Fields are fixed after construction
 * and stay null when not supplied.
 */
package com.garmedex.common.rx_bus;

public class RxBean<T> {
    private String event;
    private T t;

    public RxBean(String event, T t) {
        this.event = event;
        this.t = t;
    }

    public RxBean(String event) {
        this.event = event;
    }

    public RxBean() {

    }

    public String getEvent() {
        return event;
    }

    public T getT() {
        return t;
    }


}
