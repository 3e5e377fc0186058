/*
 * Shows a web page in a WebFragment and, when that page sends one of three command types, clears
 * all WebView cookies and asks PlatformAuthorViewModel for authorization data using the channel,
 * nickname, author id and target channel read from the launching intent. Three LiveData observers
 * in the view model drive the next step: an error opens a maintenance dialog, back info becomes an
 * AuthorInfo for ServerPlatformAuthorWebActivity, and a task result opens
 * OpenPlatformAuthorWebActivity with its auth URL. Both successful paths finish this activity, so
 * the next page replaces it.
 */
package com.garmedex.loadh5page.other_activity.authorize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.bean.AuthTaskBean
import com.garmedex.common.bean.AuthorBackInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.ToastUtils
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.AuthorInfo
import com.garmedex.loadh5page.bean.JsParam

/**
 *授权重要须知页面
 */
class PlatformAuthorizeMustKnowWebActivity : BaseWebActivity() {
    /**
     * Each extra is read from the intent on first access and is null when the launcher passed
     * none.
     */
    val authorizePlatform: String? by lazy { intent.getStringExtra("authorizePlatform") }
    val nickname: String? by lazy { intent.getStringExtra("nickname") }
    val authorId1:String? by lazy { intent.getStringExtra("authorId") }
    /**
     * Created on first access, which happens in initAuthorizeCallback during onCreate.
     */
    val authorViewModel:PlatformAuthorViewModel by lazy { createViewModel(PlatformAuthorViewModel::class.java) }
    //授权到哪个渠道
    val authToWhat:String? by lazy { intent.getStringExtra("authToWhat") }
    companion object{
        /**
         *@param authorizePlatform是chanelName,渠道名称。
         */
        fun launch(context: Context, url: String?, authorId: String?, authorizePlatform: String,nickname:String?, authToWhat : String?) {
            val intent = Intent(context, PlatformAuthorizeMustKnowWebActivity::class.java)
            // Required because the given context may not be an Activity, and starting an activity
            // from such a context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("param_url", url)
            intent.putExtra("authorId", authorId)//用户身份标识
            intent.putExtra("authorizePlatform", authorizePlatform)//渠道名
            intent.putExtra("nickname", nickname)//我的店铺昵称
            intent.putExtra("authToWhat", authToWhat)//授权到哪个渠道
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorize_must_know_layout)
        findViewById<View>(R.id.activity_back)?.setOnClickListener { finish() }
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is attached, which avoids stacking two pages.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
        initAuthorizeCallback()
    }

    private fun initAuthorizeCallback() {
        authorViewModel.mP1OrP2ShowError.observe(this){
            showErrorDialog()
        }
        authorViewModel.mP1ToAuthorPage.observe(this){
            toP1AuthorPage(it)
        }
        // A load error shows the server's message, or a fixed fallback text if there is none. A
        // blank auth_url is treated as a data error. A null douyin list is passed as an empty
        // array.
        authorViewModel.mP2PlatformAuthorTaskData.observe(this){
            if (it.loadError){
                ToastUtils.showShort(it.localizewdMessage?:"授权失败，请重新尝试")
            }else{
                if ((it.data as AuthTaskBean?)?.auth_url.isNullOrBlank()){
                    ToastUtils.showShort("数据错误，请重试")
                }else{
                    OpenPlatformAuthorWebActivity.launch(
                        this,
                        (it.data as AuthTaskBean?)?.auth_url,
                        authorizePlatform,
                        ((it.data as AuthTaskBean?)?.douyin?:ArrayList()).toTypedArray()
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Every field is copied null-safely. Only cookie and js default to empty lists; the rest, and
     * the URL itself, may stay null.
     */
    private fun toP1AuthorPage(backInfo : AuthorBackInfo?) {
        val url = backInfo?.authorUrl
        val authInfo = AuthorInfo(
            titleText = backInfo?.titleText,
            cookie = backInfo?.cookie?:ArrayList(),
            js = backInfo?.js?:ArrayList(),
            authConfigId = backInfo?.authConfigId,
            authorId =backInfo?.authorId,
            authorName = backInfo?.authorName,
            dealerId = backInfo?.dealerId,
            resultUrl = backInfo?.resultUrl,
            token = backInfo?.token,
            origin = backInfo?.origin,
            getAuthorUrlCode = backInfo?.getAuthorUrlCode,
            loading_open = backInfo?.loading_open,
            authorizeType = backInfo?.authorizeType,
            getCookieUrl = backInfo?.getCookieUrl
        )
        ServerPlatformAuthorWebActivity.launch(this, url, authInfo)
        finish()
    }

    /**
     * The back key always finishes the activity and is not passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    private var errorDialog: CommonDialog?=null
    /**
     * The dialog is built once and then reused, so repeated errors show the same instance rather
     * than piling up new dialogs.
     */
    private fun showErrorDialog(){
        if (errorDialog!=null){
            errorDialog?.show()
            return
        }
        errorDialog = CommonDialog.Builder(this).apply {
            dialogContext = "系统维护中，暂不可使用。"
            sureBtnText = "确定"
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

             }
        }.build()
        errorDialog?.show()
    }


    /**
     * Returns true only for the three known types, and false so that other types can be handled
     * elsewhere. The work is posted with runOnUiThread, so true is returned before the cookies are
     * cleared or the request starts.
     */
    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ):Boolean {
        when(jsParam.type){
            "ToAuthorizeP1"->{
                runOnUiThread {
                    removeAllCookie()
                    authorViewModel.getP1PlatformServer(authorizePlatform,nickname, authorId1, authToWhat)
                }
                return true
            }
            "ToAuthorizeP2"->{
                runOnUiThread {
                    removeAllCookie()
                    authorViewModel.getP2PlatformServer(authorizePlatform, authorId1)
                }
                return true
            }
            "ToAuthorizeP9"->{
                runOnUiThread {
                    removeAllCookie()
                    authorViewModel.getP9PlatformServer(authorizePlatform, nickname, authorId1, authToWhat)
                }
                return true
            }
        }
        return false
    }

    /**
     * Clears both session and persistent cookies, so the next authorization page opens without a
     * previous login. setAcceptCookie(true) keeps cookies enabled for that page, and flush writes
     * the removal to storage.
     */
    fun removeAllCookie() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie() // 移除
        cookieManager.flush()
    }

}
