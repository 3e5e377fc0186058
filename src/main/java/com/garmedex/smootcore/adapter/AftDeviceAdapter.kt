/*
 * Binds AFTDevice entries from deviceList into rows showing the model name and a state picked from
 * connectStatus: 1 shows a loading view, 2 shows the disconnect-labelled button with a highlighted
 * connected label, and any other value shows the connect-labelled button. Afterwards, a row whose
 * label is still hidden and whose identifier equals historyDeviceId gets a dimmed last-used label.
 * Callers fill deviceList directly, while setting historyDeviceId refreshes every row. Taps on
 * each row's card go to itemChildClickListener with the bound position.
 */
package com.garmedex.smootcore.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmedex.smootcore.AFTDevice
import com.garmedex.smootcore.R

class AftDeviceAdapter : RecyclerView.Adapter<AftDeviceAdapter.ViewHolder>(){
    /**
     * Changing this list does not notify the adapter, so the caller must do that after editing it.
     */
    val deviceList by lazy { arrayListOf<AFTDevice>() }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.aft_adapter_device_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        deviceList[position].run {
            holder.deviceTextView.text = modelName
            when (connectStatus){
                // connecting
                1 -> {
                    holder.connectStatusButton.visibility = View.GONE
                    holder.lottieConnect.visibility = View.VISIBLE
                    holder.tvHasUsed.visibility = View.VISIBLE
                    // The label stays VISIBLE but blank here, so the last-used check below skips
                    // connecting rows.
                    holder.tvHasUsed.text = ""
                }
                // connected
                2 -> {
                    holder.connectStatusButton.visibility = View.VISIBLE
                    holder.lottieConnect.visibility = View.GONE
                    holder.connectStatusButton.text = "断开连接"
                    holder.tvHasUsed.visibility = View.VISIBLE
                    holder.tvHasUsed.text = "已连接"
                    holder.tvHasUsed.setTextColor(Color.parseColor("#FED01B"))
                }
                else -> {
                    holder.connectStatusButton.visibility = View.VISIBLE
                    holder.lottieConnect.visibility = View.GONE
                    holder.connectStatusButton.text = "连接"
                    holder.tvHasUsed.visibility = View.GONE
                }

            }

            // Runs only when the status branch hid the label, so it never replaces the connected
            // text; e.g. status 0 and identifier equal to historyDeviceId gives the last-used
            // label, while status 2 with the same match keeps the connected label.
            if(holder.tvHasUsed.visibility != View.VISIBLE && !TextUtils.isEmpty(historyDeviceId) && identifier == historyDeviceId) {
                holder.tvHasUsed.visibility = View.VISIBLE
                holder.tvHasUsed.text = "上次用过"
                holder.tvHasUsed.setTextColor(Color.parseColor("#99FFFFFF"))
            }
        }

        // The listener is replaced on every bind and passes the position captured at that bind.
        holder.cardConnect.setOnClickListener{
            itemChildClickListener?.onItemChildClick(it, position)
        }
    }

    override fun getItemCount() = deviceList.size

    /**
     * 上次的设备ID
     */
    var historyDeviceId:String? = null
        set(value) {
            field = value
            // Any row may gain or lose the last-used label, so every row is rebound.
            notifyDataSetChanged()
        }

    interface OnItemChildClickListener{
        fun onItemChildClick (childView: View, position: Int)
    }

    var itemChildClickListener:OnItemChildClickListener? = null

    /**
     * Each child view is looked up once per holder on first access and then reused across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceTextView by lazy {
            itemView.findViewById<TextView>(R.id.tv_device_name)
        }
        val connectStatusButton by lazy {
            itemView.findViewById<TextView>(R.id.tv_connect_status)
        }
        val lottieConnect by lazy {
            itemView.findViewById<View>(R.id.lottie_connect)
        }
        val tvHasUsed by lazy {
            itemView.findViewById<TextView>(R.id.tv_has_used)
        }
        val cardConnect by lazy {
            itemView.findViewById<View>(R.id.card_connect)
        }
    }
}
