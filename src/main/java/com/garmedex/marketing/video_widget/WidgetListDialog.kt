/*
 * Shows a bottom-sheet list of widgets and hands the one the user confirms to `selectedCallBack`.
 * `init` inflates the layout and wires the list and click handlers once. Each `show()` refills the
 * shared list and switches between the list and the empty view. Tapping a row records it and
 * enables confirm; confirming dismisses the sheet and forwards that row.
 */
package com.garmedex.marketing.video_widget

import android.content.Context
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.dp
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.WidgetListAdapter
import com.garmedex.marketing.bean.WidgetBean
import com.google.android.material.bottomsheet.BottomSheetDialog

class WidgetListDialog(
    val activity: Context,
    private val selectedCallBack: (WidgetBean) -> Unit
) {
    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    /**
     * Filled in place by `show()` rather than replaced, because this instance is what the adapter
     * was built with.
     */
    private val mList = mutableListOf<WidgetBean>()
    private val mAdapter by lazy { WidgetListAdapter(mList) }
    /**
     * Last tapped row; forwarded only when confirm is pressed.
     */
    private var mBean: WidgetBean? = null

    /**
     * These lookups run on first use and return null if the id is absent, so every use goes
     * through `?.`.
     */
    private val ivClose by lazy {
        dialog.findViewById<View>(R.id.close_img)
    }

    private val recyclerView by lazy {
        dialog.findViewById<RecyclerView>(R.id.recyclerView)
    }

    private val btnConfirm by lazy {
        dialog.findViewById<TextView>(R.id.btn_confirm)
    }

    private val tvEmpty by lazy {
        dialog.findViewById<View>(R.id.tvEmpty)
    }

    init {
        // Must run before any lazy view above is first read, or their lookups would find nothing.
        dialog.setContentView(R.layout.dialog_widget_list)
        recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(activity)
            this.addItemDecoration(ItemDecorationV(10))
        }
        // Bottom spacer so the last item is not hidden behind the confirm button
        mAdapter.addFooterView(
            Space(activity).apply {
                // -1 is `MATCH_PARENT` width.
                this.layoutParams = RecyclerView.LayoutParams(-1, 80.dp)
            }
        )
        recyclerView?.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setCurrentChooseIndex(position)
            mBean = mAdapter.data[position]
            btnConfirm?.isEnabled = true
        }

        ivClose?.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm?.setOnClickListener {
            dialog.dismiss()
            mBean?.let {
                selectedCallBack(it)
            }
        }
    }

    fun show(mutableList: List<WidgetBean>) {
        this.mList.clear()
        this.mList.addAll(mutableList)
        // Clears the earlier highlight and disables confirm until a row is tapped again.
        reset()
        mAdapter.notifyDataSetChanged()
        if (mAdapter.data.isEmpty()) {
            // With no rows, confirm is hidden too, leaving only the close button.
            recyclerView?.visibility = View.INVISIBLE
            btnConfirm?.visibility = View.INVISIBLE
            tvEmpty?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.VISIBLE
            btnConfirm?.visibility = View.VISIBLE
            tvEmpty?.visibility = View.INVISIBLE
        }
        dialog.show()
    }

    private fun reset() {
        mAdapter.reset()
        btnConfirm?.isEnabled = false
    }

    fun release() {
        dialog.cancel()
        mBean = null
        // Drops the adapter's data along with the pending choice.
        mAdapter.setNewInstance(null)
    }

}
