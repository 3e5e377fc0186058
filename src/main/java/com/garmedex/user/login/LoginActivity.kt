/*
 * Runs the login screen, switching between account-and-password login and SMS-code login. initView
 * wires every listener and starts the background slideshow and the focus underline animations.
 * initData restores the last mode and cached credentials, and may leave the form at once when
 * LoginManager reports an existing login. Both login paths validate locally, clear old local login
 * data, then call LoginViewModel; initCallback reacts to its LiveData results. After a successful
 * login, turnPage opens DataAuthActivity or routes to the main page, but only when the authority
 * cache version is 2; otherwise it starts a logout. Debug builds add environment switches that
 * rewrite base URLs and kill the process.
 */
package com.garmedex.user.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.common.manager.AppManager
import com.garmedex.common.user.LoginHelper
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.constants.Constants
import com.garmedex.network.errorhandler.ExceptionHandler
import com.garmedex.user.BuildConfig
import com.garmedex.user.R
import com.garmedex.user.auth.DataAuthActivity
import com.garmedex.user.databinding.ActivityLoginNewBinding
import com.garmedex.user.register.RegisterActivity
import com.garmedex.user.utils.Check
import com.garmedex.user.utils.LoginManager
import com.garmedex.user.utils.PhoneUtils
import com.garmedex.user.viewmodel.LoginViewModel
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.galrarel.network.constants.BaseUrlProvider

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginNewBinding, LoginViewModel>(R.layout.activity_login_new) {
    /**
     * Read lazily from the launch Intent, so it reflects the extra that launch() set. turnPage
     * passes it to the main-page route, with an empty string when it is absent.
     */
    val launchSourceRouter: String? by lazy {
        intent.getStringExtra("launchSourceRouter")
    }
    /**
     * True means account-and-password mode and false means SMS mode. initData restores it from
     * "last_login_type", and every login tap saves it there.
     */
    var mIsPassword = false
    private var mIsVisible = false
    /**
     * True while the Check countdown runs. setVerificationBtnState ignores calls while it is set,
     * so nothing can re-enable the SMS button mid-countdown.
     */
    var verificationTiming = false
    /**
     * Mirrors the protocol checkbox's selected state and starts false on every launch. Both login
     * paths stop before any request while it is false.
     */
    private var mIsReadProtocol = false
    /**
     * Kept by setLoginViewStatus: true while a request is pending, with the login button disabled
     * and the spinner shown.
     */
    var isLoginStatus = false
    /**
     * Holds the "status_code" extra, or 0 when it is absent. The value 401 makes loginSuccess
     * close this page instead of navigating, and resets this field to 0.
     */
    var statusCode: Int? = null
    /**
     * Full pixel width of the reference divider, measured after layout. The two focus underlines
     * scale as a percentage of it.
     */
    private var maxWidth = 0

    companion object {
        /**
         * The source route travels as an Intent extra and is read back by launchSourceRouter.
         */
        fun launch(context: Context, launchSourceRouter: String?) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .apply { putExtra("launchSourceRouter", launchSourceRouter) }
            )
        }
    }

    /**
     * The listeners read the mode and protocol flags when tapped, not when registered, so initData
     * can change mIsPassword later without rewiring anything.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initBackground()
        setFocusLineChangeListener()
        initEnvironmentBtn()

        // Tapping empty background hides the soft keyboard.
        mBinding.viewGroup.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        mBinding.ivProtocolSelector.setOnClickListener {
            mIsReadProtocol = !mIsReadProtocol
            mBinding.ivProtocolSelector.isSelected = mIsReadProtocol
        }
        mBinding.tvProtocolUser.setOnClickListener {
            CommonAutoServiceLoader.getRoute()?.toH5Page(this, "https://tool.example/userAgreement")
        }
        mBinding.tvProtocolPrivate.setOnClickListener {
            CommonAutoServiceLoader.getRoute()?.toH5Page(this, "https://tool.example/privacyPolicy")
        }
        mBinding.tvLoginTypeSwitcher.setOnClickListener {
            mIsPassword = !mIsPassword
            switchLoginType()
        }

        // Each of the four watchers marks its field selected while it holds non-blank text.
        // Whitespace-only input counts as empty.
        mBinding.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.userName.isSelected = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.password.isSelected = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.phone.isSelected = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.smsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.smsCode.isSelected = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Switches the password between plain and masked display, and the eye icon's selected
        // state follows.
        mBinding.passwordShowBtn.setOnClickListener {
            mIsVisible = !mIsVisible
            if (mIsVisible) {
                mBinding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.passwordShowImg.isSelected = true
            } else {
                mBinding.password.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.passwordShowImg.isSelected = false
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text; a null text gives position 0.
            mBinding.password.setSelection(mBinding.password.text?.length ?: 0)
        }
        // 点击后 1 秒内不可再次点击
        mBinding.getSmsCode.setOnClickListener { view ->
            view.isClickable = false
            // getSmsCode may return early on a bad number, and the click still unlocks after the
            // delay. The lock that lasts for a whole request comes from setVerificationBtnState.
            getSmsCode()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.tvLogin.setOnClickListener { view ->
            view.isClickable = false
            // The mode is saved before validation, so even a rejected attempt decides which mode
            // opens next time. Nothing is saved when the authorization store is null.
            MMKVUtils.getAuthorization()?.encode("last_login_type", mIsPassword)
            if (mIsPassword) {
                login()
            } else {
                smsCodeLogin()
            }
            // This one-second click guard is separate from isEnabled, which
            // setLoginViewStatus(false) keeps off until the result or a validation failure
            // restores it.
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
    }

    /**
     * The button is disabled first. The checks then run in order: protocol accepted, phone
     * present, phone valid for +86, code present, push registration ID present. Each failure shows
     * a message, restores the button with setLoginViewStatus() and returns before any request is
     * sent.
     */
    fun smsCodeLogin() {
        setLoginViewStatus(false)
        val phone: String = mBinding.phone.text.toString().trim()
        val smsCode: String = mBinding.smsCode.text.toString().trim()
        if (!mIsReadProtocol) {
            TopTipUtil.showTipPop(this@LoginActivity, "请先阅读并同意《用户协议》和《隐私政策》")
            setLoginViewStatus()
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入11位手机号码")
            setLoginViewStatus()
            return
        }
        val isTrueNumber: Boolean = PhoneUtils.isPhoneNumberValid(phone, "+86")
        if (!isTrueNumber) {
            ToastUtils.showShort("请检查手机号码是否正确")
            setLoginViewStatus()
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("验证码不能为空")
            setLoginViewStatus()
            return
        }
        // The request is refused while JPush has not yet assigned a registration ID, and the user
        // is asked to check the network and restart.
        val registrationID = JPushInterface.getRegistrationID(this@LoginActivity)
        if (registrationID.isEmpty()) {
            TopTipUtil.showTipPop(this@LoginActivity, "参数错误，请确保网络正常，重新启动后尝试")
            setLoginViewStatus()
            return
        }

        // Local login info and the cached last-auth account are wiped just before the request, so
        // a failed attempt leaves no earlier session behind.
        logoutAfter()
        // The result arrives on mViewModel.loginData and is handled in initCallback.
        mViewModel.loginByPhone(phone, smsCode)
    }

    /**
     * The default, true, means idle: the button is re-enabled, the label for the current mode
     * comes back and the spinner hides. False blanks the label and shows the spinner while a
     * request runs.
     */
    private fun setLoginViewStatus(isExecutorLogin: Boolean = true) {
        if (!isExecutorLogin) {
            mBinding.tvLogin.isEnabled = false
            mBinding.tvLogin.text = ""
            isLoginStatus = true
            mBinding.loginProgressBar.visibility = View.VISIBLE
        } else {
            mBinding.tvLogin.isEnabled = true
            // The label depends on the mode, so the restored text matches whatever switchLoginType
            // last set.
            mBinding.tvLogin.text = if (mIsPassword) "登录" else "登录/注册"
            isLoginStatus = false
            mBinding.loginProgressBar.visibility = View.GONE
        }
    }


    /**
     * Follows the same disable, validate and restore-on-failure pattern as smsCodeLogin. Account
     * and password are only checked for being empty, with no format check.
     */
    fun login() {

        setLoginViewStatus(false)

        val mUsername: String = mBinding.userName.text.toString().trim()
        val mPassword: String = mBinding.password.text.toString().trim()

        if (!mIsReadProtocol) {
            ToastUtils.showShort("请先阅读并同意《用户协议》和《隐私政策》")
            setLoginViewStatus()
            return
        }
        if (TextUtils.isEmpty(mUsername)) {
            ToastUtils.showShort("请输入账号")
            setLoginViewStatus()
            return
        }
        if (TextUtils.isEmpty(mPassword)) {
            ToastUtils.showShort("请输入密码")
            setLoginViewStatus()
            return
        }

        val registrationID = JPushInterface.getRegistrationID(this@LoginActivity)
        if (registrationID.isEmpty()) {
            TopTipUtil.showTipPop(this@LoginActivity, "参数错误，请确保网络正常，重新启动后尝试")
            setLoginViewStatus()
            return
        }

        logoutAfter()
        mViewModel.loginByPassword(mUsername, mPassword)
    }

    /**
     * statusCode is read before anything can finish the page. switchLoginType runs only after
     * mIsPassword is restored, so the visible fields match the saved mode before the cached values
     * fill them.
     */
    override fun initData() {
        statusCode = intent.getIntExtra("status_code", 0)

        // The last auth account is dropped on every entry to this screen, in addition to the copy
        // of this call inside logoutAfter.
        PreferencesManager.get().remove("LAST_AUTH_ACCOUNT")

        checkLoginStatus()
        initCallback()
        setEnvironment()
        mIsPassword = MMKVUtils.getAuthorization()?.decodeBool("last_login_type", false) ?: false
        switchLoginType()
        initCacheUserNameAndPassword()
    }

    /**
     * 校验是否登录
     */
    private fun checkLoginStatus() {
        // When a login already exists, tokens are saved again and turnPage decides where to go.
        // Otherwise any leftover local login data is cleared.
        if (LoginManager.isLogin(this)) {
            mViewModel.reSaveTokenInfo()
            turnPage()
        } else {
            logoutAfter()
        }
    }

    /**
     * 检查低于一定版本的权限数据更新
     */
    private fun checkBelowPermissionUpdateVersion(): Boolean {
        // Returns true, after starting a logout, when the cached authority version is not 2;
        // turnPage then opens nothing. The loginData observer sets the version to 2 before
        // loginSuccess, so a fresh login passes this check.
        var needUpdate = false
        if (2 != AuthorityManager.authorityCacheVersion) {
            logout()
            needUpdate = true
        }
        return needUpdate
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // Local data is cleared first, and then the view model is asked to log out.
        logoutAfter()
        mViewModel.logout()
    }

    /**
     * 清除本地登录信息
     */
    private fun logoutAfter() {
        // Called by every logout path and again right before each login request.
        LoginManager.clearLoginInfo(this)
        PreferencesManager.get().remove("LAST_AUTH_ACCOUNT")
    }

    /**
     * Blank or invalid numbers are rejected without touching the button. Otherwise the button is
     * disabled, its label is swapped for a spinner and global login info is cleared before the
     * request; the result arrives on requestSMSCodeLiveData.
     */
    fun getSmsCode() {
        val phone = mBinding.phone.text?.toString()
        if (phone.isNullOrBlank()) {
            ToastUtils.showShort("请输入11位手机号码")
            return
        }
        val isTrueNumber: Boolean = Check.isPhoneNumberValid(phone, "+86")
        if (!isTrueNumber) {
            ToastUtils.showShort("请检查手机号码是否正确")
            return
        }
        setVerificationBtnState(false)
        mBinding.getSmsCodeTxt.text = ""
        mBinding.VerificationProgressBar.visibility = View.VISIBLE
        Global.clearLoginInfo()
        mViewModel.requestSMSCode(phone)
    }

    /**
     * Shows one mode's fields and hides the other's. INVISIBLE, unlike GONE, keeps the hidden
     * fields' layout space. Hidden fields keep their text, so switching back shows what was typed
     * before.
     */
    private fun switchLoginType() {
        if (mIsPassword) {
            mBinding.tvLoginTypeSwitcher.text = "短信登录/注册"

            mBinding.userName.visibility = View.VISIBLE
            mBinding.password.visibility = View.VISIBLE
            mBinding.passwordShowBtn.visibility = View.VISIBLE
            mBinding.getSmsCode.visibility = View.INVISIBLE

            mBinding.phone.visibility = View.INVISIBLE
            mBinding.smsCode.visibility = View.INVISIBLE
            // The SMS spinner is hidden in password mode and is not shown again when switching
            // back.
            mBinding.VerificationProgressBar.visibility = View.GONE

            mBinding.tvLogin.text = "登录"
        } else {
            mBinding.phone.visibility = View.VISIBLE
            mBinding.smsCode.visibility = View.VISIBLE
            mBinding.getSmsCode.visibility = View.VISIBLE

            mBinding.userName.visibility = View.INVISIBLE
            mBinding.password.visibility = View.INVISIBLE
            mBinding.passwordShowBtn.visibility = View.GONE

            mBinding.tvLoginTypeSwitcher.text = "密码登录"
            mBinding.tvLogin.text = "登录/注册"
        }
    }

    /**
     * Check.callback is reassigned in every onStart, so countdown ticks update this instance's
     * views. Any tick other than 0 shows the seconds left; for example, 42 becomes "42s".
     */
    override fun onStart() {
        super.onStart()
        Check.callback = {
            if (it == 0) {
                Check.dispose?.dispose()
                mBinding.getSmsCodeTxt.text = "获取验证码"
                // Cleared before the next line, because setVerificationBtnState ignores calls
                // while verificationTiming is still true.
                verificationTiming = false
                setVerificationBtnState(true)
            } else {
                verificationTiming = true
                mBinding.getSmsCodeTxt.text = "${it}s"
            }
        }
    }

    private fun initCallback() {

        // On error the spinner hides, the label comes back and the button is re-enabled, with the
        // server message or a default text. On success only the spinner hides and Check.timerStart
        // begins; the label stays blank until the first tick reaches the onStart callback.
        mViewModel.requestSMSCodeLiveData.observe(this) {
            if (it.loadError) {
                mBinding.VerificationProgressBar.visibility = View.GONE
                mBinding.getSmsCodeTxt.text = "获取验证码"
                ToastUtils.showShort(it.localizewdMessage ?: "获取验证码失败，请重试")
                verificationTiming = false
                setVerificationBtnState(true)
            } else {
                mBinding.VerificationProgressBar.visibility = View.GONE
                Check.timerStart()
            }
        }

        // One observer handles the results of both login modes.
        mViewModel.loginData.observe(this) {
            // 该错误码表示账号未注册，跳转注册页
            if (it.localizewdMessage == "50101311") {
                // The typed phone and code go to RegisterActivity. This page stays open and the
                // button returns to idle.
                toRegister()
                setLoginViewStatus(true)
                return@observe
            }
            // Success needs no error flag, non-null data and non-null userInfo. Any other result
            // shows the message or a default, clears local login data and restores the button.
            if (!it.loadError && it.data != null && it.data?.userInfo != null) {
                //更新当前缓存版本
                AuthorityManager.authorityCacheVersion = 2

                //重置跳转登录标记
                ExceptionHandler.logoutAndGotoLogin.value = false
                // Reset together with the flag above, so a later expired session can open the
                // login page again.
                ExceptionHandler.resetJumpedLogin()
                setLoginViewStatus(true)
                loginSuccess()
            } else {
                TopTipUtil.showTipPop(this@LoginActivity, it.localizewdMessage ?: "网络错误，请稍后重试")
                LoginManager.clearLoginInfo(this)
                setLoginViewStatus(true)
            }
        }
    }

    /**
     * 登录成功进入主页
     */
    private fun loginSuccess() {

        // When launched with status 401, this page does not navigate. It marks a re-login,
        // finishes itself and asks AppManager to finish LoginActivity by class, leaving whatever
        // screen lies below.
        statusCode?.let {
            if(it == 401) {
                LoginHelper.setFromReLoginMark()
                ExceptionHandler.resetJumpedLogin()
                statusCode = 0
                finish()
                finishLoginPageIfNeed()
                return
            }
        }
        turnPage()
    }

    /**
     * 结束所有登录页
     */
    private fun finishLoginPageIfNeed() {
        // Asks AppManager to finish LoginActivity instances by class.
        AppManager.getInstance().finishActivity(LoginActivity::class.java)
    }

    private fun toRegister() {
        // Both values are forwarded as typed, without trimming.
        val phone: String = mBinding.phone.text.toString()
        val smsCode: String = mBinding.smsCode.text.toString()
        val intent = Intent(this, RegisterActivity::class.java)
        intent.putExtra("SMS_CODE", smsCode)
        intent.putExtra("PHONE", phone)
        startActivity(intent)
    }

    /**
     * Each value is read from the authorization store first and from the default store when
     * missing or blank. The password is filled only when a user name exists, while the phone
     * number is filled on its own.
     */
    private fun initCacheUserNameAndPassword() {
        var mName = MMKVUtils.getAuthorization()?.decodeString("USER_NAME")
        if (mName.isNullOrBlank()) {
            mName = MMKVUtils.defaultMMKV()?.decodeString("USER_NAME")
        }
        var mPassword = MMKVUtils.getAuthorization()?.decodeString("PASSWORD")
        if (mPassword.isNullOrBlank()) {
            mPassword = MMKVUtils.defaultMMKV()?.decodeString("PASSWORD")
        }
        if (!TextUtils.isEmpty(mName)) {
            mBinding.userName.setText(mName)
            mBinding.password.setText(mPassword)
        }
        var phone = MMKVUtils.getAuthorization()?.decodeString("last_phone_number")
        if (phone.isNullOrBlank()) {
            phone = MMKVUtils.defaultMMKV()?.decodeString("last_phone_number")
        }
        if (!TextUtils.isEmpty(phone)) {
            mBinding.phone.setText(phone)
        }
    }

    /**
     * With a current permission version, a user with auth permission goes to DataAuthActivity and
     * this page stays open. Otherwise the main page is opened with the launch source, or an empty
     * string, and this page finishes. With an outdated version nothing opens.
     */
    private fun turnPage(){
        //检查需重新登录的版本
        val belowPermissionUpdateVersion = checkBelowPermissionUpdateVersion()
        if (!belowPermissionUpdateVersion) {
            if (AuthorityManager.hasAuthPermission()) {
                startActivity(Intent(this@LoginActivity, DataAuthActivity::class.java))
            } else {
                CommonAutoServiceLoader.getRoute()?.toMainPageWithSource(this, launchSourceRouter ?: "")
                finish()
            }
        }
    }

    /**
     * Does nothing while the countdown runs, so every path that re-enables the button must clear
     * verificationTiming first.
     */
    private fun setVerificationBtnState(enable: Boolean) {
        if (verificationTiming) {
            return
        }
        mBinding.getSmsCode.isEnabled = enable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending slideshow messages so the handler stops posting to this activity's views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null)
        Check.onDestroy()
        // The login page that toLogin opened is gone, so the next expired token opens it again.
        ExceptionHandler.resetJumpedLogin()
    }

    //调试环境切换
    private fun initEnvironmentBtn() {
        // Debug builds only. Each environment button writes its choice and then calls resetApp,
        // which kills the process one second later; tapping the logo reveals the picker.
        if (BuildConfig.DEBUG) {
            mBinding.pro.setOnClickListener {
                changeEnvironment("pro")
                resetApp()
            }
            mBinding.optPro.setOnClickListener {
                changeEnvironment("obt")
                resetApp()
            }
            mBinding.uat.setOnClickListener {
                changeEnvironment("uat")
                resetApp()
            }
            mBinding.obt.setOnClickListener {
                changeEnvironment("obt")
                resetApp()
            }
            mBinding.tmp.setOnClickListener {
                changeEnvironment("tmp")
                resetApp()
            }
            mBinding.dev.setOnClickListener {
                changeEnvironment("dev")
                resetApp()
            }
            mBinding.fat.setOnClickListener {
                changeEnvironment("fat")
                resetApp()
            }
            mBinding.fat1.setOnClickListener {
                changeEnvironment("fat-1")
                resetApp()
            }
            mBinding.fat2.setOnClickListener {
                changeEnvironment("fat-2")
                resetApp()
            }
            mBinding.ivLoginLogo.setOnClickListener {
                findViewById<View>(R.id.choose_environment).visibility = View.VISIBLE
            }

            // Both toggle states are read from the authorization store, so they survive the
            // restart that resetApp forces.
            val isShowWebView = MMKVUtils.getAuthorization()!!.decodeBool("isShowWebView", false)
            val switchB = findViewById<SwitchCompat>(R.id.switch_b)
            val switchAuthorViewShow = findViewById<SwitchCompat>(R.id.switch_author_view_show)
            switchAuthorViewShow.isChecked = isShowWebView
            switchAuthorViewShow.visibility = View.VISIBLE
            switchAuthorViewShow.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                MMKVUtils.getAuthorization()!!.encode("isShowWebView", isChecked)
                resetApp()
                ToastUtils.showShort("需要手动重启")
            }

            val isEnvironmentB = MMKVUtils.getAuthorization()!!.decodeBool("IS_ENVIRONMENT_B", false)
            switchB.isChecked = isEnvironmentB
            switchB.visibility = View.VISIBLE
            switchB.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                Constants.isEnvironmentB = isChecked
                com.galrarel.network.constants.Constants.environmentB = isChecked
                MMKVUtils.getAuthorization()!!.encode("IS_ENVIRONMENT_B", isChecked)
                resetApp()
                ToastUtils.showShort("需要手动重启")
            }
        }
    }

    /**
     * In debug builds, Global.ENVIRONMENT is pushed into both BaseUrlProvider classes and
     * Constants, and NetworkApi is asked for its base URL.
     */
    private fun setEnvironment() {
        if (BuildConfig.DEBUG) {
            val environment = Global.ENVIRONMENT!!
            BaseUrlProvider.currentUrlType = environment
            BaseUrlProvider.saveDefaultUrlToDefault()

            Constants.environment = environment
            com.garmedex.network.constants.BaseUrlProvider.setEnvironmentValue(environment)
            NetworkApi.instance.getBaseUrl()

            Constants.environment = environment
            com.garmedex.network.constants.BaseUrlProvider.setEnvironmentValue(environment)
            NetworkApi.instance.getBaseUrl()
        }
    }

    /**
     * Updates both URL providers and Global.ENVIRONMENT, then hides the picker. Every caller runs
     * resetApp right afterwards.
     */
    private fun changeEnvironment(environment: String) {
        BaseUrlProvider.currentUrlType = environment
        BaseUrlProvider.saveDefaultUrlToDefault()
        com.garmedex.network.constants.BaseUrlProvider.setEnvironmentValue(environment)
        com.galrarel.network.NetworkApi.getInstance().getBaseUrl()

        Global.ENVIRONMENT = environment
        NetworkApi.instance.getBaseUrl()
        ToastUtils.showShort("已切换到$environment,需要手动重启")
        findViewById<View>(R.id.choose_environment).visibility = View.GONE
    }

    private fun resetApp() {
        // The process ends 1000 ms later through a post on viewGroup, so the toast shown just
        // before has time to appear.
        mBinding.viewGroup.postDelayed({ Process.killProcess(Process.myPid()) }, 1000)
    }

    // 背景图轮播
    private val duration = 4000
    /**
     * The three background images the slideshow cycles through, in this order.
     */
    private val ids = arrayOf(
        R.mipmap.bg_login_1, R.mipmap.bg_login_2,
        R.mipmap.bg_login_3
    )
    /**
     * Filled by initBackground, which skips null drawables. handleMessage indexes this list modulo
     * ids.size, so it needs one entry per id.
     */
    private val drawables: MutableList<Drawable> = ArrayList()
    /**
     * Counts transitions; for example, change = 4 crossfades drawables[1] into drawables[2], since
     * 4 % 3 = 1 and 5 % 3 = 2.
     */
    var change = 0
    /**
     * Created on first use in initBackground and bound to the main looper.
     */
    private val mHandler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(mainLooper) {
            /**
             * Each message crossfades the current image into the next over arg1 ms and posts a
             * copy of itself after the same delay. The loop runs every 4000 ms until onDestroy
             * removes pending messages.
             */
            override fun handleMessage(msg: Message) {
                val durationTime = msg.arg1
                val transitionDrawable = TransitionDrawable(
                    arrayOf(
                        drawables[change % ids.size],
                        drawables[(change + 1) % ids.size]
                    )
                )
                change++
                mBinding.ivBackground.setImageDrawable(transitionDrawable)
                transitionDrawable.startTransition(durationTime)
                val message = obtainMessage()
                message.arg1 = durationTime
                sendMessageDelayed(message, durationTime.toLong())
            }
        }
    }

    private fun initBackground() {
        for (i in ids.indices) {
            val drawable = ContextCompat.getDrawable(this, ids[i])
            drawable?.let {
                drawables.add(it)
            }
        }
        // The first message goes out with no delay, so the first crossfade, image 0 to image 1,
        // starts at once.
        val message = mHandler.obtainMessage()
        message.arg1 = duration
        mHandler.sendMessage(message)
    }

    private fun setFocusLineChangeListener() {
        // The width is 0 until the view is measured, so it is read in a post. Before that, every
        // underline width computes to 0 and the line is hidden.
        mBinding.vDivideAccountWidth.post {
            maxWidth = mBinding.vDivideAccountWidth.width
        }
        mBinding.userName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> swtNameLineWidth(hasFocus) }
        mBinding.password.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> swtPasswordLineWidth(hasFocus) }
    }

    /**
     * Animates from 0 to 100 over 350 ms. ObjectAnimator calls setNameLineWidth by reflection
     * through this property name, so that public setter must keep its name and its Int parameter.
     */
    private val nameLineValue: ValueAnimator = ObjectAnimator.ofInt(this, "nameLineWidth", 0, 100).apply {
        duration = 350
    }
    private val passwordLineValue: ValueAnimator = ObjectAnimator.ofInt(this, "passwordLineWidth", 0, 100).apply {
        duration = 350
    }

    /**
     * Gaining focus plays the animation forward, and losing focus reverses it from its current
     * value.
     */
    private fun swtNameLineWidth(hasFocus: Boolean) {
        if (hasFocus) {
            nameLineValue.start()
        } else {
            nameLineValue.reverse()
        }
    }

    private fun swtPasswordLineWidth(hasFocus: Boolean) {
        if (hasFocus) {
            passwordLineValue.start()
        } else {
            passwordLineValue.reverse()
        }
    }

    fun setNameLineWidth(width: Int) {
        val params = mBinding.vDivideAccount.layoutParams
        // Turns a percentage into pixels; for example, maxWidth 600 and width 50 give 300. At 0
        // the line is hidden, and it shows again once the width is positive.
        params.width = (maxWidth * width / 100.0).toInt()
        if (params.width == 0) {
            mBinding.vDivideAccount.visibility = View.GONE
        } else if (mBinding.vDivideAccount.visibility == View.GONE) {
            mBinding.vDivideAccount.visibility = View.VISIBLE
        }
        mBinding.vDivideAccount.layoutParams = params
    }

    fun setPasswordLineWidth(width: Int) {
        // Same percentage-to-pixel mapping as the account underline, driven by passwordLineValue.
        val params = mBinding.vDividePassword.layoutParams
        params.width = (maxWidth * width / 100.0).toInt()
        if (params.width == 0) {
            mBinding.vDividePassword.visibility = View.GONE
        } else if (mBinding.vDividePassword.visibility == View.GONE) {
            mBinding.vDividePassword.visibility = View.VISIBLE
        }
        mBinding.vDividePassword.layoutParams = params
    }


}
