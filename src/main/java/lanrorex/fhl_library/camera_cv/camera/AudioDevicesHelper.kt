/*
 * Tracks whether a headset with a microphone is available, wired or Bluetooth, and publishes true
 * or false through microphoneLiveData. registerAudioDevices subscribes one lazily built receiver
 * to wired-plug, Bluetooth headset connection and Bluetooth adapter state broadcasts, and
 * unRegisterAudioDevices removes it. The receiver combines each broadcast with the
 * hasHeadsetMicrophone flag and the Bluetooth headset profile state. This keeps it from reporting
 * false while one source still provides a microphone. Values are posted rather than set, so
 * observers receive them on the main thread.
 */
package lanrorex.fhl_library.camera_cv.camera

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AudioDevicesHelper(private val context: Context) {

    /**
     * Changed only by wired plug broadcasts whose microphone extra is 1. The Bluetooth branches
     * read it so they do not post false while a wired microphone is still plugged in.
     */
    private var hasHeadsetMicrophone = false


    /**
     * Null when the system service is not a BluetoothManager. Every use goes through safe calls,
     * so Bluetooth then counts as not connected and only wired events can post true.
     */
    private val bluetoothManager: BluetoothManager? by lazy {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
        if (bluetoothManager is BluetoothManager) {
            bluetoothManager
        } else {
            null
        }
    }
    private val _microphoneLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val microphoneLiveData: LiveData<Boolean> = _microphoneLiveData


    private val receive by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when (intent.action) {
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                        val adapter = bluetoothManager?.adapter
                        // Only the disconnected and connected profile states cause a post.
                        // Intermediate states such as connecting leave the last value unchanged.
                        if (adapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_DISCONNECTED) {
                            if (!hasHeadsetMicrophone) {

                                _microphoneLiveData.postValue(false)
                            }
                        } else if (adapter?.getProfileConnectionState(BluetoothProfile.HEADSET)
                            == BluetoothAdapter.STATE_CONNECTED
                        ) {

                            _microphoneLiveData.postValue(true)
                        }
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra defaults to 0, which differs from STATE_OFF, so such a
                        // broadcast posts nothing.
                        if (intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                0
                            ) == BluetoothAdapter.STATE_OFF && !hasHeadsetMicrophone
                        ) {

                            _microphoneLiveData.postValue(false)
                        }
                    }
                    Intent.ACTION_HEADSET_PLUG -> {
                        // Plug events for headphones without a microphone are ignored entirely, so
                        // they change neither the flag nor the published value.
                        if (intent.hasExtra("state") && intent.getIntExtra("microphone", 0) == 1) {
                            if (intent.getIntExtra("state", 0) == 0) {
                                hasHeadsetMicrophone = false
                                // On unplug the value falls back to Bluetooth, so it stays true
                                // while a headset profile is connected.
                                if (!isBluetoothConnected()) {

                                    _microphoneLiveData.postValue(false)

                                } else {

                                    _microphoneLiveData.postValue(true)
                                }
                            } else if (intent.getIntExtra("state", 0) == 1) {
                                hasHeadsetMicrophone = true

                                _microphoneLiveData.postValue(true)
                            }

                        }
                    }
                }
            }
        }
    }

    fun registerAudioDevices() {
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
            .apply {
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
        context.registerReceiver(receive, filter)
    }

    /**
     * 蓝牙是否处于连接状态
     */
    fun isBluetoothConnected(): Boolean {
        return bluetoothManager?.adapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    }

    /**
     * 反注册
     */
    fun unRegisterAudioDevices() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets this run before any registration, or twice, and only print
        // the trace.
        try {
            context.unregisterReceiver(receive)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
