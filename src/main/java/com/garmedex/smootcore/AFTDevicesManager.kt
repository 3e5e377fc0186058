/*
 * A process-wide singleton wraps the ZYDeviceSDK DeviceManager to scan for BLE devices, connect
 * one of them at a time, and pass SDK events on to app listeners. init must run first, because
 * startScan will not scan while no Application is stored; it reports an error code and a tracking
 * event instead. Scan results are wrapped as AFTDevice, kept once per identifier in scanDeviceList
 * and announced through onDeviceFind, while a main-looper Handler stops the scan after ten
 * seconds. connectDevice drops the previous connection, attaches state, function and working-mode
 * listeners to the SDK device and then connects it. Those callbacks update connectedDevice and
 * notify the connect, key and mode listener lists through MainHandlerUtils.runCall.
 */
package com.garmedex.smootcore

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garmedex.smootcore.utils.AftDeviceLogUtils
import com.garmedex.smootcore.utils.LicenseUtils
import com.garmedex.smootcore.utils.MainHandlerUtils
import com.zhiyun.protocol.constants.WorkingMode
import com.zhiyun.sdk.DeviceManager
import com.zhiyun.sdk.ZYDeviceSDK
import com.zhiyun.sdk.callbaks.Callback
import com.zhiyun.sdk.device.Device
import com.zhiyun.sdk.util.BTUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds one connection slot and four listener lists. The constructor is private, so callers reach
 * the single instance only through getInstance.
 */
class AFTDevicesManager private constructor() {
    /**
     * Used only for the scan timeout. startScan, cancelScan and the scan callback each clear every
     * pending message on it, so at most one timeout is queued at a time.
     */
    private val timeOutHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The instance is built on first access to SingleHolder, which is the first getInstance call.
     */
    private object SingleHolder {
        val holder = AFTDevicesManager()
    }

    /**
     * Null until init runs. startScan checks it first and passes it to the location checks.
     */
    private var appContext: Application? = null
    private var hasInit = false
    /**
     * Set when a state callback reports status 2 and cleared on disconnect. connectDevice and
     * disconnectPrevious rely on it holding at most the one device this class connected.
     */
    private var connectedDevice: AFTDevice? = null

    private var aftTrackLister: AftTrackLister? = null

    /**
     * Runs once: later calls return early, even with a different Application. hasInit is set after
     * ZYDeviceSDK.init, so if that call throws, the next init tries again.
     */
    fun init(appContext: Application) {
        if (hasInit) {
            return
        }
        this.appContext = appContext
        ZYDeviceSDK.init(appContext, LicenseUtils.getZhiYunAssetCertName(appContext))
        hasInit = true
    }

    fun setTrackLister(listener: AftTrackLister) {
        aftTrackLister = listener
    }

    fun getTrackLister(): AftTrackLister? {
        return aftTrackLister
    }

