package com.garmedex.common.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.garmedex.common.CommonApplication

/**
 * Toasts from any thread; a new toast replaces the one showing.
 */
object ToastUtils {
    private var toast: Toast? = null
    private var gravity = -1
    private var xOffset = 0
    private var yOffset = 0
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showCustomShort(@LayoutRes layoutId: Int) = runOnMain {
        val context = CommonApplication.instance
        cancel()
        toast = Toast(context).apply {
            view = LayoutInflater.from(context).inflate(layoutId, null)
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    @JvmStatic
    fun cancel() {
        toast?.cancel()
        toast = null
    }

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        runOnMain {
            cancel()
            toast = Toast.makeText(CommonApplication.instance, text, duration).apply {
                if (gravity != -1) setGravity(gravity, xOffset, yOffset)
                show()
            }
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
