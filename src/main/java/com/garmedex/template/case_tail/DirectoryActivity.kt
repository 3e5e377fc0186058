/*
 * Shows the name of each entry in the repository's tail directory as newline-separated text in one
 * TextView.
 */
package com.garmedex.template.case_tail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garmedex.template.R

import java.io.File

class DirectoryActivity : AppCompatActivity() {

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, DirectoryActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * This is a separate repository instance from the one held by CaseTailEditViewModel.
     */
    val repository by lazy {
        CaseTailEditRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_directory)
        val file = File(repository.tailDirectoryPath)
        val txt = StringBuilder()
        // listFiles returns null when the path is not a readable directory, which leaves the text
        // empty, and entry order is whatever the file system returns.
        file.listFiles()?.forEach {
            if (txt.isNotBlank()) {
                txt.append("\n")
            }
            txt.append(it.name)
        }
        val textView = findViewById<TextView>(R.id.file_list)
        textView.text = txt
    }
}