    /**
     * Lazy, so the same callback object is passed to setScanCallback on every scan.
     */
    private val deviceCallback: DeviceManager.ScanCallback by lazy {
        DeviceManager.ScanCallback { device ->
            AftDeviceLogUtils.D(LOG_TAG, "device find onCallback:" + device.modelName)
            // Any found device clears the pending timeout. scanTimeOutRunnable then no longer runs
            // for this scan, and cancelScan is left to the caller.
            timeOutHandler.removeCallbacksAndMessages(null)
            // Starts with status 0. It becomes 2, the value this class treats as connected, when
            // the SDK already reports the device connected.
            val aftDevice = AFTDevice(
                device.identifier,
                device.modelName,
                device.rssi,
                0
            )
            if (device.isConnected) {
                aftDevice.connectStatus = 2
            }
            // Listeners hear about every callback, even when the identifier was already listed and
            // the list stays unchanged.
            addDeviceToList(aftDevice)
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onDeviceFind(aftDevice)
                }
            }
        }
    }

    /**
     * Not cleared between scans. Entries stay until a connected device drops, so the list holds
     * every device found since startup minus those removed.
     */
    private val scanDeviceList: CopyOnWriteArrayList<AFTDevice> by lazy {
        CopyOnWriteArrayList<AFTDevice>()
    }

    // Reports an error when the scan found nothing within SCAN_TIME_OUT, then stops scanning
    private val scanTimeOutRunnable: Runnable by lazy {
        // The empty check looks at scanDeviceList as kept across scans, so if any device was
        // listed earlier, no listener gets -262. The tracking event and cancelScan run in every
        // case. This runs on the main looper and calls listeners directly rather than through
        // MainHandlerUtils.
        Runnable {
            AftDeviceLogUtils.D(LOG_TAG, "扫描超时...")
            for (listener in mAFTDeviceListenerList) {
                if (scanDeviceList.isEmpty()) {
                    listener.onAftDeviceError(-262, "")
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "扫描超时"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            cancelScan()
        }
    }

    /**
     * The four lists are plain ArrayLists. Their add methods ignore null and duplicates, and each
     * list is walked when its events fire.
     */
    private val mKeyEventListenerList: ArrayList<AFTKeyEventListener> by lazy {
        ArrayList<AFTKeyEventListener>()
    }

    private val mModeChangeListenerList: ArrayList<AFTDeviceModeListener> by lazy {
        ArrayList<AFTDeviceModeListener>()
    }

    private val mConnectStatusListenerList: ArrayList<AFTDeviceConnectListener> by lazy {
        ArrayList<AFTDeviceConnectListener>()
    }

    private val mAFTDeviceListenerList: ArrayList<AFTDeviceListener> by lazy {
        ArrayList<AFTDeviceListener>()
    }

    fun addKeyEventListener(listener: AFTKeyEventListener?) {
        if (listener != null && !mKeyEventListenerList.contains(listener)) {
            mKeyEventListenerList.add(listener)
        }
    }

    fun removeKeyEventListener(listener: AFTKeyEventListener?) {
        mKeyEventListenerList.remove(listener)
    }

    fun addModeChangeListener(listener: AFTDeviceModeListener?) {
        if (listener != null && !mModeChangeListenerList.contains(listener)) {
            mModeChangeListenerList.add(listener)
        }
    }

    fun removeModeChangeListener(listener: AFTDeviceModeListener?) {
        mModeChangeListenerList.remove(listener)
    }

    fun addConnectStatusListener(listener: AFTDeviceConnectListener?) {
        if (listener != null && !mConnectStatusListenerList.contains(listener)) {
            mConnectStatusListenerList.add(listener)
        }
    }

    fun removeConnectStatusListener(listener: AFTDeviceConnectListener?) {
        mConnectStatusListenerList.remove(listener)
    }

    fun addDeviceListener(listener: AFTDeviceListener?) {
        if (listener != null && !mAFTDeviceListenerList.contains(listener)) {
            mAFTDeviceListenerList.add(listener)
        }
    }

    fun removeDeviceListener(listener: AFTDeviceListener?) {
        mAFTDeviceListenerList.remove(listener)
    }

    /**
     * The checks fail in order, each with its own code from -257 to -261. Each failure notifies
     * device listeners, sends a tracking event with a different failID, and returns without
     * touching the scan or the timeout. Example: with init done and Bluetooth supported but
     * switched off, the call stops at the -259 branch.
     */
    fun startScan() {
        if (appContext == null) {
            AftDeviceLogUtils.D(LOG_TAG, "AFTDevicesManager not init")
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onAftDeviceError(-257, "")
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "稳定器SDK没有初始化"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            return
        }
        if (!BTUtil.isSupportBle()) {
            AftDeviceLogUtils.D(LOG_TAG, "AFTDevicesManager 蓝牙不可用")
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onAftDeviceError(
                        -258,
                        ""
                    )
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "蓝牙服务不可用"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            return
        }
        if (!BTUtil.isOpened()) {
            AftDeviceLogUtils.D(LOG_TAG, "AFTDevicesManager 蓝牙没有打开")
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onAftDeviceError(
                        -259,
                        ""
                    )
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "蓝牙没有打开"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            return
        }
        // appContext!! cannot fail here, because the null case returned above and only init ever
        // assigns it.
        if (!BTUtil.isLocationProviderOk(appContext!!)) {
            AftDeviceLogUtils.D(LOG_TAG, "AFTDevicesManager 位置服务没有打开")
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onAftDeviceError(
                        -260,
                        ""
                    )
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "位置服务没有打开"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            return
        }
        if (!BTUtil.isLocationPermissionOk(appContext!!)) {
            AftDeviceLogUtils.D(LOG_TAG, "AFTDevicesManager 位置服务没有权限")
            MainHandlerUtils.runCall {
                for (listener in mAFTDeviceListenerList) {
                    listener.onAftDeviceError(
                        -261,
                        ""
                    )
                }
            }
            val map = HashMap<String, Any>()
            map["failID"] = "位置服务没有权限"
            getTrackLister()?.track("czmk_dpmb_zy_connectfail", map)
            return
        }
        // Cancels any timeout left by an earlier startScan before posting a new one. Repeated
        // calls therefore restart the 10000 ms window instead of stacking timeouts.
        timeOutHandler.removeCallbacksAndMessages(null)
        timeOutHandler.postDelayed(scanTimeOutRunnable, SCAN_TIME_OUT)
        // Re-announces listed devices the SDK can still resolve by identifier, so listeners see
        // them again at once. Entries the SDK no longer knows stay in the list but are not
        // announced.
        for (device in scanDeviceList) {
            val zyDevice: Device? = DeviceManager.getInstance().queryDevice(device.identifier)
            if (zyDevice != null) {
                MainHandlerUtils.runCall {
                    for (listener in mAFTDeviceListenerList) {
                        listener.onDeviceFind(device)
                    }
                }
            }
        }
        // The callback is installed before scan, so no result can arrive without it.
        DeviceManager.getInstance().setScanCallback(deviceCallback)
        DeviceManager.getInstance().scan(DeviceManager.DeviceType.BLE)
    }

    /**
     * Clears the timeout first, so scanTimeOutRunnable cannot fire after a manual cancel.
     */
    fun cancelScan() {
        timeOutHandler.removeCallbacksAndMessages(null)
        DeviceManager.getInstance().cancelScan()
    }

    fun queryConnectedDevice() {

    }

    fun getConnectedDevice(): AFTDevice? {
        return connectedDevice
    }

    /**
     * Drops the previous connection before anything else, even when the SDK does not know the new
     * identifier. In that case nothing more happens and no listener hears about the new device.
     */
    fun connectDevice(device: AFTDevice) {
        disconnectPrevious()
        val zyDevice: Device? = DeviceManager.getInstance().queryDevice(device.identifier)
        if (zyDevice != null) {
            // Listeners are attached before connect(), so state changes from this attempt are
            // caught.
            zyDevice.setStateListener(object : Device.StatusListener {
                override fun onStateChanged(status: Int) {
                    Log.v(LOG_TAG, "-------------setStateListener:$status")
                    // Statuses 1, 2 and 3 pass through and any other value becomes 0; for example,
                    // an SDK status of 7 yields 0.
                    val aftStatus: Int = when (status) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 0
                    }
                    // A new AFTDevice is built on each callback. It takes the identifier and model
                    // from the argument, but the RSSI from the SDK device at callback time.
                    val aftDevice = AFTDevice(
                        device.identifier, device.modelName, zyDevice.rssi, aftStatus
                    )
                    // Status 2 makes this the connected device. Any other status for the current
                    // connected device clears it and removes it from scanDeviceList. A status of 1
                    // before the first 2 leaves both untouched.
                    if (aftDevice.connectStatus == 2) {
                        connectedDevice = aftDevice
                    } else if (getConnectedDevice()?.identifier == zyDevice.identifier) {
                        connectedDevice = null
                        removeDeviceFromList(aftDevice)
                    }
                    MainHandlerUtils.runCall {
                        for (listener in mConnectStatusListenerList) {
                            listener.onConnectChange(aftDevice)
                        }

                    }
                }
            })
            zyDevice.setKeyListener(object : Device.KeyListener {
                override fun onKeyEvent(keyType: Int, keyEvent: Int, originalKeyValue: Int) {}
            })
            // Function events, not key events, reach AFTKeyEventListener, after
            // changeToAftDeviceKeyCode converts the code and param.
            zyDevice.setFuncListener(object : Device.FuncListener {
                override fun onFuncEvent(code: Int, param: Int) {
                    val aftKeyEvent = changeToAftDeviceKeyCode(code, param)
                    MainHandlerUtils.runCall {
                        for (listener in mKeyEventListenerList) {
                            listener.onKeyPressed(aftKeyEvent)
                        }
                    }
                }
            })
            zyDevice.setWorkingModeChangedCallback(object : Callback<WorkingMode> {
                override fun call(workingMode: WorkingMode) {
                    val aftMode = changToAftDeviceModel(workingMode)
                    // The mode is stored on whatever connectedDevice is at that moment, and
                    // listeners are notified even when it is null.
                    getConnectedDevice()?.aftDeviceMode = aftMode
                    MainHandlerUtils.runCall {
                        for (listener in mModeChangeListenerList) {
                            listener.onModeChange(aftMode)
                        }
                    }
                }
            })
            zyDevice.connect()
        }
    }

    /**
     * Deduplicates by identifier and keeps the first entry, so a later callback with a new RSSI or
     * status does not replace it.
     */
    private fun addDeviceToList(aftDevice: AFTDevice) {
        var isAdd = true
        for (device in scanDeviceList) {
            if (device.identifier == aftDevice.identifier) {
                isAdd = false
                break
            }
        }
        if (isAdd) {
            scanDeviceList.add(aftDevice)
        }
    }

    private fun removeDeviceFromList(aftDevice: AFTDevice) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removeAt inside the loop does not
        // throw. break stops after the first match.
        for ((index, device) in scanDeviceList.withIndex()) {
            if (device.identifier == aftDevice.identifier) {
                scanDeviceList.removeAt(index)
                break
            }
        }
    }

    /**
     * Does nothing when no device is connected. Otherwise it detaches the function and key
     * listeners, disconnects through the SDK and reports a copy with status 0. It also zeroes the
     * stored object, which callers may still hold.
     */
    private fun disconnectPrevious() {
        connectedDevice?.let { device ->
            val zyDevice = DeviceManager.getInstance().queryDevice(device.identifier)
            zyDevice?.setFuncListener(null)
            zyDevice?.setKeyListener(null)
            zyDevice?.disconnect()
            device.connectStatus = 0
            val preDevice = AFTDevice(
                device.identifier,
                device.modelName,
                device.RSSI,
                0
            )
            connectedDevice = null
            MainHandlerUtils.runCall {
                for (listener in mConnectStatusListenerList) {
                    listener.onConnectChange(preDevice)
                }
            }
        }
    }

    /**
     * Clears connectedDevice only when the identifiers match, but disconnects and notifies for any
     * device passed in. Listeners receive the caller's own object with connectStatus set to 0.
     */
    fun disConnectDevice(device: AFTDevice) {
        if (device.identifier == connectedDevice?.identifier) {
            connectedDevice = null
        }
        val zyDevice = DeviceManager.getInstance().queryDevice(device.identifier)
        zyDevice?.setFuncListener(null)
        zyDevice?.setKeyListener(null)
        zyDevice?.disconnect()
        device.connectStatus = 0
        MainHandlerUtils.runCall {
            for (listener in mConnectStatusListenerList) {
                listener.onConnectChange(device)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "AFTDevicesManager_Tag"
        /**
         * 10000 milliseconds, the unit Handler.postDelayed expects.
         */
        private const val SCAN_TIME_OUT = 1000 * 10L

        @JvmStatic
        fun getInstance(): AFTDevicesManager {
            return SingleHolder.holder
        }
    }

    /**
     * Receives tracking events. Every call in this class sends the event czmk_dpmb_zy_connectfail
     * with a failID entry.
     */
    interface AftTrackLister {
        fun track(event: String, map: HashMap<String, Any>)
    }
}
