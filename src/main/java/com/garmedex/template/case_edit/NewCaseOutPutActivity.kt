package com.garmedex.template.case_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R

/**
 * The case editor's output page once the case is composed: names the product (or the module when
 * no publish data came) and closes on its button.
 */
class NewCaseOutPutActivity : AppCompatActivity() {

    companion object {
        private const val MODULE_ID = "moduleId"
        private const val PUBLISH_DATA = "publishData"

        fun start(context: Context, moduleId: String, publishData: MyVideo.PublishData?) {
            val intent = Intent(context, NewCaseOutPutActivity::class.java)
            intent.putExtra(MODULE_ID, moduleId)
            intent.putExtra(PUBLISH_DATA, publishData)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_case_output)
        val publishData = intent.getParcelableExtra<MyVideo.PublishData>(PUBLISH_DATA)
        findViewById<TextView>(R.id.tv_output_name).text =
            publishData?.product_name ?: intent.getStringExtra(MODULE_ID).orEmpty()
        findViewById<TextView>(R.id.tv_output_done).setOnClickListener { finish() }
    }
}
