/*
 * Shows a description and an image passed in as intent extras. `launch` stores them under "des"
 * and "imgUrl". `onCreate` inflates the layout, binds the views, sets the back action, and then
 * `setUIData` reads the extras into the views. `copy` puts a plain-text string on the system
 * clipboard.
 */
package com.garmedex.aivideo.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.R
import com.garmedex.common.widget.LanroRexToolBar
import com.galrarel.meishe.BaseActivity
import com.bumptech.glide.Glide

class GoToLiveCourseActivity : BaseActivity() {
    /**
     * These are assigned in `onCreate` before `initView` and `setUIData` use them; touching them
     * earlier throws.
     */
    private lateinit var toolbar:LanroRexToolBar
    private lateinit var tvDes:TextView
    private lateinit var ivPic:ImageView
    companion object{
        fun launch(context: FragmentActivity, des:String,imgUrl:String) {
            val intent = Intent(context, GoToLiveCourseActivity::class.java).apply {
                putExtra("des", des)
                putExtra("imgUrl", imgUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_go_to_live_course)
        toolbar = findViewById(R.id.toolbar)
        tvDes = findViewById(R.id.tvDes)
        ivPic = findViewById(R.id.ivPic)
        initView()
        setUIData()
    }

    private fun initView(){
        toolbar.setOnBackClick { finish() }
    }

    private fun setUIData(){
        // If the "des" extra is missing, the text is set to null.
        tvDes.text = intent.getStringExtra("des")
        val imgUrl = intent.getStringExtra("imgUrl")
        // `Glide.with(this)` ties the load to this activity's lifecycle.
        Glide.with(this).load(imgUrl).into(ivPic)
    }
    fun copy(data:String){
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label; only the text is stored.
        val clip = ClipData.newPlainText(null, data)
        clipboard.setPrimaryClip(clip)
    }
}
