/*
 * Shows a live-stream monitoring screen. It reads the author, room and platform type from the
 * launch intent, loads the room counters over HTTP, then requests broker details and hands them to
 * MqttUtil so pushed messages start arriving. Each pushed payload is parsed as JSON with a "type"
 * and a "data" string, and convertMessage routes it. Counter messages refresh the header, and
 * comments are prepended to a list that auto-scrolls only while the user is not holding it. Car
 * series named in comments are tallied and brought to the front, and other numeric types above 10
 * go into a gift list, where type 15 can add a potential client that is published through a
 * companion LiveData. A single tip popup with a three-second timer explains the counters, leaving
 * goes through a confirm dialog, and onDestroy releases the "LIVE" MQTT connection.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmLiveCarAdapter
import com.garmedex.aivideo.adapter.CrmLiveCommentAdapter
import com.garmedex.aivideo.adapter.CrmLiveGifAdapter
import com.garmedex.aivideo.bean.CrmLiveCommentBean
import com.garmedex.aivideo.bean.CrmLiveCountBean
import com.garmedex.aivideo.bean.CrmOtherInfoBean
import com.garmedex.aivideo.bean.LiveRoomBean
import com.garmedex.aivideo.bean.PotentialClientBean
import com.garmedex.aivideo.bean.RxMessageNotifyBean
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.aivideo.databinding.ActivityCrmLiveBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.widget.LiveTipPop
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.sdk.common.utils.AppManager
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.garmedex.mqtt.util.MqttUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.google.gson.Gson
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import org.json.JSONObject
import java.util.Collections
import java.util.HashMap

/**
 * Lint is silenced because the car list is redrawn with notifyDataSetChanged after two entries are
 * swapped in convertMessage.
 */
@SuppressLint("NotifyDataSetChanged")
class CrmLiveActivity : BaseActivity() {

    /**
     * Live-end dialog, built on the first end message and shown again by any later one.
     */
    private var dialog: CommonDialog? = null
    /**
     * Exit-confirm dialog, built lazily by showCloseTipDialog and reused on every close or back
     * press.
     */
    private var closeDialog: CommonDialog? = null
    private lateinit var mBinding: ActivityCrmLiveBinding
    /**
     * One popup is shared by all three counter hints; showDescPop changes its text and background,
     * and countDownTimer dismisses it.
     */
    private var mTipPop: LiveTipPop? = null

    /**
     * 汽车adapter
     */
    private val mCarAdapter: CrmLiveCarAdapter by lazy {
        CrmLiveCarAdapter()
    }

    /**
     * Comments are inserted at index 0, so position 0 always holds the newest comment.
     */
    private val mCommentAdapter: CrmLiveCommentAdapter by lazy {
        CrmLiveCommentAdapter()
    }

    private val mGifAdapter: CrmLiveGifAdapter by lazy {
        CrmLiveGifAdapter()
    }


    /**
     * Count of comments that arrived while auto-scroll was off; it is shown in llNewTip and reset
     * to 0 once the user is back at the top.
     */
    private var mLongClickId = 0
    private var mNewMessageCount = 0
    /**
     * Whether the gift list is visible; the vGifBg tap toggles it, and the first gift message
     * forces it to true.
     */
    private var mIsShowGifPop = true
    private var mAuthId = ""
    private var mRoomId = ""

    private val mGson by lazy { Gson() }
    /**
     * Cleared when a finger goes down on the comment list and set again when the list is released
     * at the top or the new-message tip is tapped; while it is false, new comments add to the
     * counter instead of scrolling.
     */
    private var mCanAutoScroll = true

    /**
     * Kept as a field so that the touch listener can ask which item is the first one visible.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Platform type from the intent, defaulting to "1"; it picks the logo and is passed to both
     * requests and to every screen opened from here.
     */
    private var type = "1"
    /**
     * Ensures that only the first gift message reopens the gift list, even if the user had hidden
     * it earlier.
     */
    private var isGiftFirstTime = true

    /**
     * Mirrors fansList.size and gates the tap that opens PotentialClientActivity.
     */
    private var mPotentialCount = 0
    /**
     * Potential clients with the newest first, deduplicated through contains; this same list
     * instance is posted to potentialClient.
     */
    private val fansList: MutableList<PotentialClientBean> by lazy {
        mutableListOf()
    }

