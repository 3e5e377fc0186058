/*
 * A form for creating or editing a launch agreement: start and end dates chosen from a popup
 * picker, car models, licence province, budget, and a platform picked from a horizontal list.
 * Assigning data switches between create and edit mode, and onResume refills the fields and the
 * button label from that mode. Submitting checks that every text field is filled and that the end
 * date is not before the start date. It then calls the view model's create or update method. The
 * createLaunchAgreementData observer clears the busy state and sends the host activity to the
 * agreement list page.
 */
package com.garmedex.college.ppht.launch.agreement

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTPlatformAdapter
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.bean.PPHTPlatformBean
import com.garmedex.college.databinding.FragmentPPHTEditLaunchAgreementBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchAgreementViewModel
import com.garmedex.college.widget.TimePickerPopup
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.garmedex.common.utils.setOnSingleClickListener

/**
 * The generic arguments tie the page to its binding, its view model and the PPHTPlatformBean items
 * shown in the platform list.
 */
class PPHTEditLaunchAgreementFragment : PageNewFragment<FragmentPPHTEditLaunchAgreementBinding, PPHTLaunchAgreementViewModel, PPHTPlatformBean>(R.layout.fragment_p_p_h_t_edit_launch_agreement) {

    companion object {
        fun newInstance(): PPHTEditLaunchAgreementFragment {
            val fragment = PPHTEditLaunchAgreementFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Assigning null puts the form in create mode, and any non-null bean puts it in edit mode; the
     * fields only change on the next onResume.
     */
    var data : PPHTLaunchAgreementBean? = null
        set(value) {
            field = value
            isCreate = value == null
        }

    /**  0 start  1 end  */
    private var status: Int = 0

    private val mPPHTPlatformAdapter: PPHTPlatformAdapter by lazy { PPHTPlatformAdapter() }

    /**
     * The same popup serves both date fields. sureListener writes the picked text into the end
     * field when status is 1 and into the start field otherwise, so status must be set before the
     * popup opens.
     */
    private val mTimePickerPopup : TimePickerPopup by lazy { TimePickerPopup(requireActivity()).apply {
        sureListener = {
            if(status == 1){
                mBinding.endTime.text = it
            }else{
                mBinding.startTime.text = it
            }
        }
    } }

    /**
     * One shared instance, so initView can remove it before adding it and the 10-unit spacing does
     * not stack when the view is rebuilt.
     */
    val mLinearSpacingItemDecoration : LinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(10, true, false, false, false) }


    /**
     * Blocks double submission: it is set on submit and cleared only when the observer receives a
     * result.
     */
    private var upload = false
    private var isCreate = true

    /**
     * Refreshing here means a bean assigned while the fragment was paused is shown when it comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        setBtnText()
        setInputText()
    }

    /**
     * 设置输入框内容
     *
     */
    private fun setInputText(){
        // Create mode clears every input and selects platform index 0.
        if(isCreate){
            mBinding.startTime.text = ""
            mBinding.endTime.text = ""
            mBinding.launchCars.setText("")
            mBinding.launchProvince.setText("")
            mBinding.launchBudgetMoney.setText("")
            mPPHTPlatformAdapter.selectPlatform = 0

        }else{
            // Stored dates use "/" and are shown with "."; submission converts them back to the
            // "yyyy/MM/dd" form.
            mBinding.startTime.text = data?.deliveryStartTime?.replace("/",".")
            mBinding.endTime.text = data?.deliveryEndTime?.replace("/",".")
            mBinding.launchCars.setText(data?.targetCar)
            mBinding.launchProvince.setText(data?.deliveryCity)
            mBinding.launchBudgetMoney.setText(data?.deliveryFee)
            // If several platform names match, the last one wins; if none match, the previous
            // selection stays.
            for ((index ,item ) in  mPPHTPlatformAdapter.data.withIndex()) {
                if(item.name == data?.deliveryChannel){
                    mPPHTPlatformAdapter.selectPlatform = index
                }
            }
        }
    }

    private fun setBtnText(){
        // This also restores the label that is blanked while an upload is in progress.
        mBinding.change.text = if(isCreate) "提交" else "修改"
    }

    override fun initDataCallback() {
        // The four platform choices are built locally with fixed names and ids rather than loaded.
        val statusBean = CommonPageStatusBean<PPHTPlatformBean>()
        statusBean.list.add(PPHTPlatformBean("抖音","1"))
        statusBean.list.add(PPHTPlatformBean("快手","2"))
        statusBean.list.add(PPHTPlatformBean("视频号","3"))
        statusBean.list.add(PPHTPlatformBean("小红书","4"))
        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(statusBean)

        // Any result, error or success, unlocks submission and hides the spinner.
        mViewModel.createLaunchAgreementData.observe(this){
            upload = false
            mBinding.uploadLoading.visibility = View.GONE
            setBtnText()
            if(it.loadError) ToastUtils.showShort(it.localizewdMessage)
            else {
                // In edit mode the edited bean is passed to the list page; in create mode the list
                // page is opened without one.
                if(!isCreate && data != null )
                    (requireActivity() as PPHTLaunchAgreementActivity).toAgreementListPage(data!!)
                else
                     (requireActivity() as PPHTLaunchAgreementActivity).toAgreementListPage()

            }
        }
    }

    /**
     * Loading is delegated to the view model together with the page's load status.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTLaunchAgreementData(loadStatus)
    }

    override fun initView() {
        resetImmersionBarTransparent(mBinding.statusView)
        // The platform list is set up with the default page helper and then forced to scroll
        // horizontally.
        prepareDefaultPageViewStatus(null,mBinding.platformList, mPPHTPlatformAdapter,null)
        (mBinding.platformList.layoutManager as? LinearLayoutManager)?.orientation = LinearLayoutManager.HORIZONTAL

        mBinding.platformList.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.platformList.addItemDecoration(mLinearSpacingItemDecoration)
        initListener()
    }

    private fun initListener() {
        // Scrolling moves focus to the scroll view, so a date field that still had focus fires its
        // focus listener again when next touched.
        mBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            mBinding.scrollView.requestFocus()
        }
        //设置开始投放时间
        mBinding.startTime.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                status = 0
                showDialog(mBinding.startTime.text)
            }
        }

        // Focus and click can both fire for one tap; showDialog ignores the second call while the
        // popup is open.
        mBinding.startTime.setOnSingleClickListener {
            status = 0
            showDialog(mBinding.startTime.text)
        }
        //设置结束投放时间
        mBinding.endTime.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                status = 1
                showDialog(mBinding.endTime.text)
            }
        }

        mBinding.endTime.setOnSingleClickListener {
            status = 1
            showDialog(mBinding.endTime.text)
        }

        //删除已输入车行车型
        mBinding.deleteInputCars.setOnSingleClickListener {
            mBinding.launchCars.setText("")
        }
        //代发车行车型输入框
        mBinding.launchCars.doOnTextChanged { text, _, _, _ ->
            mBinding.deleteInputCars.visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        //删除已输入上牌省
        mBinding.deleteInputProvince.setOnSingleClickListener {
            mBinding.launchProvince.setText("")
        }
        //代发上牌省输入框
        mBinding.launchProvince.doOnTextChanged { text, _, _, _ ->
            mBinding.deleteInputProvince.visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        //删除已输入预算金额
        mBinding.deleteBudgetPriceInput.setOnSingleClickListener {
            mBinding.launchBudgetMoney.setText("")
        }
        //预算金额输入框
        mBinding.launchBudgetMoney.doOnTextChanged { text, _, _, _ ->
            mBinding.deleteBudgetPriceInput.visibility = if(text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // The calendars are created once per initListener call and reused across submit clicks.
        val mCalendar by lazy { Calendar.getInstance() }
        val mCalendar1 by lazy { Calendar.getInstance() }

        mBinding.change.setOnSingleClickListener {
            // The "." shown in the field is turned back into "/" so the text matches the parser's
            // "yyyy/MM/dd" pattern.
            val launchStartTime = mBinding.startTime.text?.toString()?.replace(".","/")
            val launchEndTime = mBinding.endTime.text?.toString()?.replace(".","/")
            val launchCars = mBinding.launchCars.text?.toString()
            val launchProvince = mBinding.launchProvince.text?.toString()
            val launchBudgetMoney = mBinding.launchBudgetMoney.text?.toString()
            // The platform is not checked by the blank test below.
            val selectPlatform = mPPHTPlatformAdapter.selectPlatformText

            if(launchStartTime.isNullOrBlank() || launchEndTime.isNullOrBlank() || launchCars.isNullOrBlank() || launchProvince.isNullOrBlank() || launchBudgetMoney.isNullOrBlank()){
                ToastUtils.showShort("请按要求填写内容")
                return@setOnSingleClickListener
            }

            //验证结束日期
            try {
                val mStartSmdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
                // If either date fails to parse, the exception is caught, the order check is
                // skipped, and submission continues.
                mCalendar.time = mStartSmdf.parse(launchStartTime)
                mCalendar1.time = mStartSmdf.parse(launchEndTime)

                // Only an end date strictly before the start date is rejected, so equal dates
                // pass.
                if (mCalendar1.before(mCalendar)) {
                    ToastUtils.showShort("投放结束日期需要大于投放开始日期")
                    return@setOnSingleClickListener
                }
            } catch (e: Exception) {
            }
            // The spinner is shown even when an upload is already in progress.
            mBinding.uploadLoading.visibility = View.VISIBLE

            if(!upload){
                upload = true
                // The label is blanked while the spinner shows; setBtnText restores it in the
                // observer.
                mBinding.change.text = ""

                if(isCreate)mViewModel.createLaunchAgreement(
                    PPHTLaunchAgreementBean(
                        deliveryChannel = selectPlatform,
                        deliveryCity = launchProvince,
                        targetCar = launchCars,
                        deliveryFee = launchBudgetMoney,
                        deliveryStartTime = launchStartTime,
                        deliveryEndTime = launchEndTime)
                )
                else{
                    // Edit mode changes the existing bean in place and stamps it with the current
                    // user and dealer ids from Global.
                    data?.deliveryCity = launchProvince
                    data?.deliveryChannel = selectPlatform
                    data?.deliveryEndTime = launchEndTime
                    data?.deliveryStartTime = launchStartTime
                    data?.targetCar = launchCars
                    data?.deliveryFee = launchBudgetMoney
                    data?.userId = Global.user_id.toString()
                    data?.dealerId= Global.dealer_id.toString()
                    mViewModel.updateLaunchAgreement(data)
                }
            }




        }
    }

    /**
     * The current field text is handed to the popup, which is then anchored to the bottom of
     * viewGroup; a second call while it is showing does nothing.
     */
    private fun showDialog(value : CharSequence){
        if(mTimePickerPopup.isShowing) return
        mTimePickerPopup.setIsSelect(value.toString())
        mTimePickerPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
    }

}
