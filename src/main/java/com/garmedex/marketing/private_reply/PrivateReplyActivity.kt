package com.garmedex.marketing.private_reply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.google.gson.Gson

/**
 * Reply to one private-message conversation of the marketing home: opens the app's chat with that
 * fan (the route's dialogue page) and closes. The conversation travels as JSON under "bean".
 */
class PrivateReplyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = Gson().fromJson(intent.getStringExtra("bean"), MarketingPrivateMsgBean::class.java)
        if (bean != null) {
            CommonAutoServiceLoader.getRoute()?.toCrmDialogueActivity(
                this, bean.author_open_id ?: "", Global.dy_author_id ?: "", bean.open_id ?: "",
                bean.id ?: "", bean.is_fans == true, "营销"
            )
        }
        finish()
    }

    companion object {
        fun launch(activity: Activity, bean: MarketingPrivateMsgBean, authorAvatar: String, authorName: String) {
            activity.startActivity(Intent(activity, PrivateReplyActivity::class.java).apply {
                putExtra("bean", Gson().toJson(bean))
                putExtra("author_avatar", authorAvatar)
                putExtra("author_name", authorName)
            })
        }
    }
}
