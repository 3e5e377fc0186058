package com.garmedex.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A media-platform account bound to the user (origin "1" Douyin, "2" Kuaishou, "3" Dongchedi) with
 * the state of its three authorisations: open platform (openStatus), service platform
 * (serviceStatus) and the advanced "P6" one (advanceStatus). A status of 1 means authorised,
 * 2 being authorised, 3 expired; anything else not authorised.
 */
@Parcelize
data class AuthBean(
    val authorId: String?,
    val avatar: String?,
    val code: String?,
    val ctime: String?,
    val validity: String?,
    val isBusiness: Boolean?,
    val mainAccount: String?,
    val nickname: String?,
    val openId: String?,
    val reviewFailReason: String?,
    val openStateMessage: String?,
    val openStatus: Int?,
    val mctStatus: Int?,
    val toutiaoStatus: Int?,
    val origin: String?,
    val serviceStateMessage: String?,
    val serviceStatus: Int?,
    val isDyApp: Boolean?,
    val advanceMessage: String?,
    val advanceStatus: Int?,
    val isAuthentication: Boolean?,
    val isShowUpgrade: Boolean? = null,
    val p6OauthType: Int? = null,
    val hasAdvance: Boolean? = null,
    val hasClue: Boolean? = null,
    val clueStatus: Int? = null
) : Parcelable {
    interface StatusCallBack {
        fun authoring() {}
        fun isAuthor() {}
        fun noAuthor() {}
        fun authorInvalid() {}
    }

    interface PlatformCallBack {
        fun douyin() {}
        fun kuaishou() {}
        fun dongchedi() {}
        fun other() {}
    }

    val isDouyin: Boolean get() = origin == ORIGIN_DOUYIN
    val isKuaishou: Boolean get() = origin == ORIGIN_KUAISHOU
    val isDongchedi: Boolean get() = origin == ORIGIN_DONGCHEDI

    /** Only Douyin accounts the server allows can take the advanced (P6) authorisation. */
    fun hasAdvancePermission(): Boolean = isDouyin && hasAdvance != false

    fun hasDouyinOpenPlatformAuthor(): Boolean = isDouyin && openStatus == STATUS_AUTHOR

    fun checkPlatform(callBack: PlatformCallBack) = checkPlatform(callBack, origin)

    fun isOpenPlatformAuthor(callBack: StatusCallBack) = dispatch(openStatus, callBack)

    fun isServerPlatformAuthor(callBack: StatusCallBack) = dispatch(serviceStatus, callBack)

    fun p6PlatformAuthor(callBack: StatusCallBack) = dispatch(advanceStatus, callBack)

    /** The clue platform (P9): Douyin accounts the server grants it to. */
    fun hasP9Permission(): Boolean = isDouyin && hasClue == true

    fun p9PlatformAuthor(callBack: StatusCallBack) = dispatch(clueStatus, callBack)

    companion object {
        const val ORIGIN_DOUYIN = "1"
        const val ORIGIN_KUAISHOU = "2"
        const val ORIGIN_DONGCHEDI = "3"
        const val STATUS_AUTHOR = 1
        const val STATUS_AUTHORING = 2
        const val STATUS_INVALID = 3

        fun checkPlatform(callBack: PlatformCallBack, origin: String?) {
            when (origin) {
                ORIGIN_DOUYIN -> callBack.douyin()
                ORIGIN_KUAISHOU -> callBack.kuaishou()
                ORIGIN_DONGCHEDI -> callBack.dongchedi()
                else -> callBack.other()
            }
        }

        private fun dispatch(status: Int?, callBack: StatusCallBack) {
            when (status) {
                STATUS_AUTHOR -> callBack.isAuthor()
                STATUS_AUTHORING -> callBack.authoring()
                STATUS_INVALID -> callBack.authorInvalid()
                else -> callBack.noAuthor()
            }
        }
    }
}
