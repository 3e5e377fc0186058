/*
 * Runs a password-change screen: it takes the user's mobile number from Global.userBean, or asks
 * LoginViewModel for user info when that is blank, and shows it formatted. The SMS button hides
 * its label behind a progress bar and requests a code; on success Check's timer counts down
 * through Check.callback until 0 restores the button. Every edit to either password field or the
 * SMS code re-runs the match check, which enables the finish button only when Check.samePassword
 * returns "200". A successful change dispatches a "toLogin" command instead of updating this
 * screen.
 */
package com.garmedex.user.change_password

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.user.R
import com.garmedex.user.databinding.FragmentChangePassWordBinding
import com.garmedex.user.utils.Check
import com.garmedex.user.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePassWordFragment : Hilt_ChangePassWordFragment<FragmentChangePassWordBinding, LoginViewModel, Any>(R.layout.fragment_change_pass_word) {

    companion object {
        /**
         * An empty Bundle is attached so arguments is non-null even though nothing is put in it.
         */
        fun newInstance() = ChangePassWordFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    /**
     * phone is set only by setPhoneInfo; the other three mirror their text fields and stay null
     * until the first edit.
     */
    private var phone: String ?= null
    var password: String ?= null
    private var passwordAgain: String ?= null
    var smsCode: String ?= null

    override fun onDestroy() {
        super.onDestroy()
        // Check is shared outside this fragment and its callback touches this fragment's binding,
        // so Check is told here when the fragment is destroyed.
        Check.onDestroy()
    }

    override fun initDataCallback() {
        mViewModel.changePasswordLiveData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage ?: "网络错误，请重试")
            } else {
                // After a successful change the session is sent to login with "401" rather than
                // returning to a page here.
                WebViewProcessCommandDispatcher.getInstance()
                    .executeCommand("toLogin", "401", null)
            }
        }

        mViewModel.userData.observe(this) {
            // A blank mobile counts as a failure too, because the SMS request and the screen both
            // need it.
            if (it.loadError || it.data?.mobile.isNullOrBlank()) {
                mBinding.content.visibility = View.GONE
                loadFailed(mBinding.refreshLayout, mBinding.loading)
                ToastUtils.showShort(it.localizewdMessage ?: "数据错误，请重试")
            } else {
                // Caching the user in Global lets a later loadData skip the request and use the
                // number directly.
                Global.userBean = it.data
                // Non-null here because the branch above catches a null or blank mobile.
                setPhoneInfo(it.data?.mobile!!)
            }
        }

        // Countdown tick: 0 means the resend timer has finished
        Check.callback = { second ->
            when (second) {
                0 -> {
                    // The timer subscription is disposed before the button is restored, so no
                    // further ticks can relabel it.
                    Check.dispose?.dispose()
                    setSmsCodeBtnState(true)
                    mBinding.getSmsCodeTxt.isSelected = false
                }
                else -> {
                    // The first tick hides the progress bar that setSmsCodeBtnState(false) showed.
                    mBinding.VerificationProgressBar.visibility = View.GONE
                    mBinding.getSmsCodeTxt.isSelected = true
                    mBinding.getSmsCodeTxt.text = second.toString() + "s后再发送"
                }
            }
        }

        mViewModel.requestSMSCodeLiveData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage ?: "获取验证码失败，请重试")
                // On failure the button comes back at once; on success it stays disabled until the
                // countdown reaches 0.
                setSmsCodeBtnState(true)
            } else {
                Check.timerStart()
            }
        }
    }

    private fun setPhoneInfo(phone: String) {
        this.phone = phone
        loadSuccess(mBinding.refreshLayout, mBinding.loading)
        mBinding.content.visibility = View.VISIBLE
        mBinding.phoneNumber.text = formatPhone(phone)
    }

    fun getSmsCode() {
        if (phone.isNullOrBlank()) {
            ToastUtils.showShort("请输入11位手机号码")
        } else {
            // The button is disabled before the request, so repeat taps cannot send a second code
            // while one is pending.
            setSmsCodeBtnState(false)
            mViewModel.getChangePasswordSMSCode(phone!!)
        }
    }

    private fun setSmsCodeBtnState(enable: Boolean) {
        if (enable) {
            mBinding.VerificationProgressBar.visibility = View.GONE
            mBinding.getSmsCodeTxt.text = "获取验证码"
        } else {
            mBinding.getSmsCodeTxt.text = ""
            mBinding.VerificationProgressBar.visibility = View.VISIBLE
        }
        // Disabling the button also blocks it from the countdown's start until the callback's 0
        // case.
        mBinding.getSmsCode.isEnabled = enable
    }

    private fun formatPhone(phone: String): CharSequence {
        val stringBuilder = StringBuilder()
        // An 11-character "13812345678" becomes "138-1234-5678" (3, then 4, then the rest).
        if ( phone.length >= 8) {
            val one = phone.subSequence(0, 3)
            val two = phone.subSequence(3, 7)
            val three = phone.subSequence(7, phone.length)
            stringBuilder.append(one)
            stringBuilder.append("-")
            stringBuilder.append(two)
            stringBuilder.append("-")
            stringBuilder.append(three)
        } else if (phone.length >= 4) {
            val one = phone.subSequence(0, 3)
            val two = phone.subSequence(3, phone.length)
            stringBuilder.append(one)
            stringBuilder.append("-")
            stringBuilder.append(two)
        } else {
            stringBuilder.append(phone)
        }
        return stringBuilder
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val ph = Global.userBean?.mobile
        if (ph.isNullOrBlank()) {
            // The userId may be null and is passed through as is; the userData observer handles
            // the result.
            mViewModel.getUserInfo(Global.userBean?.userId)
        } else {
            setPhoneInfo(ph!!)
        }
    }

    override fun initView() {
        // Single-click guard: disable the view for 1s after each click
        val smsCodeBtn = mBinding.getSmsCode
        smsCodeBtn.setOnClickListener {
            smsCodeBtn.isClickable = false
            getSmsCode()
            smsCodeBtn.postDelayed({ smsCodeBtn.isClickable = true }, 1000L)
        }

        mBinding.deletePassword.setOnClickListener {
            mBinding.password.setText("")
        }
        // Each password edit re-runs checkInput, so the finish button tracks whether both fields
        // currently match.
        mBinding.password.doOnTextChanged { text, _, _, _ ->
            password = text.toString()
            mBinding.deletePassword.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            checkInput()
        }

        mBinding.deletePasswordAgain.setOnClickListener {
            mBinding.passwordAgain.setText("")
        }

        mBinding.passwordAgain.doOnTextChanged { text, _, _, _ ->
            passwordAgain = text.toString()
            mBinding.deletePasswordAgain.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            checkInput()
        }

        mBinding.smsCode.doOnTextChanged { text, _, _, _ ->
            smsCode = text.toString()
            checkInput()
        }

        val finishBtn = mBinding.finishBtn
        finishBtn.setOnClickListener {
            finishBtn.isClickable = false
            // The SMS code is checked first, then the password; the match with passwordAgain is
            // enforced by finishBtn's enabled state.
            if (smsCode.isNullOrBlank()) {
                ToastUtils.showShort("请输入验证码")
            } else if (password.isNullOrBlank()) {
                ToastUtils.showShort("请输入密码")
            } else {
                mViewModel.changePassword(password!!, smsCode!!)
            }
            finishBtn.postDelayed({ finishBtn.isClickable = true }, 1000L)
        }

        // Run once at startup, while both passwords are still null, so the finish button and error
        // text start in the state Check gives for empty input.
        checkInput()
    }

    private fun checkPassword() {
        val result = Check.samePassword(password, passwordAgain)
        // "200" is the pass marker; any other string is shown to the user as the error text.
        if (result == "200") {
            mBinding.errorMsg.text = ""
            mBinding.errorMsg.visibility = View.GONE
            mBinding.finishBtn.isEnabled = true
        } else {
            mBinding.errorMsg.text = result
            mBinding.errorMsg.visibility = View.VISIBLE
            mBinding.finishBtn.isEnabled = false
        }
    }

    /**
     * SMS code edits also call this, though only the password pair is checked.
     */
    private fun checkInput() {
        checkPassword()
    }
}
