/*
 * Shows one author's chat with one fan: a header with the fan's profile and tags, a paged message
 * history, a compose fragment, and live messages from RxBus. onCreate runs initView, initData and
 * initListener in that order. initData takes the ids from the extras, which an optional Base64
 * JSON "ext" extra can override, and then calls getFansDetail. Only when that succeeds does
 * refreshFansDetail fill the header and getChatHistory load page 1. Each older page is put at the
 * front of newDataList, so the adapter shows messages oldest first. While the user has scrolled
 * away, new messages raise a counter tip instead of moving the list.
 */
package com.garmedex.aivideo.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmDialogueAdapter
import com.garmedex.aivideo.bean.FansDetailBean
import com.garmedex.aivideo.bean.FansInfo
import com.garmedex.aivideo.bean.PrivateChatBean
import com.garmedex.aivideo.databinding.ActivityCrmDialogueBinding
import com.garmedex.aivideo.fragment.ChatEditFragment
import com.garmedex.aivideo.fragment.retention.RetentionViewModel
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.widget.flowlayout.FlowLayout
import com.garmedex.aivideo.widget.flowlayout.TagAdapter
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.user.LoginHelper
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.bean.UserLabelInfo
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Requests send an empty string for any author or fan open id that is still null after initData.
 */
class CrmDialogueActivity : BaseActivity() {

