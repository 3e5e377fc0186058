/*
 * Shows a full-screen dialog that scans for AFT devices through the shared AFTDevicesManager
 * singleton, lists them, and lets the user connect or disconnect a device by tapping its row.
 * Scanning and listener registration start in onResume and stop in onStop, so manager callbacks
 * reach the fragment only while it is started. The manager callbacks keep the adapter's deviceList
 * in step with the manager, matching entries by identifier. They also switch the panel between
 * three states: searching, device list and no devices. The identifier of the last connected device
 * is kept in private shared preferences and handed to the adapter as historyDeviceId. A successful
 * connection stores that identifier and closes the dialog.
 */
package com.garmedex.smootcore.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.AFTDevice
import com.garmedex.smootcore.AFTDeviceConnectListener
import com.garmedex.smootcore.AFTDeviceListener
import com.garmedex.smootcore.AFTDevicesManager
import com.garmedex.smootcore.R
import com.garmedex.smootcore.adapter.AftDeviceAdapter
import java.util.HashMap

class AftDeviceDialogFragment : DialogFragment(), AFTDeviceListener, AFTDeviceConnectListener {

    /**
     * Preference file and key for the last connected device identifier, read in onResume and
     * written in onConnectChange.
     */
    companion object {
        private const val AFT_DEVICES_HISTORY_SP_NAME = "aft_devices_history_sp"
        private const val AFT_DEVICES_HISTORY_ID = "aft_devices_history_id"
    }

