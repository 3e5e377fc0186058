package com.garmedex.common.rx_bus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post() hands an event (mostly an RxBean) to every subscriber of its class.
 */
public class RxBus {
    private static volatile RxBus sInstance;
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    public static RxBus getIntanceBus() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) sInstance = new RxBus();
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mSubject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mSubject.ofType(type);
    }

    /** Events arrive on the main thread. */
    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        return toObservable(type).observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
    }
}
