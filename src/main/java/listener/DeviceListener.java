/*
 * Callback interface with a single method that receives a Device.
 */
package listener;

import com.zhiyun.sdk.device.Device;

public interface DeviceListener {
    void onDevice(Device device);
}
