/*
 * Caches the signed-in user's id, UserBean and authorization token, filling each from Global the
 * first time it is read. logout-style cleanup in clearLoginInfo clears all of them together. It
 * also turns a user's authority entries into a path-to-flag map for AuthorityManager and a JSON
 * string, and flattens the nested authority tree into a set of paths. Once a cached field is
 * non-null it is returned as is. The cache therefore sees changes in Global again only after
 * isLogin reloads it or clearLoginInfo resets it.
 */
package com.garmedex.user.utils

import android.content.Context
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.galrarel.network.constants.Constants
import org.json.JSONObject

object LoginManager {

    private var userId: String? = null

    private var userBean: UserBean? = null

    private var authorization: String? = null


    /**
     * The user counts as logged in only when both the token and the user bean are non-null. The
     * call also writes both values into the cache.
     */
    fun isLogin(context: Context): Boolean {
        val userBean = getUserBean(context)
        val auth = Global.authorizationToken

        this.userBean = userBean
        this.authorization = auth

        return auth != null && userBean != null
    }

    fun getUserBean(context: Context? = null): UserBean? {
        if (userBean == null) {
            userBean = Global.userBean
        }

        return userBean
    }

    /**
     * userId is cached only after a non-null read; while Global has no user, each call reads
     * Global again.
     */
    fun getUserId(context: Context): String? {
        if (userId == null) {
            userId = Global.userBean?.userId
        }
        return userId
    }

    /**
     * 获取登录token
     * @param context Context
     * @return String?
     */
    fun getAuthorization(context: Context? = null): String? {
        if (authorization == null) {
            authorization = Global.authorizationToken
        }
        return authorization
    }

    /**
     * Deal with API response authority about view content
     * @param userBean UserBean
     * @return String
     */
    fun getAuthority(userBean: UserBean): String {
        // Entries with an empty path or a null select are skipped. For a repeated path, the last
        // value wins in both the map and the JSON. For example, "/a" true followed by "/a" false
        // gives {"/a":false}.
        val authorityAll = userBean.authorityAll
        val authorityAllMap = HashMap<String, Boolean>()
        val authorityAllObject = JSONObject()
        if (authorityAll != null) {
            for (authority in authorityAll) {
                val path = authority.path
                val select = authority.select// 是否有权限
                if (!path.isNullOrEmpty() && select != null) {
                    authorityAllMap[path] = select
                    authorityAllObject.put(path, select)
                }
            }
        }
        // Replaces AuthorityManager's whole map on each call; it becomes an empty map when
        // authorityAll is null.
        AuthorityManager.authority = authorityAllMap
        return authorityAllObject.toString()
    }

    fun getAuthorityList(userBean: UserBean): Set<String?> {
        val authorityPathSet = HashSet<String?>()
        // A null or empty authority list yields an empty set.
        userBean.authority?.let {
            if (it.isNotEmpty()) {
                recursion(it, authorityPathSet)
            }
        }
        return authorityPathSet
    }

    private fun recursion(authority: ArrayList<UserBean.Authority>, authorityPathSet: HashSet<String?>) {
        authority.forEach {
            val path = it.path
            // Paths from every level go into one set, so duplicates collapse, and a null path is
            // kept as a null element.
            authorityPathSet.add(path)
            val children = it.children
            if (!children.isNullOrEmpty()) {
                recursion(children, authorityPathSet)
            }
        }
    }

    /**
     * 判断用户是否新用户
     * @return Boolean?
     */
    fun isNewUser(): Boolean? {
        val userBean = Global.userBean
        return userBean?.isNewUser
    }

    fun clearLoginInfo(context: Context) {

        // Both the global state and this object's cache must be cleared; otherwise the getters
        // would keep returning the old user and token.
        resetAuthorization()

        clearUserBean(context)

        resetThisMemory()
    }

    private fun resetThisMemory() {
        userId = null
        userBean = null
        authorization = null
    }

    private fun resetAuthorization() {
        // The token is held in two places, and both are cleared here.
        Constants.authorization = null
        Global.authorizationToken = null
    }

    private fun clearUserBean(context: Context) {
        Global.userBean = null
    }

}
