/*
 * Shows the template search screen. It sets the status bar colour and puts a new
 * TemplateSearchFragment into R.id.fragment. It also closes the soft keyboard when a touch starts
 * outside the focused AppCompatEditText. Other screens open it through launch.
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.TemplateSearchFragment
import com.garmedex.common.utils.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

/**
 *  模板搜索界面
 */
@AndroidEntryPoint
class TemplateSearchActivity : Hilt_TemplateSearchActivity(R.layout.activity_template_search){


    /**
     * Left empty because this screen has no events of its own to set up; the base class requires
     * the override.
     */
    override fun onEvent() {     }

    companion object {
        fun launch(context: Context){
            val intent = Intent(context, TemplateSearchActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    private fun initView() {
        //修改头部颜色
        resetImmersionBar(R.color.color_171722, false)
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            TemplateSearchFragment.newInstance()
        ).commit()
    }

    /**
     * 点击空白隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 点击时隐藏键盘
        if (ev?.action == MotionEvent.ACTION_DOWN){
            // Only the start of a touch is checked, and the event is still passed on, so the
            // touched view gets the tap as well.
            val view = currentFocus
            if (ev != null && view != null && isHideKeyboard(view, ev)){
                KeyboardUtil.closeKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(ev)

    }

    /**
     * 判断点击是否在edittext外
     */
    private fun isHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only an AppCompatEditText with focus can close the keyboard; any other focused view
        // returns false.
        if(v is AppCompatEditText ){
            val prentView = intArrayOf(0, 0)
            v.getLocationInWindow(prentView)
            val left = prentView[0]
            val top = prentView[1]
            val bottom = prentView[1] + v.height
            val right = prentView[0] + v.width

            // Edges are excluded: for a field at (20,100) sized 300x50, a tap at (50,120) is
            // inside and returns false, while a tap at (50,200) returns true.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
