/*
 * Converts integer and float sizes to pixels with the system display density, turns a string into
 * its uppercase hex MD5, and adds a click listener that disables the view until delayMillis has
 * passed.
 */
package lanrorex.fhl_library.camera_cv.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import java.security.MessageDigest

/**
 * Truncates toward zero, so at density 2.625, 10.dp is 26.25 and becomes 26.
 */
val Int.dp: Int
    get() =( this* Resources.getSystem().displayMetrics.density).toInt()

val Int.fdp: Float
    get() =  this* Resources.getSystem().displayMetrics.density

val Float.dp: Float
    get() =this* Resources.getSystem().displayMetrics.density

val Float.sp: Float
    get() =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,this, Resources.getSystem().displayMetrics)
/**
 * 扩展String，返回md5
 */
fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(toByteArray())
    return result.hex()
}

/**
 * 扩展ByteArray，返回大写十六进制字符串
 */
fun ByteArray.hex(): String {
    // Each byte becomes two uppercase hex digits, so a 16-byte MD5 digest gives 32 characters.
    return joinToString(separator = "") { "%02X".format(it) }
}
/**
 * 给 View 添加单击事件  表达式形式，点击后在 delayMillis 内不可再次点击
 */
inline fun View.setOnSingleClickListener(crossinline onClick: (View) -> Unit, delayMillis: Long = 300L) {
    setOnClickListener {
        this.isClickable = false
        onClick(this)
        this.postDelayed({
            this.isClickable = true
        }, delayMillis)
    }
}
