/*
 * One ranking row held as nullable fields; the channel code decides which platform icon the row
 * shows.
 */
package com.garmedex.college.bean

import android.widget.ImageView
import com.garmedex.college.R

class ContestRankPageBean(
    val authorId: String?,
    val awemeId: String?,
    val authorNickName: String?,
    val awemePublishTime: String?,
    val channel: String?,
    val count: Int?,
    val cover: String?,
    val dealerId: String?,
    val dealerName: String?,
    val mtime: String?,
    val ranking: Int?,
    val roomId: String?,
    val roomStartTime: String?,
    val roomStatus: Int?,
    val sampleVideo: String?,
    val title: String?,
    var selectRank: String?,//代表所属哪个类型的榜单
    var selectChannel: String?//代表所属哪个平台
) {
    /**
     * Matches the string "1" exactly; a null channel or a value like "01" does not match.
     */
    fun isDouyin(): Boolean {
        return channel == "1"
    }

    fun isKuaiShou(): Boolean {
        return channel == "2"
    }


    //显示什么平台图标 是由channel决定滴
    fun setChannel(img: ImageView) {
        // Checks "1" first, then "2"; any other channel, including null, falls through to the
        // third icon, so every row gets some icon.
        if (isDouyin()) {
            img.setImageResource(R.mipmap.douyin_new)
        } else if(isKuaiShou()){
            img.setImageResource(R.mipmap.kuaishou_img)
        }else{
            img.setImageResource(R.mipmap.dongchedi_img)
        }
    }
}
