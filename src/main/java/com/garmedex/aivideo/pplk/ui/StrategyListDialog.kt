/*
 * Shows a dialog listing marketing strategies, configured through chained setters that each return
 * the dialog itself. The setters only store values, so setType and setData must run before show:
 * initView reads type and the accumulated list once, when the view is created. Type 0 selects one
 * title and tracking label, and any other value selects the other. Both buttons dismiss the
 * dialog, and every dismissal is passed on to the listener given to setOnDismissListener.
 */
package com.garmedex.aivideo.pplk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.utils.AftTrackUtil
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class StrategyListDialog : DialogFragment() {

    companion object {
        private const val TAG = "StrategyListDialog"

        fun newInstance(): StrategyListDialog {
            return StrategyListDialog()
        }
    }

    /**
     * Holds the layout inflated in onCreateView; initView finds every child view through it.
     */
    private var rootView: View? = null
    private var okListener: (() -> Unit)? = null
    private var onClickListener: DialogInterface.OnDismissListener? = null
    private var type = 0 //0:主动营销，1：被动营销

    private lateinit var rvList: RecyclerView

    private val strategyListAdapter by lazy { StrategyListAdapter() }

    /**
     * Collects items from every setData call, so calling setData twice with the same items lists
     * them twice.
     */
    private val list = arrayListOf<MarketStrategy>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_strategy_list, container, false)
        // Makes the window background transparent so that only the layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The non-null assertion throws if the inflated layout has no rv_list view.
        rvList = rootView?.findViewById<RecyclerView>(R.id.rv_list)!!
        // Each click disables the view for one second to ignore repeated taps
        rootView?.findViewById<View>(R.id.tv_go_editing_script)?.let { goView ->
            goView.setOnClickListener {
                goView.isClickable = false
                // The activity receives the same type value, so it opens on the marketing mode the
                // dialog was showing.
                StrategyListActivity.launch(requireContext(), type)
                val functionName = if (type == 0) {
                    "主动营销"
                } else {
                    "被动营销"
                }
                AftTrackUtil.track(
                    "zxmk_kq_qwbjhs_click",
                    hashMapOf("functionName" to functionName)
                )
                // Dismissing the dialog triggers onDismiss, which also notifies the stored dismiss
                // listener.
                dismiss()
                goView.postDelayed({ goView.isClickable = true }, 1000L)
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_ok)?.let { okView ->
            okView.setOnClickListener {
                okView.isClickable = false
                dismiss()
                // okListener is optional; if none was set, this button only closes the dialog.
                okListener?.invoke()
                okView.postDelayed({ okView.isClickable = true }, 1000L)
            }
        }
        // Any type other than 0 gets the second title, matching the tracking label chosen in the
        // click handler above.
        if (type == 0) {
            rootView?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = "高潜攀谈"
        } else {
            rootView?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = "私信智回"
        }

        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = strategyListAdapter
        // The empty view appears while the list has no items, for example when setData was never
        // called.
        strategyListAdapter.setEmptyView(View.inflate(requireContext(), R.layout.common_empty_view, null));

        strategyListAdapter.setNewData(list)
    }


    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): StrategyListDialog {
        this.onClickListener = listener
        return this
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whichever button or other action caused it.
        onClickListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
    }

    fun show(supportFragmentManager: FragmentManager): StrategyListDialog {
        show(supportFragmentManager, TAG)
        return this
    }

    fun setData(it: List<MarketStrategy>): StrategyListDialog {
        // Adds to the existing items instead of replacing them.
        list.addAll(it)
        return this
    }

    fun setType(type: Int): StrategyListDialog {
        this.type = type
        return this
    }

    fun setOkListener(okListener: (() -> Unit)?): StrategyListDialog {
        this.okListener = okListener
        return this
    }

    class StrategyListAdapter :
        BaseQuickAdapter<MarketStrategy, BaseViewHolder>(R.layout.item_strategy_dialog_list) {
        /**
         * data is nullable; a null item or sceneName leaves the name blank, while a null replyMsg
         * shows as the word null after the prefix, because Kotlin string templates print null that
         * way.
         */
        override fun convert(viewHolder: BaseViewHolder, data: MarketStrategy?) {
            viewHolder.getView<AppCompatTextView>(R.id.tv_name).text = data?.sceneName
            viewHolder.getView<AppCompatTextView>(R.id.tv_desc).text = "自动回复：${data?.replyMsg}"
        }

    }
}
