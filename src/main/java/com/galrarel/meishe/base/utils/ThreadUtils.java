package com.galrarel.meishe.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background executors. */
public final class ThreadUtils {
    private static ExecutorService sSinglePool;

    private ThreadUtils() {
    }

    public static synchronized ExecutorService getSinglePool() {
        if (sSinglePool == null) {
            sSinglePool = Executors.newSingleThreadExecutor();
        }
        return sSinglePool;
    }
}
