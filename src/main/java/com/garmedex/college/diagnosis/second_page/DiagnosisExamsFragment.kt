/*
 * Shows the diagnosis exam topics one page at a time in a ViewPager2 and lets the user pick
 * options, then requests a report. Picked option ids are kept in the view model's saveCheckMap,
 * written to MMKV under the class name on pause, and read back to re-mark options whenever topic
 * data arrives. After each load, a 3-second wait and the auto-calculation request run side by
 * side. toEndRobot shows the robot's result only when both have finished. The report button works
 * only after that result is a success.
 */
package com.garmedex.college.diagnosis.second_page

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.adapter.DiagnosisExamsAdapter
import com.garmedex.college.bean.Topic
import com.garmedex.college.databinding.FragmentDiagnosisExamsBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.manager.AppManager
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.network.MMKVUtils
import com.garmedex.network.constants.BaseUrlProvider
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.view_dialog.popup.PhotoPopup
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiagnosisExamsFragment :
    PageNewFragment<FragmentDiagnosisExamsBinding, DiagnosisExamsViewModel, Topic>(R.layout.fragment_diagnosis_exams) {

    companion object {
        /**
         * The fragment gets an empty argument bundle, so it needs no launch parameters.
         */
        fun newInstance(): DiagnosisExamsFragment {
            val fragment = DiagnosisExamsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * withSecond becomes true when the 3-second wait ends, withInterface when any auto-calculation
     * response arrives, and withInterfaceSuccess stays null until that response says success or
     * failure.
     */
    var withSecond = false
    var withInterface = false
    var withInterfaceSuccess: Boolean? = null
    /**
     * Number of topics in the last successful load, used to split the progress bar into equal
     * segments.
     */
    var examsSize = 0

    val mDiagnosisExamsAdapter: DiagnosisExamsAdapter by lazy {
        DiagnosisExamsAdapter()
    }

    override fun initDataCallback() {
        mViewModel.mDiagnosisExamsData.observe(this) {
            mBinding.loading.visibility = View.GONE
            if (!it.loadError) {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.content.visibility = View.VISIBLE
                examsSize = it.list.size
                if (examsSize != 0) {
                    // The nested posts wait until both bars are laid out, so their widths are
                    // real. For example, with maxWidth 300 and 4 topics, each segment is 75 wide,
                    // using integer division.
                    mBinding.progressBar.post {
                        mBinding.progressItemBar.post {
                            val maxWidth = mBinding.progressBar.width - 2.getDp()
                            val oneWidth = maxWidth / examsSize
                            val layoutParams = mBinding.progressItemBar.layoutParams
                            layoutParams.width = oneWidth
                            mBinding.progressItemBar.layoutParams = layoutParams
                        }
                    }
                }
                //选中保存数据
                val mmkv = MMKVUtils.defaultMMKV()
                // The stored value is a JSON map from option id to true, written by onPause.
                val saveCheck = mmkv?.decodeString(javaClass.name)
                if (saveCheck.isNullOrBlank().not()) {
                    mViewModel.saveCheckMap = GsonUtils.fromJson(
                        saveCheck,
                        object : TypeToken<HashMap<String, Boolean>>() {}.type
                    )
                    it.list.forEach { topic ->
                        if (topic.optionList == null) return@forEach
                        topic.optionList!!.forEach { answer ->
                            if (mViewModel.saveCheckMap[answer.optionId] != null) {
                                answer.isSelect = true
                            }
                        }
                    }

                }
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, showNoMoreDataItemView = false)
                // changeProgress runs after the adapter holds the new data. It rebuilds
                // answerCount and sets the report button's enabled state from the restored
                // selections.
                mDiagnosisExamsAdapter.recyclerView.post {
                    mDiagnosisExamsAdapter.changeProgress?.invoke()
                }
                // The auto-calculation request starts, and waitThreeSecond resets the robot flags
                // and starts the wait. Both results must arrive before toEndRobot shows anything.
                mViewModel.getDiagnosisAutoCalculationBack()
                waitThreeSecond()
            } else {
                ToastUtils.showShort(it.localizewdMessage)
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.content.visibility = View.GONE
            }
        }

        // Both outcomes record a response and call toEndRobot. That call does nothing until the
        // 3-second wait has also finished.
        mViewModel.autoCalculationResponse.observe(this) {
            withInterface = true
            if (!it.loadError) {
                //请求通过
                withInterfaceSuccess = true
                toEndRobot()
            } else {
                withInterfaceSuccess = false
                toEndRobot()
            }
        }

        mViewModel.reportResponse.observe(this) {
            // Loading is cleared whatever the outcome. On success, the route opens the report page
            // with the report URL, then AppManager's finishActivity is called and the host
            // activity is finished.
            mViewModel.isLoading.value = false

            if (!it.loadError) {
                //跳转报告页面
                val url = BaseUrlProvider.getDiagnosisReportUrl()
                CommonAutoServiceLoader.getRoute()?.toDiagnosisReportActivity(requireActivity(),url)
                AppManager.getInstance().finishActivity()
                requireActivity().finish()
            } else {
                ToastUtils.showShort(it.localizewdMessage)
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getDiagnosisExamsData(loadStatus)
    }


    override fun initView() {
        GlideUtils.loadImage(R.mipmap.roboot_img, mBinding.diagnosisingImg)
        //重试按钮
        mBinding.retryBtn.setOnSingleClickListener(1000) {
            mBinding.loading.visibility = View.VISIBLE
            mBinding.content.visibility = View.GONE
            mBinding.errorLayout.visibility = View.GONE
            waitThreeSecond()
            refreshData()
        }

        mBinding.viewPager.adapter = mDiagnosisExamsAdapter
        prepareDefaultPageViewStatus(
            null,
            null,
            mDiagnosisExamsAdapter,
            mBinding.loading
        )

        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //修改比例条样式
                mBinding.progressItemBar.post {
                    // The highlight segment moves by its own width per page. For example, a
                    // 75-wide segment on page 2 gets marginStart 150.
                    val width = mBinding.progressItemBar.width * position
                    val layoutParams = mBinding.progressItemBar.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = width
                    mBinding.progressItemBar.layoutParams = layoutParams
                }
            }
        })

        //弹出图片
        mDiagnosisExamsAdapter.showPicDialog = {
            if (!it.isNullOrBlank()) {
                // The tapped picture link is wrapped as a single media item for the photo popup.
                val mutableListOf = mutableListOf<MediaBean>(MediaBean.assembleBean(it))
                showPopup(mutableListOf)
            } else {
                ToastUtils.showShort("链接错误，无法打开")
            }
        }

        //重新计算进度
        mDiagnosisExamsAdapter.changeProgress = {
            mViewModel.answerCount.clear()
            mDiagnosisExamsAdapter.data.forEach { topic ->
                if (topic.optionList == null) return@forEach
                topic.optionList!!.forEach { answer ->
                    if (answer.isSelect == true) {
                        if (answer.optionId != null) {
                            mViewModel.saveCheckMap.put(answer.optionId!!, true)
                        }
                        if (topic.id != null) {
                            mViewModel.answerCount[topic.id!!] = true
                        }
                    } else {
                        //没选删除数据，保证准确性
                        mViewModel.saveCheckMap.remove(answer.optionId)
                    }
                }
            }
            mBinding.getReportBtn.isEnabled =
                mViewModel.answerCount.size == mDiagnosisExamsAdapter.data.size
        }

        //获取报告
        mBinding.getReportBtn.setOnSingleClickListener(1000) {
            // A report is requested only after the wait has ended and a response has arrived. A
            // null or false result shows a failure toast instead.
            if (withSecond && withInterface) {
                if (withInterfaceSuccess == false || withInterfaceSuccess == null) {
                    ToastUtils.showShort("智能诊断失败，请重试")
                } else {
                    mViewModel.isLoading.value = true
                    // The result comes back through the reportResponse observer, which clears
                    // isLoading.
                    mViewModel.saveReport(mDiagnosisExamsAdapter.data)
                }
            } else {
                ToastUtils.showShort("正在智能诊断失败，请等待")
            }
        }
    }


    fun waitThreeSecond() {
        // The flags are cleared first so toEndRobot stays idle until this new wait and a new
        // response both end.
        withSecond = false
        withInterface = false
        withInterfaceSuccess = null
        mBinding.diagnosisingImg.visibility = View.VISIBLE
        mBinding.diagnosisState.visibility = View.GONE
        mBinding.diagnosisStateText.visibility = View.GONE
        mBinding.diagnosisFailedBtn.visibility = View.GONE
        // Thread.sleep runs inside withContext(Dispatchers.IO), so it blocks a background thread
        // instead of the main thread. The flag is set and toEndRobot is called back in
        // lifecycleScope's context.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Thread.sleep(3000)
                } catch (e: Exception) {
                }
            }
            withSecond = true
            toEndRobot()
        }
    }

    private fun toEndRobot() {
        Log.e("xx", "toEndRobot")
        // All three conditions are needed. An auto-calculation response that arrives before the
        // wait ends, or the reverse, leaves the robot image showing.
        if (withInterface && withSecond && withInterfaceSuccess != null) {
            mBinding.diagnosisStateText.visibility = View.VISIBLE
            mBinding.diagnosisingImg.visibility = View.GONE
            mBinding.diagnosisState.visibility = View.VISIBLE
            if (withInterfaceSuccess == true) {
                mBinding.diagnosisState.setImageResource(R.mipmap.auto_diagnosis_success)
                mBinding.diagnosisState.post {
                    mBinding.diagnosisStateText.text = "诊断成功"
                    // On success the click listener is replaced with an empty one, so a retry
                    // handler left from an earlier failure no longer fires.
                    mBinding.diagnosisState.setOnSingleClickListener(1000) {}
                }
            } else {
                mBinding.diagnosisState.setImageResource(R.mipmap.auto_diagnosis_failed)
                mBinding.diagnosisState.post {
                    mBinding.diagnosisStateText.text = "诊断失败"
                    mBinding.diagnosisFailedBtn.visibility = View.VISIBLE
                    mBinding.diagnosisState.setOnSingleClickListener(1000) {
                        //然后重新获取数据，重新走上面流程
                        waitThreeSecond()
                        mViewModel.getDiagnosisAutoCalculationBack()
                    }
                }
            }
        }
    }

    fun showPopup(picList: List<MediaBean>) {
        val picPopup =
            PhotoPopup(
                context = requireActivity(),
                lifecycle = lifecycle,
                mediaList = picList,
            )
        // The popup is anchored as a drop-down to the fragment's root view.
        picPopup.showAsDropDown(mBinding.root)
    }

    override fun onPause() {
        super.onPause()
        //保存选中的答案
        MMKVUtils.defaultMMKV()?.encode(javaClass.name, GsonUtils.toJson(mViewModel.saveCheckMap))
    }
}