    companion object {
        private const val TAG = "CrmDialogue"

        /**
         * initData reads back the extra keys written here. IS_FANS only sets the first title until
         * the fan detail arrives.
         */
        fun launch(
            context: Context,
            authorOpenId: String,
            authorId: String,
            openId: String,
            fansId: String,
            isFans: Boolean,
            from: String
        ) {
            val intent = Intent(context, CrmDialogueActivity::class.java)
            intent.putExtra("AUTHOR_OPEN_ID", authorOpenId)
            intent.putExtra("AUTHOR_ID", authorId)
            intent.putExtra("FANS_OPEN_ID", openId)
            intent.putExtra("FANS_ID", fansId)
            intent.putExtra("IS_FANS", isFans)
            intent.putExtra("FROM", from)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityCrmDialogueBinding
    /**
     * These ids come from the launch extras and may be replaced by non-blank values from the ext
     * payload. The label LiveData later overwrites mFansId.
     */
    private var mAuthorOpenId: String? = null
    private var mAuthorId: String? = null
    private var mFansOpenId: String? = null
    private var mFansId: String? = null
    /**
     * Sets the toolbar title through resetFansStatus. refreshFansDetail replaces it with the
     * server value.
     */
    private var mIsFans: Boolean = false
    /**
     * Holds the RxBus chat-message subscription, which onDestroy disposes.
     */
    private var rxDispose: Disposable? = null

    private val mAdapter: CrmDialogueAdapter by lazy { CrmDialogueAdapter() }
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private val mGson by lazy { Gson() }
    /**
     * False from a touch on the list until the tip is clicked or the last item is visible on release.
     */
    private var mCanAutoScroll: Boolean = true
    /**
     * The count shown in llNewTip. It grows only while mCanAutoScroll is false and goes back to 0
     * when the tip is clicked or the last item is visible on release.
     */
    private var mNewMessageCount: Int = 0
    /**
     * The history page to request, starting at 1. Pull-to-refresh raises it before the request,
     * and a failed request lowers it again.
     */
    private var page = 1
    /**
     * A copy of newDataList taken before each page is applied, used as the old side of the diff.
     */
    private val oldDataList: MutableList<PrivateChatBean> by lazy { mutableListOf() }
    /**
     * Every loaded message, oldest first. Each older page is inserted at index 0.
     */
    private val newDataList: MutableList<PrivateChatBean> by lazy { mutableListOf() }
    /**
     * True once the page just loaded equals total_page, and then pull-to-refresh is turned off.
     */
    private var isLoadMoreFinish = false
    /**
     * Put into refreshLayout in place of the list whenever the adapter has no items.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.common_empty_view, null, false)
    }

    /**
     * Provides the user label info whose fansId decides whether the toolbar option image is shown.
     */
    private val retentionViewModel by lazy { Utils.createViewModel(this, RetentionViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit and every init method uses it, so it must be set first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_dialogue)

        // initView attaches the adapter before initData starts the requests whose callbacks fill
        // it.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // Opens the fan's live photo page with the current ids. The label observer hides this
        // option when fansId is empty.
        mBinding.toolbar.setOnOptionImageClick {//生活照
            AftTrackUtil.track("zxmk_xx_sxyhzbhdhx_click", hashMapOf<String, Any>().apply {
                put("openID", mFansOpenId ?: "")
            })
            CrmFansLivePhotoActivity.launch(this, mAuthorId ?: "", mFansId ?: "")
        }
        // The empty view is set up once here and reused each time the list is empty.
        emptyView.findViewById<ImageView>(R.id.iv_empty_pic).setImageResource(R.mipmap.icon_chat_empty)
        emptyView.findViewById<TextView>(R.id.tv_tip).text = "此用户来了很多次但不爱说话！"
        mLinearLayoutManager = LinearLayoutManager(this)
        mBinding.rvDialogue.layoutManager = mLinearLayoutManager
        mBinding.rvDialogue.adapter = mAdapter
        mBinding.rvDialogue.addItemDecoration(DialogueItemDecoration())
    }

    private fun initData() {
        //ext字段：取逗号分隔后的第二段（不足两段取第一段），Base64解码后解析粉丝信息
        val ext = intent.getStringExtra("ext")
        mAuthorOpenId = intent.getStringExtra("AUTHOR_OPEN_ID")
        mAuthorId = intent.getStringExtra("AUTHOR_ID")
        mFansOpenId = intent.getStringExtra("FANS_OPEN_ID")
        mFansId = intent.getStringExtra("FANS_ID")
        mIsFans = intent.getBooleanExtra("IS_FANS", false)
        // A FansInfo field replaces its extra only when it is non-blank. If splitting, decoding or
        // parsing throws, the exception is caught and the extras stay as they are.
        if (!ext.isNullOrBlank()) {
            AftTrackUtil.track("zxmk_xx_tbgzyhsx_click", hashMapOf())
            try {
                val extSplit = ext.split(",")
                val base64 = if (extSplit.size > 1) extSplit[1] else extSplit[0]
                val byteArray = Base64.decode(base64, Base64.DEFAULT)
                val json = String(byteArray, Charsets.UTF_8)
                val gson = Gson()
                val fansInfo = gson.fromJson(json, FansInfo::class.java)
                if (!fansInfo.authorOpenId.isNullOrBlank()) {
                    mAuthorOpenId = fansInfo.authorOpenId
                }
                if (!fansInfo.fansOpenId.isNullOrBlank()) {
                    mFansOpenId = fansInfo.fansOpenId
                }
                if (!fansInfo.fansId.isNullOrBlank()) {
                    mFansId = fansInfo.fansId
                }
            } catch (e: Exception) {
            }
        }
        // Sets the title from the IS_FANS extra before the server detail comes back.
        resetFansStatus()

        retentionViewModel.getUserLabelInfoByOpenId(mFansOpenId)

        // The dialog is dismissed in getChatHistory's callbacks, or in getFansDetail's failure if
        // history is never requested.
        loading("加载中...")
        getFansDetail()
        val from = intent.getStringExtra("FROM")
        AftTrackUtil.track("zxmk_xx_yhsx_view", hashMapOf<String, Any>().apply {
            put("openID", mFansOpenId ?: "")
            put("pageParent", from ?: "")
        })

        // Sets mFansId to the label's fansId, even when that is null. Later detail requests and
        // the photo page use this value, while ChatEditFragment keeps the value it had when it was
        // created.
        retentionViewModel.userLabelInfoLiveData.observe(this) {
            mFansId = (it.data as UserLabelInfo?)?.fansId
            if (mFansId.isNullOrEmpty()) {
                mBinding.toolbar.getImageOptionView()?.gone()
            } else {
                mBinding.toolbar.getImageOptionView()?.visible()
            }
        }
    }

    private fun resetFansStatus() {
        mBinding.toolbar.setPageTitle(if (mIsFans) "粉丝" else "陌生人")
    }

    /**
     * 获取粉丝基础信息
     *
     */
    private fun getFansDetail() {
        // Loads the history only after this call succeeds, so the header and compose fragment are
        // ready before messages appear. If it fails, the loading dialog is dismissed and no
        // history is requested.
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getFansDetail(mAuthorOpenId ?: "", mFansId, mFansOpenId ?: "")
            .compose(
                NetworkApi.instance
                    .applySchedulers(this, object : BaseObserver<BaseResponse<FansDetailBean>>() {
                        override fun onSuccess(t: BaseResponse<FansDetailBean>) {
                            t.data?.let { refreshFansDetail(it) }
                            getChatHistory()
                        }

                        override fun onFailure(e: Throwable) {
                            dismiss()
                        }
                    })
            )
    }

    /**
     * Each call puts a new ChatEditFragment into fl_comment in place of the old one, so a reload
     * in onResume rebuilds the compose area too.
     */
    private fun refreshFansDetail(data: FansDetailBean) {
        mIsFans = data.isFans ?: false
        resetFansStatus()

        GlideUtils.loadSimple(mBinding.ivAvatar, data.avatar, R.mipmap.head_failed)
        mBinding.tvName.text = data.nickname
        // A null or empty nickname shows the fallback name.
        if (TextUtils.isEmpty(mBinding.tvName.text)) {
            mBinding.tvName.text = "抖音用户"
        }
        // The ID row is hidden first and shown again only when code is non-null.
        mBinding.tvId.visibility = View.GONE
        data.code?.let {
            mBinding.tvId.visibility = View.VISIBLE
            mBinding.tvId.text = "ID：$it"
        }
        // The location and divider hide together only when address is null. An address whose parts
        // are all empty still shows, with empty text.
        if (data.address == null) {
            mBinding.tvLocation.visibility = View.GONE
            mBinding.ivDivider.visibility = View.GONE
        } else {
            mBinding.ivDivider.visibility = View.VISIBLE
            mBinding.tvLocation.visibility = View.VISIBLE
            val sb = StringBuilder()
            // Only non-empty parts are joined with "/". Province "A", city "B", empty area gives "A/B".
            data.address?.province_name?.let { if (it.isNotEmpty()) sb.append(it) }
            data.address?.city_name?.let { if (it.isNotEmpty()) sb.append(if (sb.isEmpty()) "" else "/").append(it) }
            data.address?.area?.let { if (it.isNotEmpty()) sb.append(if (sb.isEmpty()) "" else "/").append(it) }
            mBinding.tvLocation.text = sb.toString()
        }
        mBinding.tvLocation.setTextColor(Color.parseColor("#99FFFFFF"))
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_location)
        mBinding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        if (data.isFans == true) {
            mBinding.isFans.visibility = View.VISIBLE
        } else {
            mBinding.isFans.visibility = View.GONE
        }
        // When is_care is true, "目标城市" becomes the first tag, and contains keeps it from being
        // added twice. This changes data.series itself.
        if (data.is_care == true) {
            if (data.series == null) {
                data.series = mutableListOf()
            }
            if (data.series?.contains("目标城市") == false) {
                data.series?.add(0, "目标城市")
            }
        }
        data.series?.let {
            // "留资" and "目标城市" get their own backgrounds, and any other tag keeps the layout's
            // default. If series is null, no new adapter is set.
            mBinding.tagFlowLayout.adapter = (object : TagAdapter<String>(it) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val root = layoutInflater.inflate(
                        R.layout.tag_dialogue_car,
                        mBinding.tagFlowLayout, false
                    )
                    val conBg: ConstraintLayout = root.findViewById(R.id.con_bg)
                    when (t) {
                        "留资" -> {
                            conBg.setBackgroundResource(R.drawable.shape_24b89e_9dp)
                        }
                        "目标城市" -> {
                            conBg.setBackgroundResource(R.drawable.shape_fe4c36_9dp)
                        }
                    }
                    val tvTag: TextView = root.findViewById(R.id.tv_tag)
                    t?.let { tvTag.text = it }
                    return root
                }
            })
        }
        val childFragment = ChatEditFragment(mAuthorOpenId, mAuthorId, data.nickname, mFansOpenId, mFansId)
        supportFragmentManager.beginTransaction().replace(R.id.fl_comment, childFragment)
            .show(childFragment).commit()

