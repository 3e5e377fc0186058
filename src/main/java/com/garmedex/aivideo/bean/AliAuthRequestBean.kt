/*
 * Carries the fields of an upload authorization request, plus a fixed client id set in the class
 * body.
 */
package com.garmedex.aivideo.bean

data class AliAuthRequestBean(
    val cateId: String,
    val fileName: String,
    val title: String,
    val templateGroupId: String,
    val extendData: String
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and componentN functions ignore
     * clientId.
     */
    val clientId = "fhl-app"

    override fun toString(): String {
        return "AliAuthRequestBean(cateId='$cateId', fileName='$fileName', title='$title', templateGroupId='$templateGroupId', extendData='$extendData', clientId='$clientId')"
    }
}
