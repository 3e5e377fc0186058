/*
 * Registration screen that takes an SMS code and phone number from the launching intent and
 * collects a dealer code and a user name. Pressing check asks the view model to look the dealer
 * code up; the observer in initData stores the dealer id and name, requests the principal list and
 * fills a bottom wheel popup from it. The list, the wheel index and the confirmed flag are shared
 * by that observer, the popup and register, so register only proceeds after a successful check and
 * a confirmed pick. A register result either shows the existing account or stores the returned
 * token and moves on to DataAuthActivity.
 */
package com.garmedex.user.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.garmedex.common.bean.PrincipalListBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.user.R
import com.garmedex.user.auth.DataAuthActivity
import com.garmedex.user.databinding.ActivityRegisterBinding
import com.garmedex.user.viewmodel.RegisterViewModel
import com.galrarel.network.constants.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding, RegisterViewModel>(R.layout.activity_register) {

    /**
     * Index into mMenuList that follows the wheel as it scrolls; it is reset to 0 on every dealer
     * check result.
     */
    private var selectPosition:Int = 0
    private var smsCode: String? = null
    private var phone: String? = null
    /**
     * Becomes true only when the popup's sure button is pressed, and goes back to false on each
     * new check result; register refuses to run while it is false.
     */
    private var selectPrincopa:Boolean = false
    /**
     * Created on the first showDaysCategoryPopup call and then reused for the rest of the
     * activity's life.
     */
    var carCategorySelectPopup: PopupWindow? = null
    /**
     * Filled by the principalList callback and cleared on every check result, so it only holds
     * principals for the latest checked dealer.
     */
    internal val mMenuList by lazy { mutableListOf<PrincipalListBean>() }

    private val carCategoryLayout by lazy {
        LayoutInflater.from(this).inflate(R.layout.create_car_categoty_popup_layout, null)
    }
    private val categorySelect by lazy { carCategoryLayout.findViewById<WheelView>(R.id.car_category_select) }

    override fun initView(savedInstanceState: Bundle?) {

        resetImmersionBar(R.color.color_171722, false)

        smsCode = intent.getStringExtra("SMS_CODE")

        phone = intent.getStringExtra("PHONE")

        // Groups an 11-digit number as 3-4-rest, e.g. "13812345678" becomes "138 1234 5678";
        // anything after the seventh digit goes into the last group, and shorter strings are shown
        // unchanged.
        phone?.let {
            var newphone = it
            if (it.length >= 11) {
                val phoneHead = it.substring(0, 3)
                val phoneFoot = it.substring(3, 7)
                val phoneFoot1 = it.substring(7, it.length)

                newphone = "$phoneHead $phoneFoot $phoneFoot1"
            }

            mBinding.tvPhone.text = newphone
        }

        mBinding.toolbar.setOnBackClick {
            //点击返回按钮
            finish()


        }

        mBinding.tvCheck.setOnClickListener {
            //点击校验按钮
            checkDealer()
        }

        mBinding.tvRegister.setOnClickListener {
            //保存，注册按钮
            register()
        }

        mBinding.edtDealersCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check button is usable only while the dealer code has a non-blank value.
                mBinding.tvCheck.isEnabled = s?.isBlank() == false

                //点击保存，需要上面校验不为空，并且编码和名称不为空
                val userName = mBinding.edtUserName.text.toString()
                // Register needs both the dealer code and the user name to be non-blank.
                mBinding.tvRegister.isEnabled = s?.isBlank() == false && userName?.isBlank() == false
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.edtUserName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //点击保存，需要上面校验不为空，并且编码和名称不为空

                mBinding.tvRegister.isEnabled = s?.isBlank() == false && mBinding.tvCheck.isEnabled == true

                val userName = mBinding.edtUserName.text.toString()

                // The button state above is already updated, so a blank name only skips the
                // filtering.
                if (userName.isBlank()) return

                // For example "张3a三四五六七八九" is filtered to "张三四五六七八九" and then cut to its first 8
                // characters.
                var formatUserName = stringFilter1(userName)

                if (formatUserName.length > 8) {
                    formatUserName = formatUserName.substring(0, 8)
                }

                // setText fires this watcher again, so rewriting only when the text changed stops
                // the loop: on the second pass the filtered text equals the input. The cursor is
                // moved to the end of the rewritten text.
                if (formatUserName != userName) {
                    mBinding.edtUserName.setText(formatUserName)
                    mBinding.edtUserName.setSelection(formatUserName.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The row does nothing until a check has loaded at least one principal.
        mBinding.rlDealer.setOnClickListener {
            //选择经销商主体
            if (mMenuList.isNotEmpty()) {
                //点击显示选择列表
                showDaysCategoryPopup()
            }
        }
    }

    /**
     * Removes every character outside the range U+4E00 to U+9FA5, then trims the result.
     */
    fun stringFilter1(str: String): String {
        val regEx = "[^\u4E00-\u9FA5]"
        val p: Pattern = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        val s = m.replaceAll("")
        return s.trim()
    }

    /**
     * Runs the checks in order and shows the tip for the first one that fails, so only one message
     * appears per tap.
     */
    private fun register() {
        //点击保存，注册

        val dealerNo = mBinding.edtDealersCode.text.toString()

        val userName = mBinding.edtUserName.text.toString()

        if (dealerNo.isEmpty()) {
            TopTipUtil.showTipPop(this, "经销商编码不能为空")
            return
        }

        if (userName.isEmpty()) {
            TopTipUtil.showTipPop(this, "请输入8个以内汉字")
            return
        }

        // dealerId is set only by the check observer, so this blocks registering before a
        // successful check.
        val dealerId = mViewModel.dealerId
        if (dealerId.isNullOrEmpty()) {
            TopTipUtil.showTipPop(this, "请先校验经销商编码")
            return
        }

        if (mMenuList.isEmpty()) {
            TopTipUtil.showTipPop(this, "请先校验经销商编码")
            return
        }

        if (!selectPrincopa) {
            TopTipUtil.showTipPop(this, "请选择一个经销商主体")
            return
        }

        val phone = phone
        if (phone.isNullOrEmpty()) {
            TopTipUtil.showTipPop(this, "手机号码不能为空")
            return
        }

        val dealerName = mViewModel.dealerName ?: ""

        // dealerId was checked as non-empty above. A missing SMS code is sent as an empty string,
        // and the principal id comes from the entry the wheel last pointed at.
        mViewModel.register(mViewModel.dealerId!!, userName, phone, dealerName, smsCode?:"", mMenuList[selectPosition].id!!)
    }

    private fun checkDealer() {
        val dealerNo = mBinding.edtDealersCode.text.toString()

        if (dealerNo.isEmpty()) {
            TopTipUtil.showTipPop(this, "经销商编码不能为空")
            return
        }

        // Clearing the dealer name shows that the previous result no longer applies while the new
        // lookup runs.
        mBinding.flProgress.visibility = View.VISIBLE
        // Re-enabled once the check returns, whether it succeeded or failed.
        mBinding.tvCheck.isEnabled = false
        mBinding.tvDealersName.text = ""
        // The callback hides the progress view and re-enables check.
        mViewModel.checkDealerStoreCode(dealerNo) {
            mBinding.flProgress.visibility = View.GONE
            mBinding.tvCheck.isEnabled = true
        }
    }

    override fun initData() {
        // Handles each check result. The selection state is reset before anything else, so an
        // earlier pick never carries over to another dealer.
        mViewModel.dealerStoreLiveData.observe(this) {
            //点击校验经销商编码有结果
            if (it == null) return@observe

            mBinding.flProgress.visibility = View.GONE
            mBinding.tvCheck.isEnabled = true

            mViewModel.dealerId = it.dealerId
            mViewModel.dealerName = it.dealerName

            mMenuList.clear()
            selectPosition = 0
            selectPrincopa = false
            mBinding.dealerName.text = ""

            val dealerId = it.dealerId
            // An unknown code hides the principal row and leaves mMenuList empty, so register
            // stays blocked.
            if (dealerId.isNullOrEmpty()) {
                //编码不存在
                mViewModel.showToast.postValue("请输入正确的经销商编码")
                mBinding.rlDealer.visibility = View.GONE
                return@observe
            } else {
                // The global user bean is updated only if one already exists; otherwise null is
                // written back.
                val userBean = Global.userBean
                userBean?.dealerId = it.dealerId
                Global.userBean = userBean
            }

            val dealerName = it.dealerName
            if (dealerName.isNullOrEmpty()) {
                mBinding.tvDealersName.visibility = View.GONE
            } else {
                mBinding.tvDealersName.visibility = View.VISIBLE
                mBinding.tvDealersName.text = it.dealerName
                val userBean = Global.userBean
                userBean?.dealerName = it.dealerName
                Global.userBean = userBean
            }

            // dealerId was just shown to be non-empty, so this return is not reached in practice.
            val mId= mViewModel.dealerId?:return@observe

            // When the list is not empty, the row is shown and an existing popup gets a new
            // adapter. On the first show, prepareCarSelectPopup builds the adapter from mMenuList
            // instead. The popup then opens on its own. An empty list leaves the row's visibility
            // unchanged.
            mViewModel.principalList(mId) {
                //点击获取主体列表有结果
                mMenuList.clear()
                it.forEach { bean ->
                    mMenuList.add(bean)
                }
                if (it.isNotEmpty()) {
                    mBinding.rlDealer.visibility = View.VISIBLE
                    if (carCategorySelectPopup != null) {
                        val daysList = ArrayList<String>()
                        mMenuList.forEach { bean ->
                            daysList.add(bean.name!!)
                        }
                        setCarCategoryDataList(daysList)
                    }
                    showDaysCategoryPopup()
                }
            }



        }
        // Handles the register result: an already registered user gets the account panel, and
        // anyone else gets a token and moves on.
        mViewModel.registerLiveData.observe(this) {
            //点击注册有结果
            if (it == null) return@observe

            //registerState	是否已注册过
            if (it.registerState == true) {
                //是已注册用户
                mBinding.hasAccountLayout.visibility = View.VISIBLE
                mBinding.account.text = it.userName
                mBinding.phone.text = it.mobile
            } else {
                //token_head	token头部
                val token = "${it.token_head ?: "Bearer "}${it.token ?: ""}"
                // The same token string is written both to Global and to the network Constants.
                Global.authorizationToken = token
                Constants.authorization = token
                startActivity(DataAuthActivity::class.java)
                finish()
            }

        }
    }

    /**
     * On the first call the popup is built and the method calls itself once; the popup is no
     * longer null then, so the recursion stops. The wheel is set back to selectPosition so it
     * opens at the last index.
     */
    internal fun showDaysCategoryPopup() {
        if (this.carCategorySelectPopup != null) {
            categorySelect.currentItem = selectPosition
            lucencyBackground()
            mBinding.ivClick.setImageResource(R.mipmap.regist_up)
            // The dim set by lucencyBackground and the up arrow are undone by the dismiss listener
            // in setPopupStyle.
            this.carCategorySelectPopup?.showAtLocation(mBinding.rlDealer, Gravity.BOTTOM, 0, 0)
        } else {
            this.prepareCarSelectPopup()
            this.showDaysCategoryPopup()
        }
    }

    private fun prepareCarSelectPopup() {
        this.carCategorySelectPopup = PopupWindow()
        // Confirming marks a principal as chosen and shows its name. An index outside mMenuList is
        // caught and reported by toast, and the popup is dismissed either way.
        carCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                selectPrincopa = true

                selectCarCategory(mMenuList[selectPosition])
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            carCategorySelectPopup?.dismiss()
        }

        carCategoryLayout.findViewById<View>(R.id.cancel)
            .setOnClickListener { carCategorySelectPopup?.dismiss() }
        this.carCategorySelectPopup?.let {
            //设置自定义菜单布局
            it.contentView = carCategoryLayout
            //从布局中获取选中监听视图对象
            categorySelect.setOnItemSelectedListener { index: Int -> selectPosition = index }
        }
        //设置菜单显示的样式
        setPopupStyle(carCategorySelectPopup)
        setSelectViewStyle(categorySelect)

        // Wheel labels come from mMenuList in the same order, so the wheel index matches the list
        // index.
        val daysList = ArrayList<String>()
        mMenuList.forEach {
            daysList.add(it.name!!)
        }

        setCarCategoryDataList(daysList)
    }

    private fun selectCarCategory(it: PrincipalListBean) {
        mBinding.dealerName.text = it.name
    }

    /**
     * 设置PopupWindow显示样式 - 从底部显示
     *
     * @param mPopupWindow PopupWindow
     */
    private fun setPopupStyle(mPopupWindow: PopupWindow?) {
        // Being focusable and touchable outside lets a tap outside dismiss the popup. The dismiss
        // listener restores the window alpha and the arrow on every close path.
        mPopupWindow?.run {
            this.animationStyle = R.style.PopupAnimation
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.isFocusable = true
            this.isOutsideTouchable = true
            this.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            this.isOutsideTouchable = true
            this.setOnDismissListener {
                cancelBackground()
                mBinding.ivClick.setImageResource(R.mipmap.regist_down)
            }
        }
    }

    /**
     * 设置WheelView样式
     */
    private fun setSelectViewStyle(categorySelect: WheelView) {
        categorySelect.setDividerType(WheelView.DividerType.LINE_FILL)
        //设置分割线的颜色
        categorySelect.setDividerColor(Color.parseColor("#0d000000"))
        //设置分割线两端的间头
        categorySelect.setDividerMargin(getDp(30))
        //设置每页显示的条目数
        categorySelect.setItemsVisibleCount(5)
        //设置每个条目的高度
        categorySelect.setItemHeight(getDp(60))
        //设置分割线的宽度
        categorySelect.setDividerWidth(getDp(1))
        //设置是否循环滚动
        categorySelect.setCyclic(false)
        //设置选中文字的颜色
        categorySelect.setTextColorCenter(Color.parseColor("#000000"))
        //设置字体大小
        categorySelect.setTextSize(16F)
    }

    /**
     * 初始化选择器条目数据
     */
    internal fun setCarCategoryDataList(list: ArrayList<String>) {
        // Replaces the adapter as a whole, so a refreshed principal list swaps out the old items.
        categorySelect.setAdapter(ArrayWheelAdapter(list))
    }

    /**
     * 给Activity设置背景透明度，让背景变暗
     */
    private fun lucencyBackground() {
        // The changed attributes only take effect when they are assigned back to the window, which
        // is why the last line is needed.
        val lp = window.attributes
        lp.alpha = 0.3f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * 取消给Activity设置背景透明度
     */
    private fun cancelBackground() {
        val lp = window.attributes
        // Restores full opacity and removes the dim flag; it is called from the popup's dismiss
        // listener.
        lp.alpha = 1f
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }
}
