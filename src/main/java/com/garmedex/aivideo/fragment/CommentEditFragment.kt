/*
 * Lets the user write and publish a comment on a course, switching between a collapsed preview row
 * and an edit row. A global layout listener infers whether the soft keyboard opened or closed from
 * changes in the window's visible height, toggles the two rows, and copies the typed text into the
 * preview when the keyboard closes. Either publish button checks the text, sends it to the server
 * and hides the keyboard. The host learns the result through onPublishResult and handles the task
 * icons through onTaskClick. courseId should be set before publishing, because a null id is sent
 * as an empty string.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseFragment
import com.garmedex.aivideo.bean.CommentRequestBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.hideSoftInput
import com.garmedex.aivideo.util.showSoftInput
import com.garmedex.common.global.Global
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

class CommentEditFragment:BaseFragment(R.layout.fragment_comment_eidt) {
    /**
     * ll_edit is the input row shown while typing and ll_state is the preview row shown otherwise;
     * every visibility change in this class switches them together so one replaces the other.
     */
    private var ll_edit: LinearLayout? = null
    private var ll_state: LinearLayout? = null
    private var edt_comment: EditText?=null
    private var tv_comment: TextView?=null
    private var iv_task: ImageView?=null
    private var iv_task_edit: ImageView?=null
    private var tv_publish: TextView?=null
    private var tv_publish_edit: TextView?=null
    /**
     * Both callbacks are optional for the host: every call site checks isInitialized first, so
     * leaving them unset just skips the call.
     */
    lateinit var onTaskClick: () -> Unit
    lateinit var onPublishResult: (Boolean) -> Unit
    /**
     * Last visible height seen by the layout listener. It starts at 0, so on the first layout pass
     * any visible height above 200 falls into the keyboard-closed branch and shows the preview
     * row.
     */
    private var rootViewVisibleHeight:Int = 0//纪录根视图的显示高度
    var courseId:String?=null
    override fun initView() {
        ll_edit = mRootView?.findViewById<LinearLayout?>(R.id.ll_edit)
        ll_state = mRootView?.findViewById<LinearLayout?>(R.id.ll_state)
        edt_comment = mRootView?.findViewById<EditText?>(R.id.edt_comment)
        tv_comment = mRootView?.findViewById<TextView?>(R.id.tv_comment)
        iv_task = mRootView?.findViewById<ImageView?>(R.id.iv_task)
        iv_task_edit = mRootView?.findViewById<ImageView?>(R.id.iv_task_edit)
        tv_publish = mRootView?.findViewById<TextView?>(R.id.tv_publish)
        tv_publish_edit = mRootView?.findViewById<TextView?>(R.id.tv_publish_edit)
        //监听布局变化以判断软键盘状态
        mRootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            view?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // Worked example: if the visible frame shrinks from 1800 to 1000 px, heightDiff is 800
            // and the edit row is shown. When it grows back to 1800, heightDiff2 is 800 and the
            // preview row returns. Changes of 200 px or less switch nothing.
            val heightDiff = rootViewVisibleHeight - visibleHeight
           //说明键盘弹出
            if (heightDiff>200){
                ll_edit?.visibility = View.VISIBLE
                ll_state?.visibility = View.GONE
            }
            val heightDiff2 = visibleHeight - rootViewVisibleHeight
            //说明键盘收起
            if (heightDiff2>200) {
                ll_edit?.visibility = View.GONE
                ll_state?.visibility = View.VISIBLE
                // On keyboard close the preview mirrors the draft and falls back to the prompt
                // text when the draft is empty, so hiding the keyboard keeps what was typed.
                val content = edt_comment?.text.toString()
                if (content.isEmpty()){
                    tv_comment?.text = "聊聊你学习后的想法吧"
                }else{
                    tv_comment?.text = content
                }
            }
            // Stored after both checks so the next pass compares against this frame.
            rootViewVisibleHeight = visibleHeight
        }
        tv_comment?.setOnClickListener {
            showEditText()
        }
        iv_task?.setOnClickListener {
            if (::onTaskClick.isInitialized) onTaskClick.invoke()
        }
        iv_task_edit?.setOnClickListener {
            if (::onTaskClick.isInitialized) onTaskClick.invoke()
        }
        tv_publish?.setOnClickListener {
            publish()
        }
        tv_publish_edit?.setOnClickListener {
            publish()
        }
    }

    /**
     * The content is checked only for emptiness, so whitespace-only text is still sent. Hiding the
     * keyboard after the request starts makes the layout listener collapse back to the preview row
     * while the request is in flight.
     */
    private fun publish() {
        val content = edt_comment?.text.toString()
        if (content.isEmpty()){
            "评论内容不能为空".toast(requireContext())
            return
        }
        publishComment(content)
        edt_comment?.let { hideSoftInput(this, it) }
    }

    override fun initData() {
    }

    /**
     * Switches to edit mode directly instead of waiting for the listener, then requests the
     * keyboard. The listener's later keyboard-open pass sets the same visibility again.
     */
    private fun showEditText() {
        ll_edit?.visibility = View.VISIBLE
        ll_state?.visibility = View.GONE
        edt_comment?.hint = "聊聊你学习后的想法吧"
        edt_comment?.let { showSoftInput(this, it) }
    }

    private fun publishComment(content: String) {
        // loading is paired with dismiss in both observer callbacks, so the indicator closes
        // whether the request succeeds or fails.
        loading("发表中...")
        // A null courseId or null user fields are sent as empty strings and do not stop the
        // request; comment_type is always "0" here.
        val commentBean = CommentRequestBean(
            course_id = courseId?:"",
            user_id = Global.user_id?:"",
            user_name = Global.username?:"",
            content = content,
            comment_type = "0"
        )
        NetworkApi.getRetrofit(ApiService::class.java).comment(commentBean).compose(NetworkApi.instance.applySchedulers(this,object :
            BaseObserver<BaseResponse<String>>(){
            override fun onSuccess(response: BaseResponse<String>) {
                dismiss()
                "发表成功".toast(requireContext())
                // On success the draft and the preview are reset so the next comment starts empty,
                // and then the host is told true.
                edt_comment?.setText("")
                tv_comment?.text = "聊聊你学习后的想法吧"
                if (::onPublishResult.isInitialized) onPublishResult.invoke(true)
            }

            override fun onFailure(e: Throwable) {
                dismiss()
                "发表失败".toast(requireContext())
                // On failure the draft is kept and mirrored back into the preview so the user can
                // retry, and the host is told false.
                tv_comment?.text = edt_comment?.text
                if (::onPublishResult.isInitialized) onPublishResult.invoke(false)
            }
        }))
    }
}
