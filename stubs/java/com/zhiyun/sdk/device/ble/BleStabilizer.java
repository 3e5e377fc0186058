// Stand-in for the Zhiyun gimbal SDK (not served by any registry): a BLE gimbal. Nothing is ever
// connected here, so every write fails.
package com.zhiyun.sdk.device.ble;

import com.zhiyun.sdk.device.Device;

import io.reactivex.Single;

public class BleStabilizer extends Device {
    public BleStabilizer(String identifier, String modelName, int rssi) {
        super(identifier, modelName, rssi);
    }

    public Single<byte[]> writeCharacteristic(byte[] data) {
        return Single.error(new IllegalStateException("gimbal not connected"));
    }
}
