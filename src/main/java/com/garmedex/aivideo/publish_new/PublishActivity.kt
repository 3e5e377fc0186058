package com.garmedex.aivideo.publish_new

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.utils.toast
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * Douyin publish (platform 1): the title, then the upload (when the video is not on OSS yet) and the
 * publish request through [PublishViewModel]; on success the caller gets RESULT_OK.
 */
@AndroidEntryPoint
class PublishActivity : Hilt_PublishActivity() {

    companion object {
        fun launch(
            context: Activity,
            videoPath: String?,
            coverUrl: String?,
            data: PublishParameter,
            fromSource: Int,
            from: Int,
            activityId: String?,
            requestCode: Int,
            isUnlockAndReplaceStoryboard: Boolean,
            cloudMaterialList: ArrayList<StoryboardMaterialCorBean>?
        ) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("video_path", videoPath)
            intent.putExtra("publish_data", data)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("FROM_SOURCE", fromSource)
            intent.putExtra("FROM", from)
            intent.putExtra("ACTIVITY_ID", activityId)
            intent.putExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", isUnlockAndReplaceStoryboard)
            intent.putExtra("CLOUD_MATERIAL_LIST", cloudMaterialList)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val mViewModel by lazy { ViewModelProvider(this)[PublishViewModel::class.java] }
    private var parameter: PublishParameter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish)
        parameter = intent.getParcelableExtra("publish_data")
        mViewModel.coverUrl = intent.getStringExtra("coverUrl")
        mViewModel.mFrom = intent.getIntExtra("FROM_SOURCE", 0)
        mViewModel.from = intent.getIntExtra("FROM", 0)
        mViewModel.mActivityId = intent.getStringExtra("ACTIVITY_ID")
        mViewModel.isUnlockAndReplaceStoryboard = intent.getBooleanExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", false)
        mViewModel.cloudMaterialList = intent.getParcelableArrayListExtra("CLOUD_MATERIAL_LIST")
        val edtMsg = findViewById<EditText>(R.id.edt_msg)
        edtMsg.setText(parameter?.title)
        findViewById<TextView>(R.id.tv_publish).setOnClickListener { publish(edtMsg.text.toString()) }
        mViewModel.publishStatusLiveData.observe(this) {
            when (it.first) {
                PublishViewModel.PUBLISH_STATUS_SUCCESS -> {
                    dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                PublishViewModel.PUBLISH_STATUS_FAILED -> {
                    dismiss()
                    toast((it.second as? String) ?: "发布失败", this)
                }
            }
        }
    }

    private fun publish(title: String) {
        if (title.isEmpty()) {
            toast("请输入标题", this)
            return
        }
        val p = parameter ?: return
        p.title = title
        val myVideoInfo = Gson().fromJson(PreferencesManager.get().getString(p.uuid), MyVideoInfo::class.java)
        loading("")
        if (myVideoInfo.isUploaded == 0) {
            myVideoInfo.isAutoPublish = true
            mViewModel.getOssToken("/video", myVideoInfo, p)
        } else {
            mViewModel.publishVideo(myVideoInfo.ossUrl, myVideoInfo.ossPath, p)
        }
    }
}
