/*
 * Decodes a push notification payload passed in the ext extra, routes the user to a page, and then
 * closes itself. onCreate Base64-decodes ext into a PushInfoBean, keeps sourceUrl and logId, and
 * dispatches on type to route-service calls. Unmatched types, a blank ext or any parsing exception
 * fall through to SourceRouter.openPage with the stored sourceUrl. The marketing and contest
 * branches do not finish at once: they observe uploadOpenedMessageStatus and finish when the
 * opened-message report returns true, or immediately when logId is null.
 */
package com.garmedex.common.Jpush

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.viewModels
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.R
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.SourceRouter
import com.google.gson.Gson
import java.text.SimpleDateFormat

class JpushRouterActivity : BaseActivity(R.layout.jpush_router_layout) {

    /**
     * Raw payload from the launching intent, read once on first access; expected to hold Base64
     * JSON, optionally after a comma-separated prefix.
     */
    val ext:String? by lazy {
        intent.getStringExtra("ext")
    }

    /**
     * Set only from a non-blank sourceUrl; otherwise it stays null, and it is what the fallback
     * SourceRouter call opens.
     */
    var routerStr:String ?=null
    var msgId:String?=null
    var logId:String?=null


    val jPushViewModel: JPushViewModel by viewModels()

    override fun onEvent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("extext","${ext}")
        // A null or blank ext skips parsing entirely, so the fallback below runs with routerStr
        // and logId still null.
        if (ext.isNullOrBlank().not())
        try {
            val split = ext!!.split(",")
            // Takes the part after the first comma when there is one, so "prefix,DATA" decodes
            // DATA; without a comma the whole string is decoded.
            val base64 = if (split.size > 1) {
                split.get(1)
            } else {
                split.get(0)
            }
            // Bad Base64 or JSON throws here or in the lines after it, is caught below, and leads
            // to the fallback route.
            val decode = Base64.decode(base64, Base64.DEFAULT)
            Log.e("extext","json  ==${decode}")
            val gson = Gson()
            val bean = gson.fromJson(String(decode), PushInfoBean::class.java)
            if (bean.sourceUrl.isNullOrBlank().not()){
                routerStr = bean.sourceUrl
            }
            if (bean.msgId.isNullOrBlank().not()){
                msgId = bean.msgId
            }
            if (bean.logId.isNullOrBlank().not()){
                logId = bean.logId
            }

            //营销功能地址
            if (bean.type == 4) {
                // Returns without finishing; the activity stays open until the opened-message
                // upload reports true.
                toMarketingHomePage()
                return
            }

            if (bean.type == 7){
                CommonAutoServiceLoader.getRoute()?.toWidgetStatistics(this)
                finish()
                return
            }

            if (bean.type == 13){
                // The contest id comes from the id query parameter of sourceUrl; without it the
                // activity just closes.
                val id = Uri.parse(bean.sourceUrl).getQueryParameter("id")
                id?.let {
                    toActivityContestDetailPage(id)
                } ?: finish()
                return
            }

            //青训下课提醒
            if (bean.type==15){
                // Business type 1 opens mode 0 with the video id and a summary of non-zero counts;
                // any other value opens mode 1 with the live id.
                if (bean.trainBusinessType == "1"){//教拍cycleVideoId
                    val build = StringBuilder("")
                    // Blank or "0" counts are left out, so counts 3, 0 and 2 give "3个教拍2个抽签".
                    if (bean.teachshootSkillNumber.isNullOrBlank().not() && bean.teachshootSkillNumber != "0") {
                        build.append(bean.teachshootSkillNumber).append("个教拍")
                    }
                    if (bean.guideshootNumber.isNullOrBlank().not()  && bean.guideshootNumber != "0") {
                        build.append(bean.guideshootNumber).append("个导拍模板")
                    }
                    if (bean.drawNumber.isNullOrBlank().not()  && bean.drawNumber != "0") {
                        build.append(bean.drawNumber).append("个抽签")
                    }
                    CommonAutoServiceLoader.getRoute()?.jPushToTrain(this,0,
                            bean.trainCycleId ?: "",bean.trainCycleVideoId ?: "",
                            bean.trainId ?: "",bean.titleName ?: "",build.toString(),
                        bean.introduction ?: ""
                    )
                }
                else{
                    //直播
                    CommonAutoServiceLoader.getRoute()?.jPushToTrain(this,1,
                            bean.trainCycleId ?: "",bean.trainCycleLiveId ?: "",bean.trainId ?: "",
                            bean.titleName ?: "","5个小时",
                        bean.introduction ?: ""
                    )
                }

                finish()
                return
            }

            //陪教课下课提醒
            if (bean.type == 17){
                // Types 17 and 18 open the same seven-day leave-info page; only type 17 passes 1
                // as the first filter value.
                toLeaveInfoDetailsFromPPLK(bean)
                return
            }

            // 离班消息
            if(bean.type == 18){
                toLeaveInfoDetailsFromPrivateMsg(bean)
                return
            }

            if(bean.type == 19){
                CommonAutoServiceLoader.getRoute()?.toPrivateMsgActivity(this)
                finish()
                return
            }
            if (bean.type == 20) {
                CommonAutoServiceLoader.getRoute()?.toVideoPriceComentActivity(this,1)
                finish()
                return
            }
        } catch (e: Exception) {
            Log.e("extext","错误  ==${e.localizedMessage}")
            e.printStackTrace()
        }
        Log.e("extext","执行资源位  ==${routerStr}")
        // Reached for unmatched types, a blank ext or a caught exception; routerStr may be null
        // here.
        SourceRouter.openPage(this, routerStr, from = 19, logId = logId)
        finish()
    }

    /**跳转陪教新详情*/
    private fun toLeaveInfoDetailsFromPPLK(bean: PushInfoBean) {
        // A missing authorId query parameter becomes an empty string.
        val authorId = Uri.parse(bean.sourceUrl).getQueryParameter("authorId") ?: ""
        val (sTime, eTime) = get7Day()
        //跳转离班详情
        CommonAutoServiceLoader.getRoute()?.toLeaveInfoDetails(
            this,
            authorId,
            IRouteService.LeaveInfoDetailFilterParams(
                1,
                null,
                "近7天",
                sTime,
                eTime
            )
        )
        finish()

    }

    private fun toLeaveInfoDetailsFromPrivateMsg(bean: PushInfoBean) {
        val authorId = Uri.parse(bean.sourceUrl).getQueryParameter("authorId") ?: ""
        val (sTime, eTime) = get7Day()
        //跳转离班详情
        CommonAutoServiceLoader.getRoute()?.toLeaveInfoDetails(
            this,
            authorId,
            IRouteService.LeaveInfoDetailFilterParams(
                null,
                null,
                "近7天",
                sTime,
                eTime
            )
        )
        finish()

    }

    private fun get7Day(): Pair<String, String> {
        val time: Long = System.currentTimeMillis()
        // Start is midnight six days back and end is now, so at 10:30 on the 10th the range runs
        // from the 4th 00:00:00 to the 10th 10:30, seven calendar days, in the device's default
        // time zone.
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format((time - (86400000 * 6)))
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time)
        return Pair(sTime, eTime)
    }

    // 打开页面后，上报（标记）消息已打开
    private fun toMarketingHomePage() {
        // The observer is registered before the upload starts, so a true result closes the
        // activity; a false result leaves it open.
        jPushViewModel.uploadOpenedMessageStatus.observe(this) { status ->
            if (status == true) {
                finish()
            }
        }
        LogUtil.debug("push_router", "before toMarketingHomePage,logId:$logId")
        CommonAutoServiceLoader.getRoute()?.toMarketingHomePage(this, logId ?: "")

        AftTrackUtil.track("zxmk_yx_yxqxkt_click",
        hashMapOf())
        uploadOpenedMessage(logId)
    }

    private fun uploadOpenedMessage(logId: String?){
        // Without a logId nothing is reported and the activity closes at once.
        if (logId == null) {
            finish()
        }else{
            jPushViewModel.uploadOpenedMessage(logId)
        }
    }

    private fun toActivityContestDetailPage(activityId:String){
        jPushViewModel.uploadOpenedMessageStatus.observe(this) {
            if (it == true) {
                finish()
            }
        }
        CommonAutoServiceLoader.getRoute()?.toActivityDetailPage(this,activityId)

        uploadOpenedMessage(logId)
    }

    companion object {
        private const val TAG = "push_router"
    }

}
