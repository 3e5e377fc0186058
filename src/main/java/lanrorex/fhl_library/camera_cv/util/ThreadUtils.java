/*
 * Supplies one shared main-thread Handler and an Executor over it, both built on first use through
 * the nested holder class.
 */
package lanrorex.fhl_library.camera_cv.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadUtils {

    private static class SingleHolder {
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * execute posts the task instead of running it inline, so the task runs later on the main
         * thread even when called from it.
         */
        private static final Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
    }

    public static void executeOnMain(Runnable runnable) {
        SingleHolder.mainHandler.post(runnable);
    }

    public static Handler getMainHandler() {
        return SingleHolder.mainHandler;
    }

    public static Executor getMainExecutor() {
        return SingleHolder.mainExecutor;
    }


}
