/*
 * Reports a video compile's start, integer progress, and success or failure.
 */
package com.sdk.meishesdk.interf

interface IVideoCompileCallback {

    fun onCompileStart()

    fun onCompileProgress(progress : Int)

    fun onCompileEnd(isSuccess : Boolean)
}
