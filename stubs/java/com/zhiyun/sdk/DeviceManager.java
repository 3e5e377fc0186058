// Stand-in for the Zhiyun gimbal SDK (not served by any registry): no radio is searched, so a scan finds
// only the devices a caller has handed in with addDevice.
package com.zhiyun.sdk;

import com.zhiyun.sdk.device.Device;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceManager {
    public enum DeviceType {
        BLE
    }

    public interface ScanCallback {
        void onCallback(Device device);
    }

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private ScanCallback scanCallback;
    private boolean scanning;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void addDevice(Device device) {
        devices.put(device.getIdentifier(), device);
        if (scanning && scanCallback != null) {
            scanCallback.onCallback(device);
        }
    }

    public void setScanCallback(ScanCallback callback) {
        scanCallback = callback;
    }

    public void scan(DeviceType type) {
        scanning = true;
        if (scanCallback != null) {
            for (Device device : devices.values()) {
                scanCallback.onCallback(device);
            }
        }
    }

    public void cancelScan() {
        scanning = false;
    }

    public Device queryDevice(String identifier) {
        return devices.get(identifier);
    }
}
