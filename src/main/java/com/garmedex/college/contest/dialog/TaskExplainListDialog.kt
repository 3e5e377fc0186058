/*
 * Shows a dialog that lists activity task items, with each row showing a task name and its
 * explanation. Callers chain newInstance().setData(list) before showing it. The items are buffered
 * in activityTaskItemList and handed to the adapter only in initView, once onViewCreated runs. An
 * empty list displays the common empty view, and the OK button dismisses the dialog.
 */
package com.garmedex.college.contest.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityTaskItem
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class TaskExplainListDialog : DialogFragment() {
    /**
     * Set in onCreateView. initView looks up the list and the OK button through it.
     */
    private var rootView: View? = null

    private lateinit var rvList: RecyclerView

    private val taskExplainListAdapter by lazy {
        TaskExplainListAdapter()
    }

    /**
     * Buffer filled by setData. Calling setData twice appends both lists, so repeated items appear
     * twice.
     */
    private val activityTaskItemList = ArrayList<ActivityTaskItem>()

    companion object {
        private const val TAG = "TaskExplainListDialog"
        fun newInstance(): TaskExplainListDialog {
            return TaskExplainListDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //加载dialog界面
        rootView = inflater.inflate(R.layout.dialog_task_explain_list, container, false)
        return rootView
    }

    /**
     * Window settings are applied in onStart, because the dialog window exists by then. The result
     * is a transparent background, full width, and a height that wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        val attributes = dialog?.window?.attributes

        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Returns this so the call can be chained after newInstance. Items are handed to the adapter
     * once, in initView, so this should be called before the view is created.
     */
    fun setData(activityTaskItemList: List<ActivityTaskItem>): TaskExplainListDialog {
        this.activityTaskItemList.addAll(activityTaskItemList)
        return this
    }

    private fun initView() {
        // Throws if rootView is null or the layout has no rv_list.
        rvList = rootView?.findViewById(R.id.rv_list)!!
        val tvOk = rootView?.findViewById<View>(R.id.tv_ok)
        tvOk?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabled for 1000 ms so a double tap cannot call dismiss twice.
                tvOk.isClickable = false
                dismiss()
                tvOk.postDelayed({ tvOk.isClickable = true }, 1000)
            }
        })

        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = taskExplainListAdapter
        // The empty view is set before the data, so an empty list shows it.
        taskExplainListAdapter.setEmptyView(View.inflate(requireContext(), R.layout.common_empty_view, null))
        taskExplainListAdapter.setNewData(activityTaskItemList)
    }

    class TaskExplainListAdapter : BaseQuickAdapter<ActivityTaskItem, BaseViewHolder>(
        R.layout.item_task_explain
    ) {
        /**
         * data is nullable. For a null item both text views receive null.
         */
        override fun convert(viewHolder: BaseViewHolder, data: ActivityTaskItem?) {
            viewHolder.getView<AppCompatTextView>(R.id.tv_name).text = data?.taskName
            viewHolder.getView<AppCompatTextView>(R.id.tv_task_explain).text = data?.taskExplain
        }
    }
}
