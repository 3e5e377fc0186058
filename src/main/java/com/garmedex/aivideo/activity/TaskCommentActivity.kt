/*
 * Lets the user write a comment on a course, attach up to nine pictures and post it. Picked images
 * are uploaded inside a MainScope coroutine on the IO dispatcher. Only the remote URLs that come
 * back are added to mPicList, which is the same list the grid adapter shows. checkInput runs after
 * text edits, picture deletions and uploads, so the send button is enabled only while there is
 * trimmed text and at least one picture. publishComment posts those URLs with the course id from
 * the "ID" extra and reports the result through reloadLiveData, closing the screen only on
 * success.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.OnSelectPicClickListener
import com.garmedex.aivideo.adapter.SelectPicAdapter
import com.garmedex.aivideo.bean.CommentRequestBean
import com.garmedex.aivideo.bean.PicSelectInfo
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.BaseSpaceItemDecoration
import com.garmedex.aivideo.util.FileUtils
import com.garmedex.aivideo.view.imagepicker.CameraCutImage
import com.garmedex.aivideo.view.imagepicker.bean.ImageItem
import com.garmedex.common.global.Global
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskCommentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var cancel: TextView
    private lateinit var send: TextView
    private lateinit var recycleView: RecyclerView
    private lateinit var et_input: EditText
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call on
     * mAdapter.
     */
    private val mPicList by lazy { ArrayList<PicSelectInfo>() }
    private val mAdapter by lazy { SelectPicAdapter(mPicList) }
    private var mTextInput: String? = null
    private var courseId: String? = null
    /**
     * Its coroutines resume on the main thread, so upload results can update views directly; it is
     * cancelled in onDestroy.
     */
    private val uploadScope = MainScope()

    companion object {
        // Shared through the companion object: set to true after a comment posts and to false
        // after posting fails.
        val reloadLiveData = MutableLiveData<Boolean>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_task_comment)
        cancel = findViewById(R.id.cancel)
        send = findViewById(R.id.send)
        recycleView = findViewById(R.id.recycleView)
        et_input = findViewById(R.id.et_input)

        // May be null; publishComment then sends an empty string as the course id.
        courseId = intent.getStringExtra("ID")
        initView()

    }

    private fun initView() {
        cancel.setOnClickListener(this)
        send.setOnClickListener(this)

        recycleView.apply {
            layoutManager = GridLayoutManager(this@TaskCommentActivity, 3)
            addItemDecoration(BaseSpaceItemDecoration(3, 8))
            adapter = mAdapter
        }

        mAdapter.listener = object : OnSelectPicClickListener {
            override fun onAddPic() {
                // The picker limit is whatever is left of nine, so with 4 pictures attached at
                // most 5 more can be picked.
                CameraCutImage.getInstances().selectMoreImage(
                    this@TaskCommentActivity,
                    9 - mPicList.size
                ) { source ->
                    requestOss(source)
                }
            }

            // Re-check the send button, since removing the last picture must disable it again.
            override fun onDeletePic() {
                checkInput()
            }

            override fun onDisplayLargePic(position: Int) {

            }
        }
        et_input.isSingleLine = false
        et_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cancel -> {
                finish()
            }

            R.id.send -> {
                publish()
            }
        }
    }

    /**
     * 发布评论
     */
    private fun publish() {
        val content = et_input.text.toString()
        if (content.isEmpty()) {
            "评论内容不能为空".toast(this)
            return
        }
        if (mPicList.size == 0) {
            "至少上传一张图片".toast(this)
            return
        }
        publishComment(content)
    }

    private fun checkInput() {
        mTextInput = et_input.text.toString().trim()
        // Starts enabled, then either missing condition turns it off; e.g. text "  hi " with no
        // pictures leaves it disabled.
        send.isEnabled = true
        if (mTextInput.isNullOrEmpty()) {
            send.isEnabled = false
        }
        if (mPicList.size == 0) {
            send.isEnabled = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes camera and gallery results on to the picker so its selectMoreImage callback can
        // fire and start requestOss.
        CameraCutImage.getInstances().onCameraResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelling first stops a pending upload coroutine from resuming and touching this
        // activity's views after it is gone.
        uploadScope.cancel()
        super.onDestroy()
    }

    private fun requestOss(source: MutableList<ImageItem>) {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        uploadScope.launch {
            loading("上传中...")

            //将本地地址转成远端图片地址
            val list = withContext(Dispatchers.IO) {
                val picInfoList = ArrayList<PicSelectInfo>()
                source.forEach { item ->
                    val url = async { FileUtils.uploadImage(Utils.uri2File(item.uri).absolutePath) }.await()
                    if (!TextUtils.isEmpty(url)) {
                        picInfoList.add(
                            PicSelectInfo(
                                imagePath = url,
                                imageUriString = item.uri.toString()
                            )
                        )
                    }
                }
                picInfoList
            }

            dismiss()
            // New pictures are appended after those already shown; e.g. 2 existing plus 3 uploaded
            // gives 5.
            mPicList.addAll(list)
            mAdapter.notifyDataSetChanged()
            checkInput()
            // The toast shows only when every picked image failed to upload; if only some fail,
            // they are dropped without a message.
            if (list.isEmpty()) {
                "上传失败".toast(this@TaskCommentActivity)
            }
        }
    }


    private fun publishComment(content: String) {
        loading("发表中...")
        val commentRequestBean = CommentRequestBean(
            courseId ?: "",
            Global.user_id ?: "",
            Global.username ?: "",
            content = content,
            comment_type = "1",
        )
        val list = ArrayList<String>()
        // Only non-null remote paths are sent; the local URI strings kept in each item are not
        // part of the request.
        mPicList.forEach { item ->
            item.imagePath?.let { list.add(it) }
        }
        commentRequestBean.image_urls = list
        NetworkApi.getRetrofit(ApiService::class.java).comment(commentRequestBean)
            .compose(
                NetworkApi.instance
                    .applySchedulers(this@TaskCommentActivity, object :
                        BaseObserver<BaseResponse<String>>() {
                        override fun onSuccess(response: BaseResponse<String>) {
                            dismiss()
                            "发表成功".toast(this@TaskCommentActivity)
                            // Callers that observe this value can reload their comment list before
                            // this screen closes.
                            reloadLiveData.value = true
                            finish()
                        }

                        override fun onFailure(e: Throwable) {
                            dismiss()
                            "发表失败".toast(this@TaskCommentActivity)
                            // The screen stays open after a failure, so the text and pictures are
                            // still there to send again.
                            reloadLiveData.value = false
                        }
                    }
                    )
            )
    }
}