        // On a successful send, a local PrivateChatBean is appended, stamped with the current time
        // in the pattern yyyy-MM-dd HH:mm:ss for both time fields. The list then jumps to its end
        // whatever mCanAutoScroll is, and calculateNewCount still counts the message if the list
        // has been touched.
        childFragment.onPublishResult = { result, bean ->
            if (result) {
                val date = Date()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val ctime = dateFormat.format(date)
                //插入数据
                val privateChatBean = PrivateChatBean(
                    bean.author_open_id ?: "",
                    bean.content ?: "",
                    ctime,
                    bean.fans_open_id ?: "",
                    "",
                    bean.is_author_send,
                    0,
                    "",
                    0,
                    ctime
                )
                mAdapter.addData(privateChatBean)
                mBinding.rvDialogue.scrollToPosition(mAdapter.itemCount - 1)
                autoScroll()
                calculateNewCount()
            }
        }
    }

    /**
     * Requests the current page. Success dismisses the loading dialog and hands the page to
     * dealData.
     */
    private fun getChatHistory() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getChatHistory(mAuthorOpenId ?: "", mFansOpenId ?: "", page)
            .compose(
                NetworkApi.instance.applySchedulers(this,
                    object : BaseObserver<CommonPageBean<PrivateChatBean>>() {
                        override fun onSuccess(t: CommonPageBean<PrivateChatBean>) {
                            dismiss()
                            dealData(t)
                        }

                        override fun onFailure(e: Throwable) {
                            dismiss()
                            // If loading page 3 fails, page returns to 2, so the next pull asks
                            // for 3 again. Page 1 is never lowered.
                            if (page > 1) page--
                            mBinding.refreshLayout.finishRefresh()
                        }
                    })
            )
    }

    /**
     * A page_num of 1 starts the list over. If the combined list is longer than the copy, the
     * adapter gets the whole list; otherwise it gets a DiffUtil result. For example, 20 shown
     * messages plus a page of 20 gives 40, which is more than 20, so setNewData runs. A reload of
     * page 1 with 20 messages while 40 are shown goes through the diff.
     */
    private fun dealData(pageBean: CommonPageBean<PrivateChatBean>?) {
        pageBean?.let {
            oldDataList.clear()
            oldDataList.addAll(newDataList)
            if (it.page_num == 1) {
                newDataList.clear()
            }
            // This compares the page field, not page_num. With total_page 3, loading page 3 ends
            // the refresh.
            isLoadMoreFinish = it.total_page == page
            if (isLoadMoreFinish) {
                mBinding.refreshLayout.setEnableRefresh(false)
            }
            it.list?.let { list ->
                //倒序
                java.util.Collections.reverse(list)
                newDataList.addAll(0, list)
                if (oldDataList.size >= newDataList.size) {
                    mAdapter.setNewDiffData(
                        DiffUtil.calculateDiff(ChatDiffCallback(oldDataList, newDataList)),
                        newDataList
                    )
                } else {
                    mAdapter.setNewData(newDataList)
                }
            }
            if (mAdapter.itemCount == 0) {
                mBinding.refreshLayout.setRefreshContent(emptyView)
            } else {
                // Only the first page scrolls to the bottom. post waits until the new items are
                // laid out.
                if (page == 1) {
                    mBinding.rvDialogue.post {
                        mBinding.rvDialogue.smoothScrollToPosition(mAdapter.itemCount - 1)
                    }
                }
                mBinding.refreshLayout.setRefreshContent(mBinding.rvDialogue)
            }
        }
        // The refresh animation is ended even when pageBean is null.
        mBinding.refreshLayout.finishRefresh()
    }

    private fun initListener() {
        // Reacts only to "chat_mqtt_message" events whose payload is a JSON string. Errors while
        // parsing are printed and the message is dropped, and the error callback does nothing.
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean<Any>().javaClass,
                {
                    if (it.event == "chat_mqtt_message") {
                        try {
                            val bean = mGson.fromJson(
                                it.t as String,
                                PrivateChatBean::class.java
                            )
                            //仅当粉丝openID一致时才添加消息
                            if (mFansOpenId == bean.fans_open_id) {
                                mAdapter.addData(bean)
                                autoScroll()
                                calculateNewCount()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                {})

        // Returning false lets the RecyclerView go on handling the gesture for scrolling.
        mBinding.rvDialogue.setOnTouchListener { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mCanAutoScroll = false
                } else if (event.action == MotionEvent.ACTION_UP) {
                    //最后一条可见时重置新消息提示
                    mLinearLayoutManager?.findLastVisibleItemPosition()?.let {
                        // With 30 items, a last visible position of 29 turns auto-scroll back on
                        // and clears the tip.
                        if (it == mAdapter.itemCount - 1) {
                            mCanAutoScroll = true
                            mNewMessageCount = 0
                            mBinding.llNewTip.visibility = View.GONE
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }
        mBinding.llNewTip.setOnClickListener {
            AftTrackUtil.track("zxmk_xx_xdxx_click", hashMapOf())
            // Jumps to the newest message and resets the same state as releasing at the bottom.
            mBinding.rvDialogue.scrollToPosition(mAdapter.itemCount - 1)
            mCanAutoScroll = true
            mNewMessageCount = 0
            mBinding.llNewTip.visibility = View.GONE
        }
        // The refresh gesture loads the next older page. getChatHistory lowers page again if it
        // fails.
        mBinding.refreshLayout.setOnRefreshListener {
            page++
            getChatHistory()
        }
        // Registered here and removed in onDestroy, so the listener lasts exactly as long as the
        // activity.
        clipboard.addPrimaryClipChangedListener(clipChangedListener)
    }

    /**
     * Two messages that arrive while the user is scrolled up show "2条新消息". Nothing happens while
     * auto-scroll is on.
     */
    private fun calculateNewCount() {
        if (!mCanAutoScroll) {
            mNewMessageCount += 1
            mBinding.tvNewCount.text = "${mNewMessageCount}条新消息"
            mBinding.llNewTip.visibility = View.VISIBLE
        }
    }

    /**
     * Jumps to the newest item only while auto-scroll is on. Otherwise calculateNewCount shows the
     * tip.
     */
    private fun autoScroll() {
        if (mCanAutoScroll) {
            mBinding.rvDialogue.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    /**
     * Releases the RxBus subscription and clipboard listener from initListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxDispose?.dispose()
        clipboard.removePrimaryClipChangedListener(clipChangedListener)
    }

    override fun onResume() {
        super.onResume()
        //重新登录返回后重新加载数据
        if (LoginHelper.getFromReLoginMark()) {
            page = 1
            getFansDetail()
            getChatHistory()
            LoginHelper.resetFromReLoginMark()
            LogUtil.debug(TAG, "getFromReLoginMark load data")
        }
    }

    /**
     * Created lazily, on first use in initListener, after the activity has a context.
     */
    private val clipboard by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Shows the "已复制" toast whenever the new primary clip's first item has text.
     */
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        val clip = clipboard.primaryClip
        val item = clip?.getItemAt(0)
        val text = item?.text
        if (text != null) {
            ToastUtils.showShort("已复制")
        }
    }
}
