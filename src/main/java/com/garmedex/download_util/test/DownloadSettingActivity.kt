/*
 * A test screen that shows the private materialDownload folder, its current size, and the
 * expiration time and size limit held in FileDataBase, and lets the user change both limits.
 * onCreate fills the labels, wires the set button, then builds a text listing of the folder's
 * files. Each file whose path matches a savePath in FileDataBase's saved list also shows its use
 * count, last-use time, size and download time.
 */
package com.garmedex.download_util.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.utils.ToastUtils
import com.garmedex.download_util.R
import com.garmedex.download_util.utils.FileDataBase
import com.garmedex.download_util.utils.FileUtil
import com.sdk.common.utils.TimeUtils
import java.io.File

class DownloadSettingActivity:AppCompatActivity(){
    /**
     * Lives under filesDir, so it is private to the app; the same string feeds the size label, the
     * listing and the FileDataBase lookup.
     */
    val path by lazy{
        filesDir.path+File.separator+"materialDownload"
    }
    val url by lazy { findViewById<TextView>(R.id.url) }
    val size by lazy { findViewById<TextView>(R.id.size) }
    val realSize by lazy { findViewById<TextView>(R.id.realSize) }
    val time by lazy { findViewById<TextView>(R.id.time) }
    val setBtn by lazy { findViewById<TextView>(R.id.setBtn) }
    val fileList by lazy { findViewById<TextView>(R.id.file_list) }

    val setSize by lazy { findViewById<EditText>(R.id.setSize) }
    val setTime by lazy { findViewById<EditText>(R.id.setTime) }
    companion object{
        @JvmStatic
        fun launch(testActivity: Activity) {
            val intent = Intent(testActivity, DownloadSettingActivity::class.java)
            testActivity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_setting)

        url.text = "储存路径是:$path"
        realSize.text = "大小为${FileUtil.getFileOrFilesSize(path, 3)}mb"
        // expirationTime is kept in milliseconds and shown in seconds, so 3600000 displays as
        // 3600.0.
        time.text = "目前过期时间为（秒）：${FileDataBase.expirationTime / 1000f}"
        size.text = "目前最大储存为（mb）：${FileDataBase.maxSize}"
        setBtn.setOnClickListener {
            // Block further clicks until the button is re-enabled a second later
            setBtn.isClickable = false
            if (setSize.text.isNullOrBlank()) {
                ToastUtils.showShort("喵的没填大小")
            } else if (setTime.text.isNullOrBlank()) {
                ToastUtils.showShort("喵的没填时间")
            } else {
                try {
                    // Both fields are parsed before anything is stored, so input like "1.5"
                    // throws, reaches the catch, and leaves both settings unchanged.
                    val longsZize = setSize.text.toString().toInt()
                    val longTime = setTime.text.toString().toInt()
                    // Seconds become milliseconds as a Long: 60 gives 60000, and the 1000L avoids
                    // Int overflow for large entries.
                    FileDataBase.expirationTime = longTime * 1000L
                    FileDataBase.maxSize = longsZize
                    size.text = "目前最大储存为（mb）：$longsZize"
                    time.text = "目前过期时间为（秒）：$longTime"
                } catch (e: Exception) {
                    ToastUtils.showShort("检查格式，时间是秒数字，大小是mb数字")
                }
            }
            // Runs after every branch, including the empty-field toasts, so the button always
            // becomes clickable again.
            setBtn.postDelayed({ setBtn.isClickable = true }, 1000L)
        }
        val file = File(path)
        val listData = FileDataBase.getFileSaveListData(path)
        var mStringBuilder = StringBuilder("")
        // listFiles returns null when the folder does not exist, which leaves the listing empty.
        file.listFiles()?.forEach {
            // Adds a newline only between entries, never before the first.
            if (!mStringBuilder.isBlank()) mStringBuilder.append("\n")
            mStringBuilder.append(it.name)
            // A file with no matching record shows only its name.
            listData?.list?.forEach { it2 ->
                if (it2.savePath == it.path) {
                    mStringBuilder.append("\n")
                    mStringBuilder.append("使用次数：${it2.useTime}----最近使用时间==${TimeUtils.millis2String(it2.nearUseTime)}")
                    mStringBuilder.append("\n")
                    mStringBuilder.append("大小：${it2.size / 1024 / 1024}mb---下载时间==${TimeUtils.millis2String(it2.downloadTime)}")
                }
            }

        }
        fileList.text = mStringBuilder.toString()
    }
}
