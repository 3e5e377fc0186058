/*
 * Shows a content assessment detail screen built entirely from intent extras: optional content
 * text, a score, a cover image, a pass flag and, for short videos, a video URL. launch writes
 * these extras under the same keys that onCreate reads back. The score text is drawn with a
 * horizontal two-colour gradient, green when passed and red otherwise. Tapping the cover opens
 * VideoOnlyPlayActivity only when isShortVideo is true.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.R
import com.garmedex.common.widget.LanroRexToolBar
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils

/**
 * @description 内容评估详情
 */
class ContentAssessActivity : BaseActivity() {

    private var toolbar: LanroRexToolBar? = null
    private var tvScore: TextView? = null
    private var ivCover: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_assess_content)
        toolbar = findViewById(R.id.toolbar)
        tvScore = findViewById(R.id.tvScore)
        ivCover = findViewById(R.id.ivCover)
        toolbar?.setOnBackClick { finish() }

        // The content text and tv2 are made visible only when a non-empty content extra is
        // present; otherwise they keep the visibility set by the layout.
        intent.getStringExtra("content")?.takeIf { it.isNotEmpty() }?.let {
            findViewById<TextView>(R.id.tv_content).apply {
                text = it
                visibility = View.VISIBLE
            }
            findViewById<View>(R.id.tv2).visibility = View.VISIBLE
        }

        // A missing score extra and the literal text "null" both display as "?".
        val scoreContent = intent.getStringExtra("score") ?: "?"
        tvScore?.text = if (scoreContent == "null") "?" else scoreContent
        GlideUtils.loadImageAllRound(intent.getStringExtra("cover") ?: "", ivCover, 8)
        // This runs after the score text is set because the gradient width depends on the text
        // length; a missing isPass counts as passed.
        setGradient(tvScore!!,intent.getBooleanExtra("isPass",true))
        if (intent.getBooleanExtra("isShortVideo",false)){
            ivCover?.setOnClickListener {
                // A missing videoUrl is passed on as an empty string under the key "URL".
                startActivity(VideoOnlyPlayActivity::class.java,"URL" to (intent.getStringExtra("videoUrl")?:""))
            }
        }
    }

    companion object {
        fun launch(
            context: FragmentActivity,
            content: String?,
            score: String?,
            cover: String?,
            isPass: Boolean,
            videoUrl:String?,
            isShortVideo:Boolean?=false
        ) {
            val intent = Intent(context, ContentAssessActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("score", score)
            intent.putExtra("cover", cover)
            intent.putExtra("isPass", isPass)
            intent.putExtra("videoUrl", videoUrl)
            // A null isShortVideo is stored without a value, so onCreate's default of false
            // applies.
            intent.putExtra("isShortVideo", isShortVideo)
            context.startActivity(intent)
        }
    }

    private fun setGradient(textView: TextView, isPass: Boolean) {
        val mStartColor: String
        val mEndColor: String
        if (isPass) {
            mStartColor = "#0ABFA8"
            mEndColor = "#00B46E"
        } else {
            mStartColor = "#FF7766"
            mEndColor = "#FF4D37"
        }

        //x轴渐变
        val mLinearGradient = LinearGradient(
            0f, 0f, textView.paint.textSize * textView.text.length, 0f,
            Color.parseColor(mStartColor), Color.parseColor(mEndColor), Shader.TileMode.CLAMP
        )
        textView.paint.shader = mLinearGradient
        textView.invalidate()
    }
}
