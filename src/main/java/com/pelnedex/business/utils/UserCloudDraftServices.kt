/*
 * Wraps the editor API's cloud-draft endpoints in suspend functions that report results through
 * callbacks rather than return values. Each function builds its request inside execute, collects
 * the resulting flow and branches on AftResult.Success or AftResult.Failure, logging both
 * outcomes. saveUserCloudDraft chains the others: it looks a draft up by id through
 * queryCloudDraftBeanIsExisted, then either updates it or creates it. NO_DATA_MSG is what lets it
 * tell a missing record from a failed lookup. Within this object only getCloudDraftBeanList writes
 * the shared userCloudDraftBeans list, and it passes that list to its callback.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.execute
import com.pelnedex.business.bean.newDraft.QueryCloudDraftBean
import com.pelnedex.business.bean.newDraft.RequestUserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.network.EditorApiService
import kotlinx.coroutines.flow.collect

object UserCloudDraftServices {
    private const val TAG = "UserCloudDraftOperator"
    /**
     * Within this object only getCloudDraftBeanList writes this list, and callbacks receive the
     * list itself, so its contents change whenever a new page is fetched.
     */
    val userCloudDraftBeans = mutableListOf<UserCloudDraftBean>()
    /**
     * Sentinel message meaning the server answered with an empty list; saveUserCloudDraft compares
     * against it to choose creation over failure.
     */
    const val NO_DATA_MSG = "no_datas"
    /**
     * Built on first use by EditorApiService.create and then reused by every request in this
     * object.
     */
    val api: EditorApiService by lazy {
        EditorApiService.create()
    }

    /**
     * Acts as an upsert: the status, message and progress come straight from updateUserCloudDraft
     * or saveNewUserCloudDraft, or are UPLOAD_DRAFT_FAIL with -1 when the lookup itself fails.
     */
    suspend fun saveUserCloudDraft(
        requestUserCloudDraftBean: RequestUserCloudDraftBean,
        callback: (UserDraftOperationStatus, String?, Int) -> Unit
    ) {
        // With a null draftFileId no request is made and callback is never invoked.
        requestUserCloudDraftBean.draftFileId?.let { draftFileId ->
            queryCloudDraftBeanIsExisted(draftFileId) { userCloudDraftBean, message ->
                if (userCloudDraftBean != null) {
                    Log.i(TAG, "saveUserCloudDraft: updateUserCloudDraft")
                    updateUserCloudDraft(requestUserCloudDraftBean) { status, message, progress ->
                        callback(status, message, progress)
                    }
                } else {
                    // Only NO_DATA_MSG, meaning the server returned an empty list, leads to
                    // creation. An error message, or the empty string from a null body or a
                    // failure without a message, takes the failure branch instead; a timeout
                    // message, for example, ends up inside the failure text.
                    if (message == NO_DATA_MSG) {
                        Log.i(TAG, "saveUserCloudDraft: saveNewUserCloudDraft")
                        saveNewUserCloudDraft(requestUserCloudDraftBean) { status, message, progress ->
                            callback(status, message, progress)
                        }
                    } else {
                        callback(
                            UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                            "同步信息到云端失败，原因是$message",
                            -1
                        )
                    }
                }
            }
        }

    }

    /**
     * Looks up one draft by id. It gives the first returned element with an empty message, or null
     * with NO_DATA_MSG when the list is empty; a failure passes the throwable's message.
     */
    suspend fun queryCloudDraftBeanBySingleDraftId(
        id: String,
        callback: (UserCloudDraftBean?, String) -> Unit
    ) {
        val networkResult = execute {
            // The single id is wrapped in a list because the endpoint takes a list of ids, read
            // back here through QueryCloudDraftBean's idList.
            val draftIds = arrayListOf<String>()
            draftIds.add(id)
            val queryUserCloudDraftBean = QueryCloudDraftBean(draftIds)
            api.getUserCloudDraftDetailByDraftIds(queryUserCloudDraftBean.idList)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result = it.value
                    Log.d(TAG, "queryCloudDraftBeanListByDraftIds success, result is $result")
                    result?.run {
                        if (size > 0) {
                            callback(result[0], "")
                        } else {
                            callback(null, NO_DATA_MSG)
                        }
                    }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "queryCloudDraftBeanListByDraftIds:  failed ${it.throwable?.message}")

                    it.throwable?.message?.let {
                        callback(null, it)
                    }
                }

            }
        }
    }

    /**
     * Runs the same lookup as queryCloudDraftBeanBySingleDraftId, but its callback is suspend.
     * That lets saveUserCloudDraft call the suspend update and save functions from inside it, and
     * every emitted result reaches the callback.
     */
    private suspend fun queryCloudDraftBeanIsExisted(
        id: String,
        callback: suspend (UserCloudDraftBean?, String) -> Unit
    ) {
        val networkResult = execute {
            val draftIds = arrayListOf<String>()
            draftIds.add(id)
            val queryUserCloudDraftBean = QueryCloudDraftBean(draftIds)
            api.getUserCloudDraftDetailByDraftIds(queryUserCloudDraftBean.idList)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result = it.value
                    Log.d(TAG, "queryCloudDraftBeanListByDraftIds success, result is $result")
                    // A null body reports an empty message, which counts as a failed lookup, empty
                    // means NO_DATA_MSG, otherwise the first element.
                    result?.run {
                        if (size > 0) {
                            callback(result[0], "")
                        } else {
                            callback(null, NO_DATA_MSG)
                        }
                    } ?: callback(null, "")
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "queryCloudDraftBeanListByDraftIds:  failed ${it.throwable?.message}")

                    // A failure without a message is reported as the empty string, which
                    // saveUserCloudDraft treats as an error rather than as no data.
                    it.throwable?.message?.let {
                        callback(null, it)
                    } ?: callback(null, "")
                }

            }
        }
    }

    /**
     * Searches the drafts by keyword, by default the first page of up to 300 entries; on success
     * only the page's list is passed on, with the fixed message "success".
     */
    suspend fun getUserDraftListForOmByKeyword(
        keyword: String,
        page: Int = 1,
        size: Int = 300,
        callback: (List<UserCloudDraftBean>?, String) -> Unit
    ) {
        val networkResult = execute {
            api.getUserDraftListForOmByKeyWord(keyword,page, size)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: CommonPageBean<UserCloudDraftBean>? = it.value
                    result?.list?.let { userCloudDraftBeans ->
                        callback(userCloudDraftBeans, "success")
                    }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "getUserDraftListForOm:  failed ${it.throwable?.message}")

                    it.throwable?.message?.let {
                        callback(null, it)
                    }
                }

            }
        }
    }

    /**
     * Same as getUserDraftListForOmByKeyword but without a keyword filter, using the same defaults
     * of page 1 and size 300.
     */
    suspend fun getUserDraftListForOm(
        page: Int = 1,
        size: Int = 300,
        callback: (List<UserCloudDraftBean>?, String) -> Unit
    ) {
        val networkResult = execute {
            api.getUserDraftListForOm(page, size)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: CommonPageBean<UserCloudDraftBean>? = it.value
                    result?.list?.let { userCloudDraftBeans ->
                        callback(userCloudDraftBeans, "success")
                    }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "getUserDraftListForOm:  failed ${it.throwable?.message}")

                    it.throwable?.message?.let {
                        callback(null, it)
                    }
                }

            }
        }
    }

    /**
     * A null body and any failure both yield false, so false covers both a negative answer and an
     * error.
     */
    suspend fun checkoutIsSuperAccount(
        callback: (Boolean) -> Unit
    ) {
        val networkResult = execute {
            api.checkoutIsSuperAccount()
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: Boolean? = it.value
                    Log.d(TAG, "checkoutIsSuperAccount success, result is $result")
                    result?.let {
                        callback(it)
                    } ?:kotlin.run { callback(false) }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "checkoutIsSuperAccount:  failed ${it.throwable?.message}")

                    callback(false)
                }

            }
        }
    }

    /**
     * Success maps to UPLOAD_DRAFT_SUCCESS with progress 100, whatever string the server returns.
     * Failure maps to UPLOAD_DRAFT_FAIL with progress -1 and the throwable's message, which may be
     * null.
     */
    suspend fun updateUserCloudDraft(
        requestUserCloudDraftBean: RequestUserCloudDraftBean,
        callback: (UserDraftOperationStatus, String?, Int) -> Unit
    ) {
        val networkResult = execute {
            api.updateUserCloudDraft(requestUserCloudDraftBean)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: String? = it.value
                    Log.d(TAG, "updateUserCloudDraft success, result is $result")
                    callback(
                        UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS,
                        "updateUserCloudDraft success",
                        100
                    )
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "updateUserCloudDraft:  failed ${it.throwable?.message}")

                    callback(
                        UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                        it.throwable?.message,
                        -1
                    )
                }

            }
        }
    }

    /**
     * Mirrors updateUserCloudDraft but calls the create endpoint; saveUserCloudDraft picks this
     * one only after the lookup returned NO_DATA_MSG.
     */
    suspend fun saveNewUserCloudDraft(
        requestUserCloudDraftBean: RequestUserCloudDraftBean,
        callback: (UserDraftOperationStatus, String?, Int) -> Unit
    ) {
        val networkResult = execute {
            api.saveNewUserCloudDraft(requestUserCloudDraftBean)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: String? = it.value
                    Log.d(TAG, "saveNewUserCloudDraft success, result is $result")
                    callback(
                        UserDraftOperationStatus.UPLOAD_DRAFT_SUCCESS,
                        "saveNewUserCloudDraft success",
                        100
                    )
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "saveNewUserCloudDraft:  failed ${it.throwable?.message}")

                    callback(
                        UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,
                        it.throwable?.message,
                        -1
                    )
                }

            }
        }
    }

    suspend fun deleteUserCloudDraft(idList: ArrayList<String>, callback: (String) -> Unit) {
        val networkResult = execute {
            // The whole id list goes in one request. A failure passes its message to callback.
            api.deleteUserCloudDraft(QueryCloudDraftBean(idList).idList)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: String? = it.value
                    Log.d(TAG, "deleteUserCloudDraft success, result is $result")
                    callback("success")
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "deleteUserCloudDraft:  failed ${it.throwable?.message}")
                    // Calling toString on a null message yields the text "null", so the callback
                    // always gets a non-null string, and only the literal "success" marks a
                    // deletion.
                    callback(it.throwable?.message.toString())
                }

            }
        }
    }

    /**
     * Fetches several drafts in one request; a failure yields null, while a success passes the
     * returned list as it is.
     */
    suspend fun queryCloudDraftBeanListByDraftIds(
        idList: ArrayList<String>,
        callback: (List<UserCloudDraftBean>?) -> Unit
    ) {
        val networkResult = execute {
            api.getUserCloudDraftDetailByDraftIds(QueryCloudDraftBean(idList).idList)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result = it.value
                    Log.d(TAG, "queryCloudDraftBeanListByDraftIds success, result is $result")
                    result?.let { callback(result) }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "queryCloudDraftBeanListByDraftIds:  failed ${it.throwable?.message}")

                    callback(null)
                }

            }
        }
    }

    /**
     * 获取云草稿箱列表
     */
    suspend fun getCloudDraftBeanList(
        isNeedUpdate: Boolean,
        page: Int = 1,
        size: Int = 100,
        callback: (List<UserCloudDraftBean>, String, Int) -> Unit
    ) {
        val networkResult = execute {
            api.getCloudDraftListByUserId(page, size)
        }
        networkResult.collect {
            when (it) {
                is AftResult.Success -> {
                    val result: CommonPageBean<UserCloudDraftBean>? = it.value
                    Log.d(TAG, "getCloudDraftBean success, result is ${result?.message}")
                    // The shared list is cleared before it is refilled, so afterwards it holds
                    // only the requested page rather than pages accumulated across calls.
                    userCloudDraftBeans.clear()
                    result?.let {
                        it.list?.let { userCloudDraftBeans.addAll(it) }
                    }
                    // total comes from the page bean and falls back to 0 when the body is null.
                    val total = result?.total ?: 0
                    // For example, a page of three drafts with total 12 gives callback(list, "",
                    // 12); an empty or null list gives NO_DATA_MSG with the server's total, or 0.
                    if (userCloudDraftBeans.isNotEmpty()) {
                        callback(userCloudDraftBeans, "", total)
                    } else {
                        callback(userCloudDraftBeans, NO_DATA_MSG, total)
                    }
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "getCloudDraftBean:  failed ${it.throwable?.message}")
                    // The list is not cleared on failure, so the callback gets whatever the last
                    // successful fetch left in it, with total 0 and the message text or "null".
                    callback(userCloudDraftBeans, it.throwable?.message.toString(), 0)
                }

            }
        }
    }
}
