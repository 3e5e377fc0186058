/*
 * Shared UI helpers for the feature: dialogs built through CommonDialog.Builder, mapping of a
 * period label to a time range from TimeHelper, an optional toast, and routing for the video
 * widget. The object keeps no fields of its own; the only lasting state is one list position held
 * in MMKV under a fixed module and key pair. Every dialog method builds a new builder, wires its
 * listeners, then shows the dialog, so repeated calls open separate dialogs.
 */
package com.garmedex.aivideo.keqing.helper

import com.garmedex.aivideo.base.*
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.common.utils.toast
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.google.gson.Gson

/**
 * 可颂helper
 */
object KeqingHelper {

    /**
     * Module and key must match between the save and get methods, or the stored position is not
     * found.
     */
    private const val BUSINESS_MODULE = "keqing"
    private const val CITY_SELECT_KEY  = "city_select_key_position"

    /**
     * Only the confirm button runs caller code; the cancel listener is empty.
     */
    fun showRegisterForGiftAuthDialog(
        context: Context,
        goPermission: () -> Unit
    ) {
        val builder = CommonDialog.Builder(context)
        builder.setDialogContext("到店功能需要您授权，授权后才可以识别到店客户是否粉丝")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("去授权")

        builder.setCancelBtnClickListener {

        }
        builder.setSureBtnClickListener {
            goPermission()
        }
        val build = builder.build()
        build.show()
    }


    // 获取时间
    fun getTime(selectTime: String): Pair<String, String> {
        // Labels must match exactly. For example, "近7天" maps to TimeHelper.get7Day(), while any
        // unlisted label falls to get30DayTime, the same result as "近30天".
        val time = when (selectTime) {
            "本周" -> {
                TimeHelper.getThisWeek()
            }

            "本月" -> {
                TimeHelper.getThisMonth()
            }

            "上周" -> {
                TimeHelper.getLastWeek()
            }

            "上月" -> {
                TimeHelper.getLastMonth()
            }

            "近7天" -> {
                TimeHelper.get7Day()
            }

            "近30天" -> {
                TimeHelper.get30DayTime()
            }

            else -> {
                //默认 近30天
                TimeHelper.get30DayTime()
            }
        }
        // Copies first and second of the chosen range into a new Pair for the caller.
        return Pair(time.first, time.second)
    }


    /**
     * Both button listeners are empty, so the dialog runs no caller code when pressed.
     */
    fun dialogTip(
        context: Context,
        titleText: String,
        content: String
    ) {
        val builder = CommonDialog.Builder(context)
        builder.setTitle(titleText)
        builder.setDialogContext(content)
        builder.setCancelBtnText("")
        builder.setSureBtnText("我知道了")

        builder.setCancelBtnClickListener {

        }
        builder.setSureBtnClickListener {

        }
        val build = builder.build()
        build.show()
    }


    /**
     * Every callback defaults to null and is invoked with ?.invoke, so an omitted one is a no-op.
     */
    fun dialogOkCancel(
        context: Context,
        titleText: String,
        content: String,
        sureBtnClick: (() -> Unit)? = null,
        cancelBtnClick: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null
    ) {
        val builder = CommonDialog.Builder(context)
        builder.setTitle(titleText)
        builder.setDialogContext(content)
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")

        builder.setCancelBtnClickListener {
            cancelBtnClick?.invoke()
        }
        builder.setSureBtnClickListener {
            sureBtnClick?.invoke()
        }
        val build = builder.build()
        // The dismiss listener is attached to the built instance before show, so it is in place
        // for the first dismissal.
        build.dialogInstance.setOnDismissListener {
            dismissListener?.invoke()
        }
        build.show()
    }


    /**
     * 若存在有效文案，则弹出toast
     */
    fun showToastMessageIfNeed(context: Context, msg: String) {
        // The only check is emptiness, so a message of spaces still produces a toast.
        if (msg.isNotEmpty()) {
            msg.toast(context)
        }
    }

    /**
     * 缓存城市选择item的最后position
     */
    fun saveCitySelectLastVisibleItemPosition(position: Int) {
        MMKVHelper.putValue(BUSINESS_MODULE, CITY_SELECT_KEY, position)
    }

    /**
     * 获取缓存城市选择item的最后position
     */
    fun getCitySelectLastVisibleItemPosition(): Int {
        // Returns 0 when no position has been saved yet.
        return MMKVHelper.getInt(BUSINESS_MODULE, CITY_SELECT_KEY, 0)
    }


    /** Video widget auto-mount: with no mount rule the editor opens, else the rule list (the rules as JSON under "jsonData"). */
    fun showVideoWidgetAutoDialog(activity: Activity, ruleData: RuleDataBean?) {
        // The safe call makes a null ruleData count as empty, so both null data and an empty rule
        // list open the editor.
        if (ruleData?.mountRuleDetailsVoList.isNullOrEmpty()) {
            EditorWidgetActivity.launch(activity)
        } else {
            // The whole ruleData object is serialized, not only its rule list, with a new Gson per
            // call.
            activity.startActivity(Intent(activity, RuleListActivity::class.java).putExtra("jsonData", Gson().toJson(ruleData)))
        }
    }
}
