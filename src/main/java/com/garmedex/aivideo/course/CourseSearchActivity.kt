/*
 * Opens the course search screen by placing a new CourseSearchFragment in the activity's fragment
 * container. It also closes the soft keyboard when a touch starts outside the focused text field.
 * Every touch is first checked in dispatchTouchEvent and is then passed on as usual, so the tap
 * still reaches its target.
 */
package com.garmedex.aivideo.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.garmedex.aivideo.R
import com.garmedex.common.utils.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseSearchActivity : Hilt_CourseSearchActivity(R.layout.activity_template_search) {

    override fun onEvent() {

    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CourseSearchActivity::class.java
                )
            )
        }
    }

    /**
     * create activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        resetImmersionBar(R.color.color_171722, false)
        // Replace rather than add, so a repeated call leaves a single search fragment in the
        // container.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            CourseSearchFragment.newInstance()
        ).commit()
    }

    /**
     * 点击Edittext外关闭键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //点击的是输入框区域，保留点击EditText的事件
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            // The check runs only on ACTION_DOWN, so a drag that starts inside the field and ends
            // outside it does not close the keyboard.
            if (ev != null && v != null && v.isHideKeyboard(ev)) {
                KeyboardUtil.closeKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private fun View?.isHideKeyboard(event: MotionEvent): Boolean {
        // Only an AppCompatEditText can trigger hiding. Any other focused view, or none, returns
        // false and leaves the keyboard as it is.
        if (this != null && this is AppCompatEditText) {
            val l = intArrayOf(0, 0)
            getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + height
            val right: Int = left + width
            // Edges count as outside. With left 20 and width 300, right is 320, so a touch at x
            // 320 hides the keyboard while a touch at x 319 keeps it open.
            return (event.x <= left || event.x >= right || event.y <= top || event.y >= bottom)
        }
        return false
    }
}