    /**
     * Each lookup runs once, on first access, against the fragment's current root view and is then
     * cached, so these stay bound to the views of the first view hierarchy they were read from.
     */
    private val deviceRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.device_recyclerview) }
    private val rlNoDevices by lazy { view?.findViewById<View>(R.id.rl_no_devices) }
    private val tvRescan by lazy { view?.findViewById<View>(R.id.tv_rescan) }
    private val rlSearch by lazy { view?.findViewById<View>(R.id.rl_search) }
    private val ivIssue by lazy { view?.findViewById<View>(R.id.iv_issue) }
    private val tvTitle by lazy { view?.findViewById<TextView>(R.id.tv_title) }
    private val tvDeviceTips by lazy { view?.findViewById<TextView>(R.id.tv_device_tips) }
    private val ivClose by lazy { view?.findViewById<ImageView>(R.id.iv_close) }
    private val cardViewContent by lazy { view?.findViewById<CardView>(R.id.card_view_content) }

    private val deviceAdapter by lazy {
        AftDeviceAdapter().apply {
            itemChildClickListener = (object : AftDeviceAdapter.OnItemChildClickListener {
                override fun onItemChildClick(childView: View, position: Int) {
                    // Connect status codes: 2 is connected, 1 is connecting and 0 is disconnected.
                    // Tapping a connected row sets it to 0 and disconnects at once. Any other
                    // status, including 1, sets 1 and sends a connect request again. The final
                    // state arrives later through onConnectChange.
                    val device = deviceList[position]
                    // 2: connected, 1: connecting, 0: disconnected
                    if (device.connectStatus == 2) {
                        device.connectStatus = 0
                        AFTDevicesManager.getInstance().disConnectDevice(device)
                        Toast.makeText(context, "设备已断开连接", Toast.LENGTH_SHORT).show()
                    } else {
                        device.connectStatus = 1
                        AFTDevicesManager.getInstance().connectDevice(device)
                    }

                    // Redraws every row so the status set above shows before the manager reports
                    // back.
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Called from onDismiss and then cleared, so it fires at most once per assignment.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.AFT_Smoot_CommonDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. MATCH_PARENT in both directions makes it cover the
        // screen, with content centred.
        dialog?.window?.run {
            attributes.gravity = Gravity.CENTER
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.aft_device_dialog_smoot_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter is attached first, the searching panel is the initial state,
        // and click handlers come last.
        initView()

        showSearch()

        initClickListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.invoke()

        dismissListener = null
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            val sp =
                it.getSharedPreferences(
                    AFT_DEVICES_HISTORY_SP_NAME,
                    Context.MODE_PRIVATE
                )
            // Falls back to an empty string when no device has been remembered yet.
            deviceAdapter.historyDeviceId = sp.getString(AFT_DEVICES_HISTORY_ID, "")
        }

        // Paired with the removals in onStop. Because onResume runs again after every restart,
        // listening and scanning resume each time the dialog returns to the foreground.
        AFTDevicesManager.getInstance().addDeviceListener(this)
        AFTDevicesManager.getInstance().addConnectStatusListener(this)

        AFTDevicesManager.getInstance().startScan()
    }

    override fun onStop() {
        super.onStop()
        // Stops scanning and detaches both listeners, so no manager callback updates this dialog
        // while it is stopped.
        AFTDevicesManager.getInstance().cancelScan()
        AFTDevicesManager.getInstance().removeDeviceListener(this)
        AFTDevicesManager.getInstance().removeConnectStatusListener(this)
    }

    override fun onConnectChange(device: AFTDevice?) {
        // Null reports are ignored. Only the first entry with a matching identifier takes the new
        // status. A device not in the list changes nothing, but the list is still redrawn.
        device ?: return
        for (i in 0 until deviceAdapter.deviceList.size) {
            if (device.identifier == deviceAdapter.deviceList[i].identifier) {
                deviceAdapter.deviceList[i].connectStatus = device.connectStatus
                break
            }
        }

        deviceAdapter.notifyDataSetChanged()

        // Connected: remember the device and close the dialog
        if (device.connectStatus == 2) {
            val sp =
                context?.getSharedPreferences(
                    AFT_DEVICES_HISTORY_SP_NAME,
                    Context.MODE_PRIVATE
                )
            sp?.edit()?.run {
                putString(AFT_DEVICES_HISTORY_ID, device.identifier)
                commit()
            }

            dismiss()
        }
    }

    override fun onDeviceFind(device: AFTDevice?) {
        device ?: return
        // Deduplicates by identifier. For example, with list [A], finding A again adds nothing.
        // The list panel is shown in either case.
        var needUpdate = true
        for (i in 0 until deviceAdapter.deviceList.size) {
            if (device.identifier == deviceAdapter.deviceList[i].identifier) {
                needUpdate = false
                break
            }
        }

        if (needUpdate) {
            deviceAdapter.deviceList.add(device)
            deviceAdapter.notifyDataSetChanged()
        }

        showDevices()
    }

    override fun onDeviceMissed(device: AFTDevice) {
        for (i in 0 until deviceAdapter.deviceList.size) {
            if (device.identifier == deviceAdapter.deviceList[i].identifier) {
                // removeAt inside the index loop is followed by an immediate break, so indexes
                // never shift under the loop.
                deviceAdapter.deviceList.removeAt(i)
                deviceAdapter.notifyDataSetChanged()

                break
            }
        }

        // The panel is chosen from the list size alone, even when the missed device was never
        // listed.
        if (deviceAdapter.deviceList.isEmpty()) {
            showNoDevices()
        } else {
            showDevices()
        }
    }

    override fun onAftDeviceError(errorCode: Int, msg: String) {
        // An error changes the panel only when nothing has been found yet; errorCode and msg are
        // not used.
        if (deviceAdapter.deviceList.isEmpty()) {
            showNoDevices()
        }
    }

    private fun initView() {
        deviceRecyclerView?.adapter = deviceAdapter

        // Builds the tip text from a plain prefix followed by a second string coloured with a
        // fixed accent colour across its whole length.
        val spannableStringBuilder = SpannableStringBuilder("仅支持")
        val span = SpannableString("智云稳定器")
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FED01B")),
            0,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(span)
        tvDeviceTips?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    private fun initClickListener() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        tvRescan?.setOnClickListener {
            // Shows the searching panel and restarts the scan; devices already in the adapter stay
            // in its list.
            showSearch()
            AFTDevicesManager.getInstance().startScan()
        }

        ivIssue?.setOnClickListener {
            val dialog = AftDeviceGuideFragment()
            dialog.show(childFragmentManager, "AftDeviceGuideFragment")
            // The guide dialog is a child of this fragment and cannot be cancelled by back press
            // or outside touch. A click event with empty data is sent only if the manager returns
            // a tracking listener.
            dialog.isCancelable = false

            val trackData: HashMap<String, Any> = HashMap<String, Any>()
            AFTDevicesManager.getInstance().getTrackLister()?.track("czmk_dpmb_zy_guide_click", trackData)
        }
    }

    /**
     * showDevices and showSearch set the same dark header, visible help icon and card height. They
     * differ only in whether the list or the search panel is visible. All three panel methods do
     * nothing while the fragment has no context.
     */
    private fun showDevices() {
        context?.run {
            ivIssue?.visibility = View.VISIBLE
            ivClose?.setImageResource(R.drawable.smoot_close_white)
            tvTitle?.setTextColor(Color.WHITE)
            tvTitle?.text = "连接设备"
            cardViewContent?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.smoot_color_black_72_alpha))

            deviceRecyclerView?.visibility = View.VISIBLE
            rlNoDevices?.visibility = View.GONE
            rlSearch?.visibility = View.GONE

            // Card height comes from the smoot_devices_content_width dimension; showNoDevices uses
            // a separate empty-state dimension.
            cardViewContent?.layoutParams?.height =
                resources.getDimensionPixelSize(R.dimen.smoot_devices_content_width)
        }
    }

    private fun showSearch() {
        context?.run {
            ivIssue?.visibility = View.VISIBLE
            ivClose?.setImageResource(R.drawable.smoot_close_white)
            tvTitle?.setTextColor(Color.WHITE)
            tvTitle?.text = "连接设备"
            cardViewContent?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.smoot_color_black_72_alpha))

            deviceRecyclerView?.visibility = View.GONE
            rlNoDevices?.visibility = View.GONE
            rlSearch?.visibility = View.VISIBLE

            cardViewContent?.layoutParams?.height =
                resources.getDimensionPixelSize(R.dimen.smoot_devices_content_width)
        }
    }

    private fun showNoDevices() {
        context?.run {
            // The empty state uses a light card, a grey close icon and a black title, and hides
            // the help icon.
            ivIssue?.visibility = View.GONE
            ivClose?.setImageResource(R.drawable.smoot_close_gray)
            tvTitle?.setTextColor(Color.BLACK)
            tvTitle?.text = "未发现可连接设备"
            cardViewContent?.setCardBackgroundColor(ContextCompat.getColor(this, R.color.smoot_color_white))

            deviceRecyclerView?.visibility = View.GONE
            rlNoDevices?.visibility = View.VISIBLE
            rlSearch?.visibility = View.GONE

            cardViewContent?.layoutParams?.height =
                resources.getDimensionPixelSize(R.dimen.smoot_devices_content_width_empty)
        }
    }
}
