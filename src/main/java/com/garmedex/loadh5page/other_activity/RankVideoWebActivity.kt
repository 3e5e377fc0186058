/*
 * Shows a video ranking entry: a header filled from launch extras (user name, dealer name, rank
 * text, count and platform icon) above a WebFragment that loads the given URL. launch writes every
 * value into the Intent under the keys in the companion. onCreate reads them back after
 * setContentView, because the views must exist first. The fragment's error page is switched off,
 * and the fragment is attached only when it is not already in place. No page commands are handled.
 */
package com.garmedex.loadh5page.other_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.gyf.immersionbar.ImmersionBar

/**
 * @Description:视频榜排行榜
 */
class RankVideoWebActivity : BaseWebActivity() {

    companion object {
        const val USER_NAME = "userName"
        const val DEALER_NAME = "dealerName"
        const val rankInfoKey = "rankInfo"
        const val paltfromKey = "paltfrom"

        fun launch(
            context: Activity,
            url: String?,
            userName: String?,
            dealerName: String?,
            rankInfo: String?,
            cnt: String?,
            paltfrom: Int?,
        ) {
            val intent = Intent(context, RankVideoWebActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra(USER_NAME, userName)
            intent.putExtra(DEALER_NAME, dealerName)
            intent.putExtra(rankInfoKey, rankInfo)
            // A null paltfrom stores no int, so the reader's default of 1 applies.
            intent.putExtra(paltfromKey, paltfrom)
            intent.putExtra("cnt", cnt)
            context.startActivity(intent)
        }
    }

    private var userNameTv: TextView? = null
    private var dealerNameTv: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor("#ff171722")
            .statusBarDarkFont(false)
            .init()
        //布局
        setContentView(R.layout.activity_rank_video_layout)

        val userName = intent.getStringExtra(USER_NAME)
        val dealerName = intent.getStringExtra(DEALER_NAME)
        val rankInfo = intent.getStringExtra(rankInfoKey)
        val cnt = intent.getStringExtra("cnt")
        val paltfrom = intent.getIntExtra(paltfromKey, 1)
        // These casts throw if the layout lacks any of these ids or holds a different view type
        // under them.
        userNameTv = findViewById<View>(R.id.user_name) as TextView
        dealerNameTv = findViewById<View>(R.id.dealer_name) as TextView
        val rankInfoTv = findViewById<View>(R.id.rank_info) as TextView
        val cntTv = findViewById<View>(R.id.cnt) as TextView
        val paltfromTv = findViewById<View>(R.id.paltfrom) as ImageView
        rankInfoTv.text = rankInfo
        cntTv.text = cnt
        // A value of 1, which is also the default when the extra is absent, shows the first
        // platform icon; any other value, such as 2 or 0, shows the second.
        if(paltfrom ==1){
            paltfromTv.setImageResource(R.mipmap.douyin_img)
        }else{
            paltfromTv.setImageResource(R.mipmap.kuaishou_img)
        }
        userNameTv?.text = userName
        dealerNameTv?.text = dealerName

        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }
        //webView
        val f = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment ?: WebFragment.newInstance(url)
        //隐藏错误页面
        f.showError = false
        fragment = f
        //添加
        if (!f.isAdded) {
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.fragment, fragment!!)
            }.commit()
        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        return false
    }
}
