/*
 * Shows one comment handed in through the intent, loads the video it belongs to, and lets the user
 * answer publicly, privately or both. onCreate binds the layout first, then initData reads the
 * ReplyLaunchBean that launch stored under "DATA", fills the comment views and requests video
 * info, whose result goes to refreshVideo. reply checks the account type and the input, shows one
 * loading indicator and sends each non-empty reply as its own request. A successful public reply
 * posts a "Refresh_Comment" event with the item position and closes the screen. The dialogue
 * button opens CrmDialogueActivity with the author and fan ids from the same bean.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmVideoInfoBean
import com.garmedex.aivideo.bean.PrivateReplyBean
import com.garmedex.aivideo.bean.ReplyRequest
import com.garmedex.aivideo.bean.RxReplyBean
import com.garmedex.aivideo.databinding.ActivityDialogueOrReplyBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.urlEncode
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils

class DialogueOrReplyActivity : BaseActivity() {
    companion object {
        /**
         * The bean travels as a Parcelable extra under the key "DATA", and initData reads it back
         * with that same key, so the two must stay in step.
         */
        fun launch(context: Context, replyLaunchBean: ReplyLaunchBean) {
            val intent = Intent(context, DialogueOrReplyActivity::class.java)
            intent.putExtra("DATA", replyLaunchBean)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the activity starts without the "DATA" extra. Every later use then falls back to
     * "", false or 0, so requests still go out, but with blank ids.
     */
    private var mBean: ReplyLaunchBean? = null
    private lateinit var mBinding: ActivityDialogueOrReplyBinding
    /**
     * Built on first need and then cached, so repeated taps reuse one dialog instead of building a
     * new one each time.
     */
    private var tasteDialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        // Must run before initView, initData and initListener, which all use mBinding; reading the
        // lateinit field earlier would throw.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dialogue_or_reply);
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            this.finish()
        }
    }

    private fun initData() {
        mBean = intent.getParcelableExtra<ReplyLaunchBean>("DATA")
        mBean?.let {
            mBinding.tvCommentTime.text = it.commentTime
            mBinding.tvComment.text = it.commentContent
            // tvCommentTime shows commentTime as it is, while tvIsToday shows the same value
            // passed through convertCommentTime.
            mBinding.tvIsToday.text = it.commentTime.convertCommentTime()
        }
        // Called even when mBean is null; the time and author id arguments are then empty strings.
        getVideoInfo()

    }

    private fun initListener() {
        mBinding.llReply.setOnClickListener {
            reply()
        }
        mBinding.tvToDialogue.setOnClickListener {
            // Sends the four ids as string extras and IS_FANS as a boolean, defaulting to "" and
            // false when mBean is null.
            startActivity(
                CrmDialogueActivity::class.java, *arrayOf<Pair<String, Any>>(
                    Pair("AUTHOR_OPEN_ID", mBean?.authorOpenId ?: ""),
                    Pair("AUTHOR_ID", mBean?.authorId ?: ""),
                    Pair("FANS_OPEN_ID", mBean?.fansOpenId ?: ""),
                    Pair("FANS_ID", mBean?.fansId ?: ""),
                    Pair("IS_FANS", mBean?.isFans ?: false)
                )
            )
        }
    }

    private fun showTasteDialog() {
        if (tasteDialog != null) {
            tasteDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this)
        builder.setDialogContext("体验账号不可操作\"发送/回复\"私信、短视频评论")
        builder.setTouOutSize(false)
        builder.setCancelBtnText("")
        builder.setSureBtnText("知道了")
        tasteDialog = builder.build()
        tasteDialog?.show()
    }


    private fun reply() {
        // A null userType counts as 0. Any other value shows the cached dialog and returns before
        // the input fields are read.
        val userType = Global.userType ?: 0
        if (userType != 0) {
            showTasteDialog()
            return
        }
        val privateReplyStr = mBinding.edtPrivateReply.text.toString()
        val commentReplyStr = mBinding.edtReplyAll.text.toString()
        // At least one field must be filled. For example, both empty shows a toast and returns,
        // while only the private text filled runs only the privateReply request.
        if (privateReplyStr.isEmpty() && commentReplyStr.isEmpty()) {
            "请输入回复内容".toast(this)
            return
        }
        // One loading indicator covers both requests, and each observer calls dismiss when its own
        // request completes.
        this.loading("发表中...")
        if (commentReplyStr.isNotEmpty()) {
            // The argument order follows the ReplyRequest constructor: author id, comment id,
            // text, item id, author open id.
            val replyRequest = ReplyRequest(
                mBean?.authorId ?: "",
                mBean?.commentId ?: "",
                commentReplyStr,
                mBean?.itemId ?: "",
                mBean?.authorOpenId ?: ""
            )
            NetworkApi.getRetrofit(CrmApiService::class.java)
                .reply(replyRequest).compose(
                    NetworkApi.instance.applySchedulers(
                        this,
                        object : BaseObserver<BaseResponse<Any?>>() {
                            override fun onSuccess(response: BaseResponse<Any?>) {
                                "评论回复成功".toast(this@DialogueOrReplyActivity)
                                // The event carries the launch bean's position, or 0 when the bean
                                // is missing.
                                RxBus.getIntanceBus().post(
                                    RxBean(
                                        "Refresh_Comment",
                                        RxReplyBean(
                                            mBean?.position ?: 0
                                        )
                                    )
                                )
                                dismiss()
                                // Only a public reply success closes the screen. A private reply
                                // success clears its field and stays.
                                finish()
                            }

                            override fun onFailure(e: Throwable) {
                                "评论回复失败".toast(this@DialogueOrReplyActivity)
                                dismiss()
                            }
                        })
                )
        }
        if (privateReplyStr.isNotEmpty()) {
            val privateReplyBean =
                PrivateReplyBean(mBean?.authorOpenId, privateReplyStr, mBean?.fansOpenId,1)

            NetworkApi.getRetrofit(CrmApiService::class.java)
                .privateReply(privateReplyBean)
                .compose(
                    NetworkApi.instance.applySchedulers(
                        this,
                        object : BaseObserver<BaseResponse<String?>>() {
                            override fun onSuccess(response: BaseResponse<String?>) {
                                "私信回复成功".toast(this@DialogueOrReplyActivity)
                                // Clearing the private input means a second tap does not send the
                                // same text again.
                                mBinding.edtPrivateReply.setText("")
                                dismiss()
                            }

                            override fun onFailure(e: Throwable) {
                                dismiss()
                                // The dialog shows the exception message, or the fallback text
                                // when that message is null.
                                showFailure(e.message)
                            }
                        })
                )
        }
    }

    private fun showFailure(message:String?){
        val builder = CommonDialog.Builder(this)
        builder.setDialogContext(message?:"私信回复失败")
        builder.setSureBtnText("我知道了")
        builder.build().show()
    }

    /**
     * Queries by the url-encoded item id, the comment time and the author id. onFailure does
     * nothing, so the video views keep their layout defaults.
     */
    private fun getVideoInfo() {
        NetworkApi.getRetrofit(CrmApiService::class.java).getVideoInfo(
            mBean?.itemId.urlEncode(),
            mBean?.commentTime ?: "",
            mBean?.authorId ?: ""
        ).compose(
            NetworkApi.instance.applySchedulers(
                this,
                object : BaseObserver<BaseResponse<CrmVideoInfoBean?>?>() {
                    override fun onSuccess(response: BaseResponse<CrmVideoInfoBean?>?) {
                        response?.data?.let {
                            refreshVideo(it)
                        }
                    }

                    override fun onFailure(e: Throwable) {

                    }
                })
        )
    }

    private fun refreshVideo(bean: CrmVideoInfoBean) {
        val imgUrl = bean.cover
        GlideUtils.loadImageAllRound(imgUrl, mBinding.ivCover, 8)
        mBinding.tvVideoTitle.text = bean.title
        // create_time is formatted with the same convertCommentTime used for the comment time.
        mBinding.tvVideoDate.text = bean.create_time.convertCommentTime()
    }
}
