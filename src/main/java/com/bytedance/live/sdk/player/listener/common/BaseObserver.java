/*
 * Generic listener registry for observers such as PlayViewListenerObserver. It keeps a list
 * without duplicates, and subclasses broadcast an event by passing a Consumer to traverseListener.
 */
package com.bytedance.live.sdk.player.listener.common;

import com.bytedance.live.common.interfaces.Consumer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseObserver<T> implements MonitorAble<T> {

    protected CopyOnWriteArrayList<T> listenerList = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(T listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    @Override
    public void removeListener(T listener) {
        listenerList.remove(listener);
    }

    @Override
    public void clearListeners() {
        listenerList.clear();
    }

    protected void traverseListener(Consumer<T> consumer) {
        // The copy-on-write iterator walks a snapshot, so listeners added or removed during
        // dispatch, even by a callback itself, take effect from the next event. An exception from
        // one listener stops delivery to the rest.
        Iterator<T> iterator = listenerList.iterator();
        while (iterator.hasNext()) {
            T listener = iterator.next();
            consumer.accept(listener);
        }
    }
}
