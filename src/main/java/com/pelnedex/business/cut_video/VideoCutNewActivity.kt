package com.pelnedex.business.cut_video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * Plain form of the clip cut screen the template case editors open: it shows the given clip and
 * its trim range and, on confirm, hands the range back as a CutVideoInfoBean (request 102, extra "data").
 */
class VideoCutNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra(PATH) ?: ""
        val duration = intent.getLongExtra(DURATION, 0)
        val trimIn = if (intent.hasExtra(TRIM_IN)) intent.getLongExtra(TRIM_IN, 0) else intent.getLongExtra(START_TIME, 0)
        val trimOut = if (intent.hasExtra(TRIM_OUT)) intent.getLongExtra(TRIM_OUT, 0) else trimIn + duration
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = "$path\n$trimIn - $trimOut" })
        root.addView(Button(this).apply {
            text = "确定"
            setOnClickListener {
                val bean = CutVideoInfoBean(
                    path, trimIn, trimOut, intent.getStringExtra(AUDIO_PATH), path,
                    intent.getDoubleExtra(ORIGIN_SPEED, 1.0), if (intent.getBooleanExtra(IS_CAMERA, false)) 1 else 0
                )
                setResult(Activity.RESULT_OK, Intent().putExtra("data", bean))
                finish()
            }
        })
        setContentView(root)
    }

    companion object {
        private const val PATH = "path"
        private const val VIDEO_URL = "videoUrl"
        private const val DURATION = "duration"
        private const val IS_CAMERA = "isCamera"
        private const val COVER = "Cover"
        private const val TRIM_IN = "trimIn"
        private const val TRIM_OUT = "trimOut"
        private const val CLIP = "clip"
        private const val START_TIME = "startTime"
        private const val VIDEO_CUT_KEY = "videoCutKey"
        private const val AUDIO_PATH = "audioPath"
        private const val IS_REVERSE = "isReverse"
        private const val REVERSE_PATH = "reversePath"
        private const val ORIGIN_SPEED = "originSpeed"
        private const val ENABLE_ROTATION = "isEnableRotationTranslation"
        const val VideoCutRequestCode = 102

        fun launch(
            context: FragmentActivity, sourcesPath: String?, demoUrl: String? = null, duration: Long?,
            isCamera: Boolean, cover: String? = null, trimIn: Long? = null, trimOut: Long? = null,
            clip: Boolean = false, startTime: Long = 0, videoCutKey: String? = null, audioPath: String? = null,
            isReverse: Boolean = false, reversePath: String? = null, originSpeed: Double = 1.0,
            isEnableRotationTranslation: Boolean = true
        ) {
            val intent = Intent(context, VideoCutNewActivity::class.java)
            intent.putExtra(PATH, sourcesPath)
            intent.putExtra(VIDEO_URL, demoUrl)
            intent.putExtra(DURATION, duration ?: 0L)
            intent.putExtra(IS_CAMERA, isCamera)
            if (!cover.isNullOrEmpty()) intent.putExtra(COVER, cover)
            trimIn?.let { intent.putExtra(TRIM_IN, it) }
            trimOut?.let { intent.putExtra(TRIM_OUT, it) }
            intent.putExtra(CLIP, clip)
            intent.putExtra(START_TIME, startTime)
            intent.putExtra(VIDEO_CUT_KEY, videoCutKey)
            intent.putExtra(AUDIO_PATH, audioPath)
            intent.putExtra(IS_REVERSE, isReverse)
            intent.putExtra(REVERSE_PATH, reversePath)
            intent.putExtra(ORIGIN_SPEED, originSpeed)
            intent.putExtra(ENABLE_ROTATION, isEnableRotationTranslation)
            context.startActivityForResult(intent, VideoCutRequestCode)
        }
    }
}
