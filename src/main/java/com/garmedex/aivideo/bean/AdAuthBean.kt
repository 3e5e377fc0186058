/*
 * Holds one ad platform account's authorization record as a tree node that can carry child nodes,
 * and turns its numeric status into a callback. Every field defaults to null.
 */
package com.garmedex.aivideo.bean

import com.garmedex.common.bean.AuthBean
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 广告授权
 */
data class AdAuthBean(val adPlatformAccountId:String? = null,
                      val adPlatformAccountName:String? = null,
                      val advertiserId:String? = null,
                      val advertiserName:String? = null,
                      val originName:String? = null,
                      val originAvatar:String? = null,
                      val authMessage:String? = null,
                      val authStatus:Int? = null,
                      val dealerId:String? = null,
                      override val childNode: MutableList<BaseNode>? = null
) : BaseNode(){

    fun adPlatformAuthor(statusCallBack: AuthBean.StatusCallBack){
        // Only a status of exactly 1 counts as authorized; null, 0 or 2 all call noAuthor.
        if(authStatus == 1){
            statusCallBack.isAuthor()
        }else{
            statusCallBack.noAuthor()
        }
    }
}
