package com.pelnedex.business.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Plain form of the dubbing screen: it takes the clip to dub (AudioReplaceParams) and, on save,
 * returns an AudioReplaceInfo with the clip and its recorded pieces (request 136).
 */
class AudioReplaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<AudioReplaceParams>(PARAMS)
        if (params == null) {
            finish()
            return
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = params.cutVideoInfoBean.path })
        root.addView(Button(this).apply {
            text = "保存"
            setOnClickListener {
                val info = AudioReplaceInfo(params.cutVideoInfoBean, params.cutVideoInfoBean.path, params.audioClipList)
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, info))
                finish()
            }
        })
        setContentView(root)
    }

    fun showToast(text: String, isLong: Boolean = false) {
        Toast.makeText(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PARAMS = "cut_audio_replace_params"
        const val RESULT = "cut_audio_replace_extras"
        const val REQUEST_CODE = 136

        fun launch(activity: Activity, params: AudioReplaceParams) {
            val intent = Intent(activity, AudioReplaceActivity::class.java)
            intent.putExtra(PARAMS, params)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
