package com.garmedex.network.download;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 网络异常（连接失败、超时）时重试，最多 count 次，每次多等 increaseDelay 毫秒；其他错误直接抛出
 */
public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    private int count = 3;
    private long delay = 3000;
    private long increaseDelay = 3000;

    public RetryWhenNetworkException() {
    }

    public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), (throwable, index) -> new Object[]{throwable, index})
                .flatMap(pair -> {
                    Throwable throwable = (Throwable) pair[0];
                    int index = (Integer) pair[1];
                    if ((throwable instanceof ConnectException
                            || throwable instanceof SocketTimeoutException
                            || throwable instanceof TimeoutException) && index < count + 1) {
                        return Observable.timer(delay + (index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                });
    }
}
