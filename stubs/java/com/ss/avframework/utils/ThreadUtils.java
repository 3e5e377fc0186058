// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class ThreadUtils {
    public static <V> V invokeAtFrontUninterruptibly(Handler handler, Callable<V> callable) {
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        Runnable task = () -> {
            try {
                result[0] = callable.call();
            } catch (Throwable t) {
                error[0] = t;
            }
        };
        Looper looper = handler.getLooper();
        if (looper.getThread() == Thread.currentThread()) {
            task.run();
        } else {
            CountDownLatch latch = new CountDownLatch(1);
            boolean posted = handler.postAtFrontOfQueue(() -> {
                try {
                    task.run();
                } finally {
                    latch.countDown();
                }
            });
            if (!posted) {
                throw new RuntimeException("Handler thread has quit");
            }
            boolean interrupted = false;
            while (true) {
                try {
                    latch.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        if (error[0] != null) {
            if (error[0] instanceof RuntimeException) {
                throw (RuntimeException) error[0];
            }
            if (error[0] instanceof Error) {
                throw (Error) error[0];
            }
            throw new RuntimeException(error[0]);
        }
        @SuppressWarnings("unchecked")
        V v = (V) result[0];
        return v;
    }

    public static void invokeAtFrontUninterruptibly(Handler handler, Runnable runnable) {
        invokeAtFrontUninterruptibly(handler, () -> {
            runnable.run();
            return null;
        });
    }
}
