/*
 * Carries a video's author, dealer, cover and title as nullable fields; not being a data class,
 * instances compare by identity.
 */
package com.garmedex.college.bean

class MyVideoBean(
    val authorCover: String?,//头像封面
    val authorId: String?,
    val authorNickName: String?,//头像昵称
    val awemeId: String?,
    val awemePublishTime: String?,
    val channel: Int?,
    val count: Int?,
    val cover: String?,
    val dealerId: String?,
    val dealerName: String?,
    val sampleVideo: String?,
    val title: String?
)
