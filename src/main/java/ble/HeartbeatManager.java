/*
 * Writes a fixed heartbeat frame to a stabilizer every 500 ms while running. start subscribes
 * once, for supported models only, and keeps the Disposable, which also serves as the running
 * flag. stop disposes it and clears it so start can run again. A failed write becomes an empty
 * response, so one failure does not end the timer.
 */
package ble;

import com.zhiyun.protocol.constants.Model;
import com.zhiyun.sdk.device.ble.BleStabilizer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import logging.AppLogger;

import java.util.concurrent.TimeUnit;

public class HeartbeatManager {

    private final BleStabilizer stabilizer;
    private Disposable heartbeat;

    public HeartbeatManager(BleStabilizer stabilizer) {

        this.stabilizer = stabilizer;
    }

    public boolean isRunning() {
        return heartbeat != null;
    }

    /**
     * Does nothing for unsupported models or when already running, so repeated calls never stack
     * timers.
     */
    public void start(Model model) {
        if (!isSupported(model)) {
            return;
        }
        if (isRunning()) {
            return;
        }

        heartbeat = Observable.interval(500, TimeUnit.MILLISECONDS)
                .flatMapSingle(tick -> sendHeartbeat(tick))
                .subscribe(
                        response -> handleResponse(response),
                        throwable -> logError(throwable)
                );
    }

    public void stop() {
        if (heartbeat != null) {
            heartbeat.dispose();
            heartbeat = null;
        }
    }

    private SingleSource<byte[]> sendHeartbeat(Long tick) {
        return writeHeartbeat();
    }

    private static void handleResponse(byte[] response) {
        // Responses are ignored.
    }

    private static void logError(Throwable throwable) {
        AppLogger.log("heart: ", throwable);
    }

    private boolean isSupported(Model model) {
        // Only hid values 1 and 2 get a heartbeat.
        return model.hid() == 1 || model.hid() == 2;
    }

    private Single<byte[]> writeHeartbeat() {
        return stabilizer.writeCharacteristic(FrameConstants.header).onErrorReturnItem(new byte[]{});
    }
}
