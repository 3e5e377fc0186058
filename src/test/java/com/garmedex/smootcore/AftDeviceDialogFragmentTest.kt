package com.garmedex.smootcore

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dorrolia.flog.AFTLogInstance
import com.garmedex.smootcore.fragment.AftDeviceDialogFragment
import com.garmedex.smootcore.fragment.AftDeviceGuideFragment
import com.garmedex.smootcore.fragment.AftGuideContentFragment
import com.garmedex.smootcore.bean.AftDeviceGuideBean
import com.zhiyun.sdk.DeviceManager
import com.zhiyun.sdk.device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class AftDeviceDialogFragmentTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AFTLogInstance.init(app, false)
        AFTDevicesManager.getInstance().init(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun openDialog(): AftDeviceDialogFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AftDeviceDialogFragment()
        dialog.show(host.supportFragmentManager, "AftDeviceDialogFragment")
        idle()
        return dialog
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsFoundGimbalAndConnectIsRefused() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        DeviceManager.getInstance().addDevice(Device("zy-01", "SMOOTH 5", -40))
        val root = openDialog().requireView()

        val list = root.findViewById<RecyclerView>(R.id.device_recyclerview)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals("连接设备", root.text(R.id.tv_title))
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("SMOOTH 5", row.text(R.id.tv_device_name))

        row.findViewById<View>(R.id.card_connect).performClick()
        idle()
        // the gimbal's certificate check refuses: the link drops and the row offers "连接" again
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("连接", list.getChildAt(0).text(R.id.tv_connect_status))
        assertEquals(null, AFTDevicesManager.getInstance().getConnectedDevice())
    }

    @Test
    fun bluetoothOffShowsNoDevices() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val root = openDialog().requireView()

        assertEquals("未发现可连接设备", root.text(R.id.tv_title))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rl_no_devices).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rl_search).visibility)
    }

    @Test
    fun issueIconOpensConnectionGuide() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val dialog = openDialog()
        dialog.requireView().findViewById<View>(R.id.iv_issue).performClick()
        idle()

        val guide = dialog.childFragmentManager.findFragmentByTag("AftDeviceGuideFragment") as AftDeviceGuideFragment
        val root = guide.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.card_center).visibility)
        root.findViewById<View>(R.id.card_center).performClick()
        idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.card_next).visibility)
        assertEquals("下一步", root.text(R.id.tv_next))
        val page = guide.childFragmentManager.fragments.first { it.isResumed }
        assertNotNull(page.requireView().text(R.id.tv_guide))
    }

    @Test
    fun aGuidePageShowsItsTextAgainInItsRecreatedView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = AftGuideContentFragment.createInstance(AftDeviceGuideBean("aft_device_guide_01.json", "长按开机键", 247, 210, 40, 79, null))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals("长按开机键", page.requireView().text(R.id.tv_guide))
    }

    @Test
    fun gimbalKeysMapToAppKeys() {
        val double = changeToAftDeviceKeyCode(0x204, 7)
        assertEquals(AFTKeyAction.ACTION_DOUBLE_PRESSED, double.action)
        assertEquals(AFTDeviceKeyCode.AFT_KEY_CODE_RECORD_DOUBLE_CLICK, double.keyCode)
        assertEquals(AFTDeviceKeyCode.AFT_KEY_CODE_SMOOTH, changeToAftDeviceKeyCode(0x214, 0).keyCode)
        assertEquals(0, changeToAftDeviceKeyCode(0x999, 0).keyCode)
    }
}
