/*
 * Holds login session data for the whole process in an MMKV store: the token, the logged-in user
 * as Gson JSON, and the chosen environment. Every setter writes through to storage. The getters
 * reread storage when their cached field is null, and the token and user getters also reread
 * whenever the process name differs from the package name, so other processes see fresh values.
 * The read-only accessors derive from the user and yield null without one.
 */
package com.garmedex.common.global

import android.util.Log
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.UserBean
import com.garmedex.network.MMKVUtils
import com.google.gson.Gson

object Global {
    var application: CommonApplication? = null
    const val licensePath = "assets:/9925-352-6464b4529caab8987e7151c76861009a.lic"
    var authorizationToken: String? = null
        get() {
            // Reload from storage when unset or when running outside the main process
            if (field == null || CommonApplication.instance.packageName != CommonApplication.instance.getProcessName(
                    CommonApplication.instance
                )
            ) {
                // Assigning field directly skips the setter, so reading never writes back to
                // storage.
                field = MMKVUtils.getAuthorization().decodeString("AUTHORIZATION")
            }
            return field
        }
        set(value) {
            // Null removes the key rather than storing a value, so the next read returns null.
            if (value == null) MMKVUtils.getAuthorization().remove("AUTHORIZATION") else MMKVUtils.getAuthorization().encode(
                "AUTHORIZATION",
                value
            )
            field = value
        }

    var userBean: UserBean? = null
        set(value) {
            if (value == null) MMKVUtils.getAuthorization().remove("ConstantsUSER") else MMKVUtils.getAuthorization().encode(
                "ConstantsUSER",
                Gson().toJson(value)
            )
            field = value
        }
        get() {
            // Reload from storage when unset or when running outside the main process
            if (field == null || CommonApplication.instance.packageName != CommonApplication.instance.getProcessName(
                    CommonApplication.instance
                )
            ) {
                // Parse errors are caught and logged, and field keeps its previous value.
                try {
                    field = Gson().fromJson(
                        MMKVUtils.getAuthorization().decodeString("ConstantsUSER"),
                        UserBean::class.java
                    )
                } catch (e: Exception) {
                    Log.e("xx","解析UserBean报错===${e.localizedMessage}")
                }
            }
            return field
        }
    var ENVIRONMENT: String? = null
        get() {
            if (field == null) {
                field = MMKVUtils.getAuthorization().decodeString("ENVIRONMENT")
            }
            if (field == null) {
                // This fallback is cached only in memory; storage stays empty until the setter
                // runs.
                field = "fat_1"
            }
            return field
        }
        set(value) {
            MMKVUtils.getAuthorization().encode("ENVIRONMENT", value)
            field = value
        }

    //用户协议
    const val USER_PROTOCOL = "https://app.example/userAgreement"
    //隐私政策
    const val PRIVATE_PROTOCOL = "https://app.example/privacyPolicy"

    /**
     * Going through both setters removes the stored keys as well as the cached values.
     */
    fun clearLoginInfo() {
        authorizationToken = null
        userBean = null
    }

    val name get() = userBean?.name
    val manufacturerImage get() = userBean?.manufactorImage
    val username get() = userBean?.userName
    /**
     * Unlike its neighbours, this accessor returns an empty string instead of null when there is
     * no user.
     */
    val user_id get() = userBean?.userId ?: ""
    val brand get() = userBean?.manufactorName
    val brand_id get() = userBean?.manufactorId
    val dealer get() = userBean?.dealerName
    val dealer_id get() = userBean?.dealerId
    val area get() = userBean?.area
    val role get() = userBean?.role
    val userType get() = userBean?.userType
    val dy_author_id get() = userBean?.dyAuthorId
    val principalId get() = userBean?.principalId
    val principalName get() = userBean?.principalName

    /** The bound business Douyin account (the media account marketing works for), from the shared auth list. */
    private val businessDouyinAuthor get() = CommonApplication.sAuthList.value?.lastOrNull { it.isBusiness == true && it.isDouyin }
    /**
     * When several entries match, the last one wins. All three accessors return null when the list
     * is unset or has no match.
     */
    fun getPublicAuthorId() = businessDouyinAuthor?.authorId
    fun getAuthorAvatar() = businessDouyinAuthor?.avatar
    fun getAuthorName() = businessDouyinAuthor?.nickname

    var dyCode = ""

    var phoneIsSupportDaNiu = true
}
