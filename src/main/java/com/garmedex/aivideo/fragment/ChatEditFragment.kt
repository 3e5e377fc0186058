/*
 * Lets the user write and send a private reply to a fan, switching between an edit row (ll_edit)
 * and a collapsed preview row (ll_state) as the soft keyboard opens and closes. A global layout
 * listener infers the keyboard state by comparing each visible window height with the previous
 * one, and copies the typed text into the preview when the keyboard closes. Both send buttons go
 * through publish(), which checks the text, records a tracking event and hands off to
 * publishComment(). publishComment() blocks non-zero user types with a dialog, posts a
 * PrivateReplyBean, then updates the views and reports the outcome through onPublishResult if the
 * host assigned it.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.aivideo.base.*
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseFragment
import com.garmedex.aivideo.bean.PrivateReplyBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.hideSoftInput
import com.garmedex.aivideo.util.showSoftInput
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import java.util.HashMap

class ChatEditFragment(private val mAuthorOpenId: String?, private val mAuthorId: String?, private val nickname: String?, private val mFansOpenId: String?, private val fansId: String?) : BaseFragment(
    R.layout.fragment_chat_eidt) {
    /**
     * Last visible frame height seen by the layout listener. It starts at 0, so the first pass
     * (e.g. visibleHeight 1800, and 1800 - 0 > 200) takes the keyboard-closed branch and shows the
     * preview row.
     */
    private var rootViewVisibleHeight = 0
    private var tasteDialog: CommonDialog? = null
    private var ll_edit: LinearLayout? = null
    private var ll_state: LinearLayout? = null
    private var edt_comment: EditText? = null
    private var tv_comment: TextView? = null
    private var tv_publish: TextView? = null

    private var tv_publish_edit: TextView? = null

    override fun initView() {
        ll_edit = mRootView?.findViewById<LinearLayout>(R.id.ll_edit)
        ll_state = mRootView?.findViewById<LinearLayout>(R.id.ll_state)
        edt_comment = mRootView?.findViewById<EditText>(R.id.edt_comment)
        tv_comment = mRootView?.findViewById<TextView>(R.id.tv_comment)
        tv_publish = mRootView?.findViewById<TextView>(R.id.tv_publish)
        tv_publish_edit = mRootView?.findViewById<TextView>(R.id.tv_publish_edit)

        // Runs on every layout pass. For example, a drop from 1800 to 1000 gives heightDiff 800 >
        // 200, so the keyboard counts as open. A later rise back to 1800 counts as closed. Changes
        // of 200 or less leave both rows as they are.
        mRootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            //这一步是判断输入法是否开启了
            val r = Rect()
            view?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            val heightDiff = rootViewVisibleHeight - visibleHeight
            val areaThreshold = 200 //这个值最好设置成手机高度的10分之一

            if (heightDiff > areaThreshold) { //证明是开启了
                ll_edit?.visibility = View.VISIBLE
                ll_state?.visibility = View.GONE
            }

            if (visibleHeight - rootViewVisibleHeight > areaThreshold) { //证明是关闭了
                ll_edit?.visibility = View.GONE
                ll_state?.visibility = View.VISIBLE
                val content = edt_comment?.text.toString()
                if (content.isNotEmpty()) {
                    tv_comment?.text = content
                } else {
                    tv_comment?.text = ""
                }
            }
            // Must be stored after both checks so the next pass compares against this frame and
            // not an older one.
            rootViewVisibleHeight = visibleHeight
        }

        tv_comment?.setOnClickListener {
            showEditText()
        }
        tv_publish?.setOnClickListener {
            publish()
        }
        tv_publish_edit?.setOnClickListener {
            publish()
        }
    }

    /**
     * The tracking event fires before publishComment's user-type check, so it is recorded even
     * when sending is then blocked.
     */
    private fun publish() {
        val content = edt_comment?.text.toString()
        if (content.isEmpty()) {
            "私信内容不能为空".toast(requireContext())
            return
        }
        val kvMap: HashMap<String, Any> = HashMap()
        kvMap["openID"] = mFansOpenId ?: ""
        AftTrackUtil.track("zxmk_xx_sxfs_click", kvMap)
        //发送私信
        publishComment(content)
        edt_comment?.let { hideSoftInput(this, it) }
    }

    override fun initData() {

    }

    /**
     * Opens the edit row directly instead of waiting for the layout listener, then requests the
     * keyboard for the input.
     */
    private fun showEditText() {
        ll_edit?.visibility = View.VISIBLE
        ll_state?.visibility = View.GONE
        edt_comment?.hint = ""
        edt_comment?.let { showSoftInput(this, it) }
    }

    /**
     * The dialog is built on first use and cached, so later calls only show the existing instance.
     */
    private fun showTasteDialog() {
        tasteDialog?.let {
            it.show()
            return
        }
        tasteDialog = CommonDialog.Builder(requireContext()).apply {
            setDialogContext("体验账号不可操作\"发送/回复\"私信、短视频评论")
            setTouOutSize(false)
            setCancelBtnText("")
            setSureBtnText("知道了")
        }.build()
        tasteDialog?.show()
    }

    /**
     * Receives the success flag and the bean that was sent. It is checked with isInitialized
     * before each call, so leaving it unset only skips the notification.
     */
    lateinit var onPublishResult: (Boolean, PrivateReplyBean) -> Unit // 状态

    private fun publishComment(content: String) {
        // The elvis operator binds before !=, so a null userType counts as 0 and is allowed to
        // send.
        if (Global.userType ?: 0 != 0) {
            showTasteDialog()
            return
        }
        if (content.isEmpty()) return
        loading("发送中...")
        val privateReplyBean = PrivateReplyBean(mAuthorOpenId, content, mFansOpenId, 1)
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .privateReply(privateReplyBean)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<String?>>() {
                override fun onSuccess(response: BaseResponse<String?>) {
                    dismiss()
                    "发送成功".toast(requireContext())
                    // Clearing both the input and the preview means the next keyboard close shows
                    // an empty preview.
                    edt_comment?.setText("")
                    tv_comment?.text = ""
                    if (this@ChatEditFragment::onPublishResult.isInitialized) {
                        onPublishResult(true, privateReplyBean)
                    }
                }

                override fun onFailure(e: Throwable) {
                    dismiss()
                    showFailure(e.message)
                    // On failure the typed text is copied back into the preview so it stays
                    // visible with the input kept.
                    tv_comment?.text = edt_comment?.text
                    if (this@ChatEditFragment::onPublishResult.isInitialized) {
                        onPublishResult(false, privateReplyBean)
                    }
                }
            }))
    }

    private fun showFailure(message: String?) {
        CommonDialog.Builder(requireContext()).apply {
            // Falls back to a fixed message when the exception has no message.
            setDialogContext(message ?: "发送失败")
            setSureBtnText("我知道了")
        }.build().show()
    }
}
