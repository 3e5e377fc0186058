/*
 * Shows the list of rules in a RecyclerView backed by the view model's list and keeps an on/off
 * switch, an add button, a count and an empty-state label in step with it. Every load goes through
 * the pull-to-refresh listener, which calls getData and then refreshes the whole screen from the
 * view model. The switch's own touch handling is blocked, so it toggles only through performClick
 * after the user's choice. Each toggle sends the new state to the server through a WorkManager
 * job. Tapping a rule opens a preview, and a RESULT_OK from it starts another refresh.
 */
package com.garmedex.marketing.video_widget

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.RuleAdapter
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.databinding.ActivityRuleListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RuleListActivity : Hilt_RuleListActivity<RuleListViewModel, ActivityRuleListBinding>(R.layout.activity_rule_list) {
    /**
     * Built on first access in initView and backed by mViewModel.mList, so notifyDataSetChanged
     * after getData shows the refreshed list without handing the adapter a new one.
     */
    private val mAdapter:RuleAdapter by  lazy {
        RuleAdapter(mViewModel.mList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(ItemDecorationV(10))
        // An empty 80dp Space added as a footer leaves room below the last rule.
        val footerView = Space(this)
        footerView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            80.getDp()
        )
        mAdapter.addFooterView(footerView)
        mBinding.recycleView.adapter = mAdapter
        // Stores the "jsonData" extra on the view model as it arrives, or null when the extra is
        // absent.
        mViewModel.json = intent.getStringExtra("jsonData")
    }

    /**
     * Runs initData again, so an activity brought back to front reloads its rules.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData()
    }

    override fun initData() {
        // autoRefresh fires the refresh listener set in initLister, so first loads, reloads and
        // returns from a preview all use that one path.
        mBinding.refreshLayout.autoRefresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initLister() {
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getData {
                // Setting isChecked here also fires the checked-change listener below, which
                // repeats the button and adapter updates that follow.
                mBinding.switchOn.isChecked = mViewModel.isOpened
                if (mViewModel.isOpened) {
                    mBinding.btnConfirm.visibility = View.VISIBLE
                } else {
                    mBinding.btnConfirm.visibility = View.GONE
                }
                mAdapter.setEnable(mBinding.switchOn.isChecked)
                mAdapter.notifyDataSetChanged()
                mBinding.tvCount.text = mAdapter.data.size.toString()
                // Fewer than 10 rules gives the active button style and 10 or more the dimmed one,
                // matching the limit in the btnConfirm click. For example, 9 rules is active and
                // 10 is dimmed.
                if (mViewModel.mList.size < 10){
                    mBinding.btnConfirm.setBackgroundResource(com.garmedex.marketing.R.drawable.shape_3872ff_30dp)
                    mBinding.btnConfirm.setTextColor(ContextCompat.getColor(
                        this,
                        com.garmedex.marketing.R.color.white
                    ))
                }else{
                    mBinding.btnConfirm.setBackgroundResource(com.garmedex.marketing.R.drawable.shape_1a1a26_30dp)
                    mBinding.btnConfirm.setTextColor(ContextCompat.getColor(
                        this,
                        com.garmedex.marketing.R.color.white_20
                    ))
                }
                if (mAdapter.data.isEmpty()){
                    mBinding.tvEmpty.visibility = View.VISIBLE
                    mBinding.recycleView.visibility = View.INVISIBLE
                }else{
                    mBinding.tvEmpty.visibility = View.INVISIBLE
                    mBinding.recycleView.visibility = View.VISIBLE
                }
                // The refresh spinner ends only once getData invokes this callback.
                mBinding.refreshLayout.finishRefresh()
            }
        }
        //阻断点击事件
        mBinding.switchOn.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP){
                // Returning true consumes every touch, so the switch never toggles on its own. On
                // ACTION_UP the change happens only through v.performClick in the branches below.
                val kvMap: HashMap<String, Any> = HashMap()
                // Turning off needs a confirm dialog first. Only the sure button toggles the
                // switch and sends "0"; cancelling leaves the switch unchanged.
                if (mBinding.switchOn.isChecked) {
                    kvMap["state"] = "关闭"
                    val builder: CommonDialog.Builder = CommonDialog.Builder(this)
                    builder.dialogContext = "确定关闭视频组件自动挂载吗？"
                    builder.touOutSize = false
                    builder.cancelBtnText = "取消"
                    builder.sureBtnText = "确定"
                    builder.sureBtnClickListener = {
                        v.performClick()
                        noticeServer("0",mViewModel.settingId)
                    }
                    val tipDialog = builder.build()
                    tipDialog.show()
                } else {
                    // Turning on happens at once with no dialog and sends "1" to the server.
                    v.performClick()
                    noticeServer("1",mViewModel.settingId)
                    kvMap["state"] = "开启"
                }
                // The event is tracked on every ACTION_UP, even when the off dialog is later
                // cancelled.
                AftTrackUtil.track("zxmk_yx_spzjzdgzkg_click", kvMap)
            }
            true
        }
        // Fires for user toggles made through performClick and for the isChecked set in the
        // refresh callback. Either way it shows the add button only while the switch is on.
        mBinding.switchOn.setOnCheckedChangeListener { _,isChecked ->
            if (isChecked) {
                mBinding.btnConfirm.visibility = View.VISIBLE
            } else {
                mBinding.btnConfirm.visibility = View.GONE
            }
            mAdapter.setEnable(isChecked)
            mAdapter.notifyDataSetChanged()
        }
        mBinding.btnConfirm.setOnSingleClickListener {
            // Enforces the same limit of 10 that sets the button style after a refresh.
            if (mViewModel.mList.size < 10){
                EditorWidgetActivity.launch(this)
            }else{
                "最多支持添加10个规则".toast(this)
            }
        }
        mBinding.tvStatistics.setOnSingleClickListener {
            val kvMap: HashMap<String, Any> = HashMap()
            AftTrackUtil.track("zxmk_yx_gztjrk_click", kvMap)
            startActivity(WidgetStatisticsActivity::class.java)
        }
        mBinding.tvTips.setOnClickListener {
            val kvMap: HashMap<String, Any> = HashMap()
            AftTrackUtil.track("zxmk_yx_gzgzsm_click", kvMap)
            val builder: CommonDialog.Builder = CommonDialog.Builder(this)
            builder.title = "挂载规则"
            builder.dialogContext = "发布成功的视频标题包含已设置的关键词\n1、包含单个关键词，则优先挂载关键词对应的组件；\n2、包含多个关键词，则优先挂载关键词修改时间最新的规则对应的组件。"
            builder.touOutSize = false

            builder.sureBtnText = "我知道了"
            val tipDialog = builder.build()
            tipDialog.show()
        }
        // Request code 100 here must match the check in onActivityResult.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position] as RuleBean
            val intent = Intent(this,RulePreviewActivity::class.java)
            intent.putExtra("data",data)
            startActivityForResult(intent,100)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the preview for code 100 returns RESULT_OK.
        if(requestCode == 100 && resultCode == RESULT_OK){
            initData()
        }
    }
    //通知服务端用户操作状态
    internal fun noticeServer(isOpened:String,settingId:String) {
        // Puts the "1" or "0" state and the settingId into the work's input Data. It then enqueues
        // IsOpenWorker as one-time work on the application context, so the request is handed to
        // WorkManager rather than run on this activity.
        val inputData = Data.Builder()
            .putString("isOpened", isOpened)
            .putString("settingId", settingId)
            .build()
        val request = OneTimeWorkRequest.Builder(IsOpenWorker::class.java)
            .setInputData(inputData).build()
        WorkManager.getInstance(application).enqueue(request)
    }
}
