/*
 * Pulls a password out of pasted text and hands it to one of two callbacks. A Base64 segment
 * between "**" markers is decoded and sent to decryptLongSuccess. Otherwise, a segment between "#"
 * markers that is 8 to 15 letters or digits goes to decryptShortSuccess. Any other non-blank text
 * goes to decryptLongSuccess unchanged. Null or blank input calls neither callback.
 */
package com.garmedex.aivideo.util

import android.util.Base64
import android.util.Log
import java.util.regex.Matcher
import java.util.regex.Pattern

object CopyPasswordDecryptUtils {

    val mPattern: Pattern = Pattern.compile("^[a-zA-Z0-9]{8,15}$")

    fun decryptPassword(password: String?, callback: SuccessCallback) {
        password?.let {
            if (it.isNotBlank()) {
                // If "**" appears only once, the start index passes the end index and subSequence
                // throws. The catch then lets the "#" check run, and a failed Base64 decode falls
                // through the same way.
                if (it.contains("**")){
                    try {
                        Log.e("xx", "password.indexOf(\"**\")+2==${it.indexOf("**")}")
                        Log.e("xx", "password.indexOf(\"**\")+2==${it.lastIndexOf("**")}")
                        var passwordReal = it.subSequence(it.indexOf("**")+2, it.lastIndexOf("**"))
                        Log.e("xx", "passwordReal==$passwordReal")
                        val decodeValue = String(Base64.decode(passwordReal.toString(), Base64.DEFAULT))
                        Log.e("xx", "MD5Util decodeValue==$decodeValue")
                        callback.decryptLongSuccess(decodeValue)
                        return
                    }catch (e : Exception){
                        Log.e("xx", "MD5Util e==" + e.localizedMessage)
                    }
                }
                if (it.contains("#")) {
                    try {
                        // For "x#abc12345#y" this gives "abc12345", 8 characters, which matches. A
                        // single "#" throws in the same way as above.
                        var passwordReal = it.subSequence(it.indexOf("#") + 1, it.lastIndexOf("#"))
                        val matcher: Matcher = mPattern.matcher(passwordReal)
                        if (matcher.matches()) {
                            callback.decryptShortSuccess(passwordReal.toString())
                            return
                        }
                    }catch (e : Exception){
                        Log.e("xx", "MD5Util e==" + e.localizedMessage)
                    }
                }
                // Fallback sends the whole text, markers included.
                callback.decryptLongSuccess(it)
            }
        }
    }

    interface SuccessCallback{
        fun decryptLongSuccess(value:String)
        fun decryptShortSuccess(value:String)
    }

}
