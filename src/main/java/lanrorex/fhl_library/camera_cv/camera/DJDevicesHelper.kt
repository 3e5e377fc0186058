/*
 * Tracks Bluetooth devices whose name starts with "OM". A broadcast receiver listens for ACL
 * connect and disconnect events and pushes true or false into djConnectLiveData. Synchronous
 * queries scan the adapter's bonded devices instead. Events arrive only between registerDJDevices
 * and unRegisterDJDevices.
 */
package lanrorex.fhl_library.camera_cv.camera

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

class DJDevicesHelper(private val context: Context) {

    /**
     * Lazily resolved and null if the service isn't a BluetoothManager, in which case both queries
     * return false.
     */
    private val bluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    }

    /**
     * Has no value until the first matching event. Setting .value is valid because a receiver
     * registered without a handler runs on the main thread.
     */
    val djConnectLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    companion object {
        private const val DJ_BLUETOOTH_PRE = "OM"
        /**
         * Shared by every instance. Only a matching disconnect resets it here.
         */
        var hasShowTips = false
    }

    private val receive by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        // Events without a device extra, or from non-matching devices, change
                        // nothing.
                        val connectedDevice =
                            intent.extras?.getParcelable<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        if (connectedDevice != null) {
                            if (isDjDevices(connectedDevice)) {
                                djConnectLiveData.value = true
                            }
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val connectedDevice =
                            intent.extras?.getParcelable<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        if (connectedDevice != null) {
                            if (isDjDevices(connectedDevice)) {
                                hasShowTips = false
                                djConnectLiveData.value = false
                            }
                        }
                    }
                }
            }
        }
    }

    fun registerDJDevices() {
        // One filter covers both actions, so a single receiver handles connect and disconnect.
        IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED).apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }.let {
            context.registerReceiver(receive, it)
        }
    }

    /**
     * The check is case-sensitive, and a null or empty name is false. For example, "OM 5" matches,
     * but "om5" and "Osmo" don't.
     */
    private fun isDjDevices(connectedDevice: BluetoothDevice): Boolean {
        return TextUtils.isEmpty(connectedDevice.name).not() &&
                connectedDevice.name.startsWith(DJ_BLUETOOTH_PRE)
    }

    /**
     * This scans paired devices, not live links, so it returns true whenever any matching device
     * is bonded. It returns false without BLUETOOTH_CONNECT permission.
     */
    fun isDJConnected(): Boolean {
        if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            return false
        }
        bluetoothManager?.adapter?.bondedDevices?.forEach {
            if (isDjDevices(it)) {
                return true
            }
        }
        return false
    }

    /**
     * This is true when a bonded name equals the argument or is a prefix of it. For example, "OM 5
     * Pro" matches a bonded "OM 5". A null or empty argument always gives false.
     */
    fun isBluetoothNameConnected(name: String?): Boolean {
        if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            return false
        }
        bluetoothManager?.adapter?.bondedDevices?.forEach {
            if (TextUtils.isEmpty(name).not() && (it.name == name ||
                        (TextUtils.isEmpty(it.name).not() && name!!.startsWith(it.name)))) {
                return true
            }
        }
        return false
    }

    fun unRegisterDJDevices() {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, so this
        // call can be repeated.
        try {
            context.unregisterReceiver(receive)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