    companion object {
        /**
         * 潜客数据更新
         */
        val potentialClient = MutableLiveData<List<PotentialClientBean>>()
        val newCountCommentBean = MutableLiveData<Int>()

        /**
         * The extra keys set here are the ones initData reads back; a null type makes initData
         * fall back to "1".
         */
        fun launch(context: Context, authorId: String, authorName: String, roomId: String, type: String?) {
            val intent = Intent(context, CrmLiveActivity::class.java)
            intent.putExtra("AUTHOR_ID", authorId)
            intent.putExtra("AUTHOR_NAME", authorName)
            intent.putExtra("ROOM_ID", roomId)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_live)

        mBinding.ivClose.setOnClickListener {
            showCloseTipDialog()
        }

        // Horizontal strip of car series, with an 8dp gap to the right of each item.
        mBinding.rvLiveCar.apply {
            layoutManager = LinearLayoutManager(this@CrmLiveActivity, RecyclerView.HORIZONTAL, false)
            adapter = mCarAdapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = getDp(8)
                }
            })
        }

        mLinearLayoutManager = LinearLayoutManager(this)

        // Vertical comment list; because new comments go to position 0, scrolling to 0 shows the
        // latest one.
        mBinding.rvComment.apply {
            layoutManager = mLinearLayoutManager
            adapter = mCommentAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = getDp(6)
                }
            })
        }

        mBinding.rvGif.apply {
            layoutManager = LinearLayoutManager(this@CrmLiveActivity)
            adapter = mGifAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = getDp(4)
                }
            })
        }

        // Animates the inserts at the top of the comment list as slides from the left.
        mBinding.rvComment.itemAnimator = SlideInLeftAnimator()

        // Clears any list left in the shared LiveData by an earlier session before new messages
        // can arrive.
        potentialClient.value = null

        // Listeners, including the MQTT message callback, are set before initData starts the
        // requests that open the connection.
        initListener()
        initData()
    }

    /**
     * The dialog is built only on the first call and reused later; confirming finishes the
     * activity, and the cancel listener is empty.
     */
    private fun showCloseTipDialog() {
        if (closeDialog != null) {
            closeDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this@CrmLiveActivity)
        builder.setDialogContext("确定退出直播间吗？")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")
        builder.setCancelBtnClickListener { }
        builder.setSureBtnClickListener {
            finish()
        }
        closeDialog = builder.build()
        closeDialog?.show()
    }

    private fun initListener() {
        // GIF礼物点击
        mBinding.vGifBg.setOnClickListener {
            // Flips the visibility of the gift list and its icon, and sends a tracking event whose
            // state records which way it went.
            mIsShowGifPop = !mIsShowGifPop

            val kvMap = HashMap<String, Any>()
            if (mIsShowGifPop) {
                mBinding.rvGif.visibility = View.VISIBLE
                mBinding.ivGifNotice.setImageResource(R.mipmap.icon_live_gif_notice_open)
                kvMap["state"] = "开启"
            } else {
                mBinding.rvGif.visibility = View.GONE
                mBinding.ivGifNotice.setImageResource(R.mipmap.icon_live_gif_notice_close)
                kvMap["state"] = "关闭"
            }

            AftTrackUtil.track("zxmk_xx_zbzxtxx_click", kvMap)
        }

        // 评论点击
        mCommentAdapter.setOnItemClickListener { adapter, _, position ->
            if (!Utils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Opens the community screen with the commenter's id, name, avatar, fan flag and
            // message text.
            val bean = adapter.getItem(position) as CrmLiveCommentBean
            startActivity(
                CrmLiveCommunityActivity::class.java,
                "AUTHOR_ID" to mAuthId,
                "FANS_ID" to bean.userId,
                "MESSAGE" to bean.content,
                "TYPE" to type,
                "USER_NAME" to bean.userName,
                "IS_FANS" to bean.fans,
                "AVATAR" to bean.avatar
            )
        }

        // 潜在客户统计点击
        mBinding.conPotentialClient.setOnClickListener {
            if (!Utils.isFastClick()) {
                return@setOnClickListener
            }
            // The list opens only after isPotential has recorded at least one client.
            if (mPotentialCount > 0) {
                startActivity(
                    PotentialClientActivity::class.java,
                    "AUTHOR_ID" to mAuthId,
                    "TYPE" to type
                )
            }
        }

        // 汽车点击
        mCarAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Passes the whole series bean along with its series_id, the room and the author.
            val bean = adapter.getItem(position) as SeriesCarBean
            startActivity(
                CrmCarClientActivity::class.java,
                "DATA" to bean,
                "AUTHOR_ID" to mAuthId,
                "ROOM_ID" to mRoomId,
                "SERIES_ID" to bean.series_id,
                "TYPE" to type
            )
        }

        // Replaces the single callback on the shared MqttUtil instance. The payload is decoded
        // with the platform default charset, and optString yields an empty string for a missing
        // key. The local type shadows the activity field inside this block.
        MqttUtil.instance.onMessageArrived = { s, mqttMessage ->
            mqttMessage?.apply {
                val payload = this.payload
                val dataStr = String(payload)
                val jsonObject = JSONObject(dataStr)
                val type = jsonObject.optString("type")
                val dataJson = jsonObject.optString("data")
                convertMessage(type, dataJson)
            }
        }

        // 触摸事件
        mBinding.rvComment.setOnTouchListener { _, event ->
            event?.let {
                if (it.action == MotionEvent.ACTION_DOWN) {
                    mCanAutoScroll = false
                } else if (it.action == MotionEvent.ACTION_UP) {
                    // 当前第一个出现的item位置为0时，继续滚动
                    if (mLinearLayoutManager?.findFirstVisibleItemPosition() == 0) {
                        mCanAutoScroll = true
                        mNewMessageCount = 0
                        mBinding.llNewTip.visibility = View.GONE
                    }
                }
            }
            false
        }

        // 新消息提示点击
        mBinding.llNewTip.setOnClickListener {
            val kvMap = HashMap<String, Any>()
            AftTrackUtil.track("zxmk_xx_xdxx_click", kvMap)

            // Jumps to the newest comment and resets the same state as a release at the top.
            mBinding.rvComment.smoothScrollToPosition(0)
            mCanAutoScroll = true
            mNewMessageCount = 0
            mBinding.llNewTip.visibility = View.GONE
        }

        // 本场累计观众数
        mBinding.llTotalCustomer.setOnClickListener {
            // The hint is placed 30dp right of and 28dp above the tapped view's screen position;
            // the like hint uses 48dp to the left and a right-side background.
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            showDescPop(
                it,
                "本场累计观众数", R.mipmap.bg_live_tip_left,
                location[0] + getDp(30), location[1] - getDp(28)
            )
        }

        // 实时在线人数
        mBinding.llOnlineCustomer.setOnClickListener {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            showDescPop(
                it,
                "实时在线人数", R.mipmap.bg_live_tip_left,
                location[0] + getDp(30), location[1] - getDp(28)
            )
        }

        // 累计被点赞数
        mBinding.llTotalLike.setOnClickListener {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            showDescPop(
                it,
                "累计被点赞数", R.mipmap.bg_live_tip_right,
                location[0] - getDp(48), location[1] - getDp(28)
            )
        }

    }

    /**
     * The popup is created once. If it is already showing, the timer is cancelled so that the
     * start below gives the new text a full three seconds; otherwise only the text and background
     * change.
     */
    private fun showDescPop(view: View, desc: String, bgRes: Int, x: Int, y: Int) {
        if (mTipPop == null) {
            mTipPop = LiveTipPop(this@CrmLiveActivity, desc, bgRes)
        } else {
            if (mTipPop?.isShowing == true) {
                countDownTimer.cancel()
            }
            mTipPop?.setDesc(desc, bgRes)
        }

        mTipPop?.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
        countDownTimer.start()
    }

    /**
     * Example: with the user scrolled away, three comments in a row show "3条新消息".
     */
    private fun calculateNewCount() {
        if (!mCanAutoScroll) {
            mNewMessageCount++
            mBinding.tvNewCount.text = "${mNewMessageCount}条新消息"
            mBinding.llNewTip.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls to the newest comment only while the user is not holding the list.
     */
    private fun autoScroll() {
        if (mCanAutoScroll) {
            mBinding.rvComment.smoothScrollToPosition(0)
        }
    }

    /**
     * Number of comments received while another activity was in front; it is sent in the local
     * broadcast and reset in onResume.
     */
    private var count = 0
    /**
     * Routes each MQTT message by its type string; data is the raw JSON of the payload's data
     * field.
     */
    private fun convertMessage(type: String, bean: String) {
        when (type) {
            // 累计点赞、累计观众、在线人数
            "12" -> {
                val countBean = mGson.fromJson(bean, CrmLiveCountBean::class.java)
                mBinding.tvTotalCustomer.text =
                    countBean.watchingCount?.formatNumberAndNumberStyle(true)
                mBinding.tvTotalLike.text = countBean.likeCount?.formatNumberAndNumberStyle(true)
                mBinding.tvOnlineCustomer.text =
                    countBean.userCount?.formatNumberAndNumberStyle(true)
            }
            // 不处理
            "17" -> {
            }
            // 直播结束
            "18"->{
                val kvMap = HashMap<String, Any>()
                AftTrackUtil.track("zxmk_xx_zbjs_click", kvMap)

                showLiveEndDialog()
            }
            // 评论
            "11" -> {
                val communityBean = mGson.fromJson(bean, CrmLiveCommentBean::class.java)
                // Duplicates are detected with CrmLiveCommentBean equality and dropped before any
                // broadcast or UI change.
                val isExist = mCommentAdapter.data.contains(communityBean)
                if (isExist) return
                val currentActivity = AppManager.getInstance().currentActivity()
                // The broadcast fires only while another activity is current, and it carries the
                // running count.
                if (currentActivity != this) {
                    //发送本地广播
                    val intent = Intent("CrmLiveCommunity_LOCAL_BROADCAST")
                    count++
                    intent.putExtra("liveCommunityCount", count)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
                // The comment is inserted first, then the list either scrolls to it or adds to the
                // new-message counter.
                mCommentAdapter.addData(0, communityBean)
                autoScroll()

                calculateNewCount()

                // Example: with the strip [A(2), B(5)], a comment naming B raises it to 6 and
                // swaps it into index 0, giving [B(6), A(2)]. An unseen series C enters at the
                // front with count 1. The move is a swap, so [A, B, C] with C named becomes [C, B,
                // A].
                if (!communityBean.series.isNullOrEmpty()) {
                    mBinding.llSticky.visibility = View.VISIBLE
                    val list = mCarAdapter.data

                    communityBean.series.forEach { series ->
                        var isContainer = false
                        var index = -1
                        // The loop does not stop at the first match, so every entry with that
                        // series_id is incremented, and index ends at the last match.
                        for (i in list.indices) {
                            if (list[i].series_id == series.series_id) {
                                isContainer = true
                                index = i
                                list[i].count += 1
                                // 更新数据
                                mCarAdapter.notifyItemChanged(i)
                            }
                        }
                        if (!isContainer) {
                            // 第一次更新数量为1
                            series.count = 1
                            mCarAdapter.addData(0, series)
                        } else {
                            // 在原位置更新数据后，移动到第一个位置
                            if (index != -1) {
                                Collections.swap(mCarAdapter.data, 0, index)
                                mCarAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Brings the car strip back to its first entry so that the updated series is
                    // visible.
                    mBinding.rvLiveCar.smoothScrollToPosition(0)
                }

            }

                // GIF
            else -> {
                // Types 11, 12, 17 and 18 are handled above, so this branch takes the other
                // numeric types above 10, such as "15"; empty types and types of 10 or below are
                // ignored.
                if (type.isNotEmpty() && type.toInt() > 10) {
                    // Reopens the gift list the first time any gift arrives, whatever the user
                    // chose before.
                    if (isGiftFirstTime) {
                        mBinding.rvGif.visibility = View.VISIBLE
                        mIsShowGifPop = true
                        mBinding.ivGifNotice.setImageResource(R.mipmap.icon_live_gif_notice_open)
                        isGiftFirstTime = false
                    }
                    val gifBean = mGson.fromJson(bean, CrmOtherInfoBean::class.java)

                    // The message type is stored on the bean before the duplicate check and the
                    // insert.
                    gifBean.type = type

                    val isExist = mGifAdapter.data.contains(gifBean)
                    // A type 15 message is checked for a potential client even when the same gift
                    // is already listed, because the duplicate return comes afterwards.
                    if (type == "15") {
                        isPotential(gifBean)
                    }
                    if (isExist) return
                    mGifAdapter.addData(0, gifBean)
                    mBinding.rvGif.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Records a client only when highFrequencyUser is true and fansId is present. The client is
     * added at the front unless an equal bean is already listed, and the same list is then
     * republished; for example, a 100th client shows "99+" on the badge.
     */
    private fun isPotential(gifBean: CrmOtherInfoBean?) {
        gifBean ?: return
        val peopleBean = gifBean.highFrequencyUser ?: return
        if (peopleBean) {
            val fansId = gifBean.fansId ?: return
            val potential = PotentialClientBean(gifBean.avatar, fansId, null, gifBean.user_name, gifBean.fans ?: false)
            val isExist = fansList.contains(potential)
            if (isExist) return
            fansList.add(0, potential)
            potentialClient.value = fansList
            val totalCount = fansList.size
            mPotentialCount = totalCount
            if (totalCount > 0) {
                val showCount = if (totalCount > 99) "99+" else totalCount.toString()
                mBinding.tvPotentialCount.text = showCount
                mBinding.tvPotentialCount.visibility = View.VISIBLE
                mBinding.ivPotentialClient.visibility = View.VISIBLE
            } else {
                mBinding.tvPotentialCount.visibility = View.GONE
                mBinding.ivPotentialClient.visibility = View.GONE
            }
        }
    }

    /**
     * 直播结束提示弹窗
     */
    private fun showLiveEndDialog() {
        if (dialog != null) {
            dialog?.show()
            return
        }

        val builder = CommonDialog.Builder(this@CrmLiveActivity)
        builder.setDialogContext("本场直播已结束")
        builder.setTouOutSize(false)
        builder.setCancelBtnText("")
        builder.setSureBtnText("知道了")
        builder.setCancelBtnClickListener {
            finish()
        }
        builder.setSureBtnClickListener {
            // 发送消息通知 MessageFragment
            RxBus.getIntanceBus().post(RxBean("Notify_MessageFragment", RxMessageNotifyBean(0)))
            finish()
        }
        dialog = builder.build()
        dialog?.show()
    }

    /**
     * Fills mAuthId, mRoomId and type from the launch extras, with missing values becoming empty
     * strings or "1".
     */
    private fun initData() {
        mAuthId = intent.getStringExtra("AUTHOR_ID") ?: ""
        mRoomId = intent.getStringExtra("ROOM_ID") ?: ""
        val authorName = intent.getStringExtra("AUTHOR_NAME") ?: ""
        type = intent.getStringExtra("TYPE") ?: "1"
        mBinding.tvName.text = authorName

        // Type "1" shows one platform logo, and any other value shows the other.
        if (type == "1") {
            mBinding.ivLogo.setImageResource(R.mipmap.icon_titalk_logo_24dp)
        } else {
            mBinding.ivLogo.setImageResource(R.mipmap.icon_ks_logo_24dp)
        }

        // Both requests run independently; room counters can appear before or after the MQTT
        // connection.
        getMqttInfo(mRoomId, type)
        getLiveRoomInfo()
    }

    /**
     * Loads the initial counters; a failure is ignored, and later type "12" messages overwrite
     * these values.
     */
    private fun getLiveRoomInfo() {
        val service = NetworkApi.getRetrofit(CrmApiService::class.java)
        service.getLiveRoomInfo(mRoomId, type)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<LiveRoomBean>>() {
                override fun onSuccess(t: BaseResponse<LiveRoomBean>) {
                    t.data?.let { bean ->
                        mBinding.tvTotalCustomer.text = bean.watching_count?.formatNumberAndNumberStyle(true)
                        mBinding.tvTotalLike.text = bean.like_count?.formatNumberAndNumberStyle(true)
                        mBinding.tvOnlineCustomer.text = bean.user_count?.formatNumberAndNumberStyle(true)
                    }
                }

                override fun onFailure(e: Throwable) {
                }

            }))
    }


    /**
     * Asks the server for broker details for this room and user, using an empty user id if none is
     * stored. On success MqttUtil connects with this activity; on failure only a toast is shown.
     */
    private fun getMqttInfo(roomId: String, userType: String = "1") {
        val service = NetworkApi.getRetrofit(CrmApiService::class.java)
        val userId = Global.user_id ?: ""
        service.getMqttInfo(roomId, userId, userType)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<MqttBean>>() {
                override fun onSuccess(t: BaseResponse<MqttBean>) {
                    t.data?.let { mqttBean->
                        MqttUtil.instance.initLiveMqtt(this@CrmLiveActivity, mqttBean)
                    }
                }

                override fun onFailure(e: Throwable) {
                    "直播间链接失败".toast(this@CrmLiveActivity)
                }

            }))
    }

    /**
     * Back goes through the same confirmation as the close icon.
     */
    override fun onBackPressed() {
        showCloseTipDialog()
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen restarts the background comment count sent in broadcasts.
        count = 0
    }

    /**
     * Releases the "LIVE" MQTT connection, and stops the timer and closes the hint popup if it is
     * still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        MqttUtil.instance.release("LIVE")
        mTipPop?.let {
            if (it.isShowing) {
                countDownTimer.cancel()
                it.dismiss()
            }
        }
    }

    /**
     * Runs for 3000ms with empty ticks and dismisses the hint popup when it finishes. It is
     * initialized as the activity object is built, so it already exists when any click handler
     * uses it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            mTipPop?.dismiss()
        }
    }
}
