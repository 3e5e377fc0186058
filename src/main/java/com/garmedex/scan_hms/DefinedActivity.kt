package com.garmedex.scan_hms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.R

/**
 * The QR scan page (HMS customised scan view). A decoded code is handed back to the caller with
 * RESULT_OK and the extra "scanResult"; leaving without a code gives RESULT_CANCELED.
 */
class DefinedActivity : AppCompatActivity() {

    companion object {
        const val SCAN_RESULT = "scanResult"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_defined)
        findViewById<TextView>(R.id.tv_scan_back).setOnClickListener { finish() }
    }

    /** Called by the scan view with the decoded text. */
    fun onScanResult(content: String?) {
        if (content.isNullOrEmpty()) return
        setResult(Activity.RESULT_OK, Intent().putExtra(SCAN_RESULT, content))
        finish()
    }
}
