/*
 * Shows the user's locally stored videos in a three-column grid and lets them select and delete
 * some of them. Items come from MineVideoViewModel.getLocalData through pull-to-refresh, which
 * onResume starts by itself while the adapter is empty. An operation button owned by
 * MineVideoActivity switches edit mode. Edit mode is tracked in isEditState and copied into every
 * adapter entry. While editing, taps check items, and a select-all checkbox and a delete button
 * found in the activity's layout follow the selection. Deletion is confirmed through a
 * CommonDialog.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.VideoReviewActivity
import com.garmedex.aivideo.adapter.MyVideoGroupAdapter
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.videmodel.MineVideoViewModel
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MineVideoFragment : Fragment() {
    /**
     * fl, cb and tvDelete are looked up in the host activity's views on first use. initLister uses
     * them from onCreateView, so the activity layout must already contain these ids by then.
     */
    private val fl by lazy { requireActivity().findViewById<View>(R.id.fl) }
    private val cb by lazy { requireActivity().findViewById<CheckBox>(R.id.cb) }
    private val tvDelete by lazy { requireActivity().findViewById<TextView>(R.id.tvDelete) }
    /**
     * Casts the host to MineVideoActivity, so hosting this fragment in any other activity throws
     * on first access.
     */
    private val tvOpation by lazy { (activity as MineVideoActivity).tvOpation }
    private val mGroupAdapter by lazy { MyVideoGroupAdapter() }
    private val viewModel by lazy { ViewModelProvider(this)[MineVideoViewModel::class.java] }
    private lateinit var emptyView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Fragment-wide edit flag; the tvOpation handler keeps the per-item isEditState flags in step
     * with it.
     */
    private var isEditState = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_mine_video, container, false)
        emptyView = view.findViewById(R.id.empty_view)
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView.adapter = mGroupAdapter
        // Only pull-to-refresh is enabled, because getData loads the whole list in one call.
        refreshLayout.setEnableLoadMore(false);
        initLister()
        return view
    }

    private fun initLister() {
        refreshLayout.setOnRefreshListener {
            // Disabled while loading so edit mode cannot start mid-reload; getData's callback
            // turns it back on.
            tvOpation.isEnabled = false
            getData()

        }

        mGroupAdapter.onItemClick = { position ->
            var bean = mGroupAdapter.getItem(position)
            val data = bean.data as MyVideoInfo
            if (bean.isEditState) {
                bean.isChecked = !bean.isChecked
                mGroupAdapter.notifyItemChanged(position, "part")
                checkState()
            } else {
                if (null != data.publishData) {
                    val intent = Intent(requireActivity(), VideoReviewActivity::class.java)
                    intent.putExtra("DATA", data)
                    intent.putExtra("from", 1)
                    requireActivity().startActivity(intent)
                }
            }
        }
        // Entering edit mode clears every check, while leaving it only clears the edit flags.
        tvOpation.setOnClickListener {
            if (isEditState) {
                tvOpation.text = "选择"
                fl.visibility = View.GONE
                mGroupAdapter.dataList.forEach {
                    it.isEditState = false
                }
            } else {
                tvOpation.text = "取消"
                fl.visibility = View.VISIBLE
                mGroupAdapter.dataList.forEach {
                    it.isEditState = true
                    it.isChecked = false
                }
            }
            isEditState = !isEditState
            // Rebinds every row with a payload. Refresh is disabled while editing so a reload
            // cannot replace the list during a selection.
            mGroupAdapter.notifyItemRangeChanged(0, mGroupAdapter.itemCount, "part")
            refreshLayout.setEnableRefresh(!isEditState)
        }
        cb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The isPressed check tells user taps apart from the programmatic cb.isChecked
                // writes in checkState and the delete handler. Without it, those writes would
                // select or clear everything.
                if (cb.isPressed) {
                    if (isChecked) {
                        mGroupAdapter.dataList.forEach {
                            // Only type 1 entries are selectable; entries of other types keep
                            // their flags.
                            if (it.type == 1) {
                                it.isEditState = true
                                it.isChecked = true
                            }
                        }
                    } else {
                        mGroupAdapter.dataList.forEach {
                            if (it.type == 1) {
                                it.isEditState = true
                                it.isChecked = false
                            }
                        }
                    }
                    mGroupAdapter.notifyItemRangeChanged(0, mGroupAdapter.itemCount, "part")
                    // Passes true so checkState does not write cb back while the user is the one
                    // changing it.
                    checkState(true)
                }
            }
        })

        tvDelete.setOnClickListener {
            // The dialog's count covers checked type 1 entries only.
            var count = mGroupAdapter.dataList.count {
                ((it.type == 1) && it.isChecked)
            }
            var builder = CommonDialog.Builder(requireActivity())
            builder.dialogContext = ("确定要删除成片吗？删除后无法恢复是否确认删除 $count 项？")
            builder.touOutSize = (false)
            builder.cancelBtnText = ("取消")
            builder.sureBtnText = ("删除")
            // performClick runs the tvOpation handler exactly as a tap would, toggling edit mode
            // after the removal.
            builder.sureBtnClickListener = {
                mGroupAdapter.removeData()
                tvOpation.performClick()
                isEmpty(mGroupAdapter.itemCount == 0)
                cb.isChecked = false
                tvDelete.isEnabled = false
                ToastUtils.showShort("删除成功")
            }
            val dialog = builder.build()
            dialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
            dialog.show()
        }
    }

    private fun getData() {
        viewModel.getLocalData {
            // An empty result replaces the adapter's previous items and shows the empty view.
            if (it.isNullOrEmpty()) {
                // A null result skips setNewData, so the old items stay in the adapter behind the
                // empty view.
                if (it != null) mGroupAdapter.setNewData(it)
                recyclerView.visibility = View.INVISIBLE
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                mGroupAdapter.setNewData(it)
            }
            // Runs whether or not data arrived, so the button and the refresh spinner never stay
            // stuck.
            tvOpation.isEnabled = true
            refreshLayout.finishRefresh()
        }
    }

    //检测选中状态
    private fun checkState(isPressCb: Boolean? = false) {
        //没有数据
        if (mGroupAdapter.dataList.isEmpty()) {
            // With no items left, edit mode is exited through the same handler as a tap.
            if (isEditState) {
                tvOpation.performClick()
            }
            cb.isChecked = false
            tvDelete.isEnabled = false
            isEmpty(mGroupAdapter.itemCount == 0)
        } else {
            // Example: type 1 entries checked true, false, true give isOneChecked true and
            // isAllChecked false, so delete is enabled and cb is cleared. With no type 1 entries,
            // cb ends up checked while delete stays disabled.
            var isAllChecked = true
            var isOneChecked = false
            mGroupAdapter.dataList.forEach {
                if (it.type == 1) {
                    if (it.isChecked) {
                        isOneChecked = true
                    } else {
                        isAllChecked = false
                    }
                }
            }

            tvDelete.isEnabled = isOneChecked
            // The default false lets cb follow the selection. The select-all handler passes true
            // to avoid fighting the user's press.
            if (isPressCb == false) {
                cb.isChecked = isAllChecked
            }
        }
    }

    fun isEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // INVISIBLE keeps the list's layout space while the empty view shows.
            recyclerView.visibility = View.INVISIBLE
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves edit mode if it is active, using the same toggle as a tap on tvOpation.
     */
    fun restoreState() {
        if (isEditState) {
            tvOpation.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when nothing is loaded, so returning to the screen keeps the current list.
        // autoRefresh triggers the refresh listener set in initLister.
        if (mGroupAdapter.itemCount == 0) {
            refreshLayout.autoRefresh()
        }
    }
}
