/*
 * Lists per-video widget statistics and lets the user mount a tool onto a video row. initData
 * loads rows into mList and refreshes the adapter. A row click records positionClick and then
 * branches on tool_id. A row that already has a tool opens WidgetPublishDialog. A row with no tool
 * goes through an optional warning dialog to WidgetListDialog. Choosing a tool there sends a mount
 * request for the clicked row and reloads the list, so positionClick must be set before the list
 * dialog's selection fires.
 */
package com.garmedex.marketing.video_widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.WidgetPublishAdapter
import com.garmedex.marketing.bean.ListBean
import com.garmedex.marketing.bean.RequestModifyWidgetBean
import com.garmedex.marketing.bean.WidgetBean
import com.garmedex.marketing.databinding.ActivityWidgetPulishedBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class WidgetPublishActivity :
    Hilt_WidgetPublishActivity<ActivityWidgetPulishedBinding, WidgetStatisticsViewModel>(R.layout.activity_widget_pulished) {

    companion object {
        /**
         * Passes type as the "type" extra, which mType reads back and initData uses to pick which
         * statistics query to run.
         */
        fun launch(context: Context, type: String) {
            val intent = Intent(context, WidgetPublishActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }


    /**
     * Mirrors the stored "isWidgetNoShowDialog" flag. When true, clicking an unmounted row skips
     * the warning dialog and goes straight to the tool list.
     */
    private var isNoShowDialog = false

    /**
     * Created on first use and then reused. Its re-choose button fetches the tool list and then
     * opens the list dialog, so a row that already has a tool can be switched to another one.
     */
    private val mDialogWidgetPublish: WidgetPublishDialog by lazy {
        WidgetPublishDialog(this) {
            val kvMap = HashMap<String, Any>()
            AftTrackUtil.track("zxmk_yx_cxgzzj_click", kvMap)
            mViewModel.getAllManageToolList {
                showWidgetListDialog()
            }
        }
    }

    private var mDialogWidgetList: WidgetListDialog? = null

    private val mType by lazy {
        intent.getStringExtra("type")
    }

    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the same instance.
     */
    private val mList = mutableListOf<ListBean>()
    private val mAdapter: WidgetPublishAdapter by lazy { WidgetPublishAdapter(mList) }


    var tipDialog: CommonDialog? = null


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        isNoShowDialog = SharedPreUtil.getBoolean(this, "isWidgetNoShowDialog", false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(ItemDecorationV(10))
        mBinding.recyclerView.adapter = mAdapter
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        // Stores the row index for the later mount request, then branches on tool_id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            positionClick = position
            val data = mList[position]
            when (data.tool_id) {
                "-1" -> {
                    // rows with tool_id "-1" do nothing on click
                }


                else -> {
                    // no tool mounted yet: pick one to mount, otherwise show the mounted tool
                    if (data.tool_id.isNullOrEmpty()) {
                        val kvMap = HashMap<String, Any>()
                        AftTrackUtil.track("zxmk_yx_gzxqgzzj_click", kvMap)
                        if (isNoShowDialog) {
                            mViewModel.getAllManageToolList {
                                showWidgetListDialog()
                            }
                            return@setOnItemClickListener
                        }
                        showTipsDialog()
                    } else {
                        val kvMap = HashMap<String, Any>()
                        AftTrackUtil.track("zxmk_yx_gzxqqck_click", kvMap)

                        // The third argument is empty because the dialog only reads name and
                        // typeDesc from the bean.
                        showWidgetPublishDialog(
                            WidgetBean(
                                data.tool_id,
                                data.tool_name,
                                "",
                                data.type_desc
                            )
                        )
                    }
                }
            }


        }


    }

    /**
     * -1 means no row has been clicked yet. The mount callback ignores selections until a row
     * click sets it.
     */
    private var positionClick = -1


    override fun initData() {
        // A null type or one that is not a single character takes the first branch. For null, null
        // != 1 holds, so toolStatisticalById runs with "". A one-character type such as "2" runs
        // toolStatisticalListInfo("2").
        if (mType?.length != 1) {
            mViewModel.toolStatisticalById(mType ?: "") {
                mList.clear()
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            mViewModel.toolStatisticalListInfo(mType ?: "1") {
                mList.clear()
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Builds the warning dialog once and reuses it, so its checkbox state carries over between
     * shows within this activity.
     */
    private fun showTipsDialog() {
        if (tipDialog == null) {
            val builder = CommonDialog.Builder(this)
            builder.dialogContext = "如果视频关联了【地点】，本次挂载生效后，【地点】将不在视频上展示"
            builder.touOutSize = false
            builder.cancelBtnText = "取消"
            builder.sureBtnText = "确定"
            builder.notWarningAgainShow = true
            builder.checkboxContent = "下次不再提醒"
            // Confirming saves the checkbox choice and then fetches and shows the tool list. Only
            // a checked box is written, so confirming with it unchecked leaves any stored value as
            // it was.
            builder.sureBtnClickListener = {
                isNoShowDialog = tipDialog?.getIsChecked() == true
                if (isNoShowDialog)
                    SharedPreUtil.putBoolean(this, "isWidgetNoShowDialog", true)
                mViewModel.getAllManageToolList {
                    showWidgetListDialog()
                }
            }
            tipDialog = builder.build()
        }
        tipDialog?.show()
    }


    private fun showWidgetPublishDialog(bean: WidgetBean) {
        mDialogWidgetPublish.show(bean)

    }

    /**
     * Every caller here invokes this from the getAllManageToolList completion callback, so
     * listTools is read after that request finishes.
     */
    internal fun showWidgetListDialog() {
        if (mDialogWidgetList == null) {
            mDialogWidgetList = WidgetListDialog(this, selectedCallBack = { widgetBean ->
                if (positionClick != -1) {
                    val reBean = with(mList[positionClick]) {
                        RequestModifyWidgetBean(item_id, title, widgetBean.id)
                    }
                    mViewModel.mountComponentToDyVideo(reBean) {
                        initData()
                    }
                }

            })
        }

        mDialogWidgetList?.show(mViewModel.listTools)

    }
}
