/*
 * Reports the outcome of a permission request, matched to the request code the caller supplied.
 */
package com.garmedex.common.aop.interf

interface IPermissionCallback {
    fun granted(requestCode: Int)
    fun denied(requestCode: Int)
    fun deniedForever(requestCode: Int)
}
