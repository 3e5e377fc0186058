/*
 * Shows a titled account choice that, when tapped, opens a full-screen popup with a wheel of
 * accounts. setAccountList fills mOptionsItems with labels made of a platform name and a nickname,
 * and fills map from each label to its AuthBean. Turning the wheel only updates selectPosition.
 * Confirming calls setSelectInfo, which shows the nickname, code and platform icon and then
 * invokes selectCallback. setAccountSelect walks mOptionsItems, so call setAccountList before it.
 */
package com.garmedex.college.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garmedex.college.R
import com.garmedex.college.databinding.AccountSelectLayoutBinding
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView

class AccountSelectView @SuppressLint("ClickableViewAccessibility") constructor(val title: String, context: Context) :
    ConstraintLayout(context) {
    /**
     * Inflated on first use and attached to this view; init touches it first when setting the
     * title.
     */
    private val mBinding: AccountSelectLayoutBinding by lazy {
        DataBindingUtil.inflate<AccountSelectLayoutBinding>(
            LayoutInflater.from(context), R.layout.account_select_layout, this, true
        )
    }

    var selectCallback :((AuthBean?) -> Unit)? = null

    private var selectAccountPopup :PopupWindow ?=null

    /**
     * Keyed by display label, and never cleared. Two accounts with the same platform and nickname
     * share one label, so the later account replaces the earlier and both wheel rows resolve to
     * it.
     */
    val map : HashMap<String,AuthBean> =HashMap<String,AuthBean>()

    val view by lazy { LayoutInflater.from(context).inflate(R.layout.select_account_popup_layout,null) }

    val timeSelect: WheelView by lazy { view.findViewById(R.id.time_select) }

    /**
     * Index order matches the wheel rows, so selectPosition indexes this list directly.
     */
    val mOptionsItems : MutableList<String> = mutableListOf()

    /**
     * Starts at 0, so confirming without scrolling picks the first row.
     */
    private var selectPosition = 0

    init {
        setBackgroundResource(R.drawable.selector_242432_1e1e2c_16dp)

        setOnSingleClickListener {
            showPopup()
        }
        mBinding.firstTitle.text = title
        // Runs once from init, while the popup is still null, so the popup gets built here.
        initSelectView()
    }

    fun showPopup() {
        selectAccountPopup?.showAtLocation(this, Gravity.BOTTOM, 0, 0)
    }

    private fun initSelectView() {
        if (selectAccountPopup != null) {
            selectAccountPopup?.showAtLocation(this, Gravity.BOTTOM, 0, 0)
            return
        }
        selectAccountPopup = PopupWindow()
        // Applies the current wheel position before dismissing; cancel only dismisses.
        view.findViewById<LinearLayout>(R.id.sure).setOnClickListener {
            setSelectInfo()
            selectAccountPopup?.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.cancel).setOnClickListener {
            selectAccountPopup?.dismiss()
        }

        selectAccountPopup?.apply {
            contentView = view
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions together with the translucent background makes the
            // popup cover the whole screen.
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#D9000000")))
            animationStyle = 0
        }
        timeSelect.isCyclic = false
        timeSelect.setTextColorCenter(Color.WHITE)
        timeSelect.setTextSize(20f)

        // Only records the index; the label and the callback wait for confirm.
        timeSelect.setOnItemSelectedListener { index ->
            selectPosition = index
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAccountList(platformList: List<AuthBean>){
        // Labels are rebuilt, but selectPosition is kept, so setSelectInfo's bounds check covers a
        // shorter list.
        mOptionsItems.clear()
        platformList.forEach {
            var platformStr = ""
            it.checkPlatform(object : AuthBean.PlatformCallBack{
                override fun douyin() {
                    platformStr = "抖音"
                }

                override fun kuaishou() {
                    platformStr = "快手"
                }

                override fun dongchedi() {
                    platformStr = "懂车帝"
                }

                override fun other() {
                    platformStr = "未知"
                }

            })
            // The label is the platform name, a space and the nickname.
            val str = platformStr + " " + it.nickname
            mOptionsItems.add(str)
            map[str] = it
        }
        timeSelect.adapter = ArrayWheelAdapter(mOptionsItems)
    }

    /**
     * Every row whose authorId equals the value stored under this view's title is applied in turn.
     * The last match wins, and each match fires selectCallback. If no value is stored under the
     * title, the lookup gives null and any account with a null authorId matches.
     */
    fun setAccountSelect(selectAuthorList: HashMap<String, String>) {
        mOptionsItems.forEachIndexed { index, s ->
            val selectInfo = map[s]
            if(selectInfo?.authorId == selectAuthorList[title]){
                timeSelect.currentItem = index
                selectPosition = index
                setSelectInfo()
            }
        }
    }

    fun setSelectInfo(){
        // Skip when nothing is selected or the list no longer holds the position
        if (selectPosition != -1 && selectPosition < mOptionsItems.size) {
            val str = mOptionsItems[selectPosition]
            val selectInfo = map[str]
            // A null code shows as empty, but the string template turns a null nickname into the
            // text "null".
            mBinding.selectAccount.text = "${selectInfo?.nickname} ${selectInfo?.code?:""}"
            // The icon is made visible before the platform is checked; the other case clears the
            // image but leaves the view visible.
            mBinding.accountPlatformImg.visibility = View.VISIBLE
            selectInfo?.checkPlatform(object : AuthBean.PlatformCallBack{
                override fun douyin() {
                    mBinding.accountPlatformImg.setImageResource(R.mipmap.douyin_img)
                }

                override fun kuaishou() {
                    mBinding.accountPlatformImg.setImageResource(R.mipmap.kuaishou_img)
                }

                override fun dongchedi() {
                    mBinding.accountPlatformImg.setImageResource(R.mipmap.dongchedi_img)
                }

                override fun other() {
                    mBinding.accountPlatformImg.setImageDrawable(null)
                }

            })
            // Fires only after the label and icon are updated, with the AuthBean looked up by
            // label.
            selectCallback?.invoke(selectInfo)
        }
    }
}
