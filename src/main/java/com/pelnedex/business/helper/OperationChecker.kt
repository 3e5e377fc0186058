/*
 * Looks up a project's remote state through the editor API and renames local draft folders after
 * the projectId saved in each draft's config. A single shared instance is used. Most requests run
 * inside the caller's lifecycleScope, so a null activity means nothing is sent and no callback
 * fires. One Rx variant subscribes on the io scheduler and delivers results on the main thread.
 * Draft renaming lists folders on the calling thread, then sends one task per folder to a shared
 * io pool, and each task updates a shared progress counter when it reports back.
 */
package com.pelnedex.business.helper

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galrarel.network.bean.AftResult
import com.pelnedex.business.network.EditorApiService
import com.pelnedex.business.simple.effect.execute
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * 查询项目远程状态，并将本地草稿目录按 projectId 重命名
 */
class OperationChecker private constructor() {

    companion object {
        private const val TAG = "OperationChecker"

        private const val PROJECT_ID = "projectId"

        /**
         * Volatile with the double check in get() lets other threads see the finished instance
         * without locking once it is set.
         */
        @Volatile
        private var instance: OperationChecker? = null

        @JvmStatic
        fun get(): OperationChecker {
            return instance ?: synchronized(this) {
                instance ?: OperationChecker().also { instance = it }
            }
        }
    }

    /**
     * Built on first use and reused by the coroutine-based requests.
     */
    val api by lazy {
        EditorApiService.create()
    }

    /**
     * Every draft-rename task runs on this pool, so several folders can be renamed at the same
     * time and finish in any order.
     */
    private val ioPool: ExecutorService by lazy { ThreadUtils.getIoPool() }


    fun createUniqueProjectId(activity: FragmentActivity?, callback: ((String?, String?) -> Unit)) {
        // Collection is tied to the activity's lifecycle, so a destroyed activity may never call
        // the callback.
        activity?.lifecycleScope?.launch {
            execute { api.getProjectId() }.collect {
                when (it) {
                    is AftResult.Success -> {
                        // Success reports an empty string as the error part, so callers can check
                        // the second value to tell success from failure.
                        callback.invoke(it.value, "")
                    }

                    is AftResult.Failure -> {
                        ToastUtils.showShort(it.throwable.toString())
                        callback.invoke(null, it.throwable?.message)
                        Log.e(TAG, "error " + it.throwable.toString())
                    }
                }
            }
        }
    }

    fun getTemplateMsg(activity: AppCompatActivity?, projectId: String) {
        activity?.lifecycleScope?.launch {
            // The result goes nowhere but the timeline manager, keyed by projectId. A null body or
            // a null storyboard list is dropped without a log entry.
            execute { api.getStoryBeanList(projectId) }.collect {
                when (it) {
                    is AftResult.Success -> {
                        it.value?.storyboards?.let { list ->
                            Log.i(TAG, "getTemplateMsg: ")
                            AftTimelineFromNewDraftManager.updateStoryBeanList(
                                projectId, list
                            )
                        }
                    }

                    is AftResult.Failure -> {
                        Log.e(
                            TAG,
                            "getTemplateMsg failed " + it.throwable.toString()
                        )
                    }
                }
            }
        }
    }

    fun getRemoteTemplateId(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String,
        callback: (String, String) -> Unit
    ) {
        // Runs on the main thread even when the activity has been collected, so an upload's answer
        // is always handled.
        CoroutineScope(Dispatchers.Main).launch {
            execute { api.getTempDetail(projectId) }.collect {
                when (it) {
                    is AftResult.Success -> {
                        // A missing body or id also gives "" with an empty message, so an empty id
                        // alone does not mean failure.
                        callback.invoke(it.value?.id ?: "", "")
                    }

                    is AftResult.Failure -> {
                        Log.e(
                            TAG,
                            "getTempDetail failed " + it.throwable.toString()
                        )
                        // If the throwable has no message, toString on the null gives the text
                        // "null" rather than an empty string.
                        callback.invoke("", it.throwable?.message.toString())
                    }
                }
            }
        }
    }

    /**
     * 返回的data为空或请求失败时，两个值都为false
     */
    fun checkRemoteState(
        activity: FragmentActivity?,
        projectId: String,
        callback: (Boolean, Boolean) -> Unit
    ) {
        activity?.lifecycleScope?.launch {
            execute { api.getTempDetail(projectId) }.collect {
                when (it) {
                    is AftResult.Success -> {
                        // status is true only for status == 1, and tmpId only for a non-empty id.
                        // For example, a body of status 1 with id "" gives (true, false).
                        val status = it.value?.let {
                            it.status == 1
                        } ?: kotlin.run { false }
                        val tmpId = it.value?.let {
                            !it.id.isNullOrEmpty()
                        } ?: kotlin.run { false }

                        callback.invoke(status, tmpId)
                    }

                    is AftResult.Failure -> {
                        Log.e(
                            TAG,
                            "getTempDetail failed " + it.throwable.toString()
                        )
                        callback.invoke(false, false)
                    }
                }
            }
        }
    }

    fun checkRemoteStateRx(projectId: String, callback: (Boolean, Boolean, String?) -> Unit) {
        // A new service is created on every call instead of using the lazy api.
        EditorApiService.create().getTempDetailWithRx(projectId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The code must be exactly 200. A code of 500 gives (false, false, message) even
                // if data is present.
                if (it.code != null && it.code == 200) {
                    val status = it.data?.let {
                        it.status == 1
                    } ?: kotlin.run { false }
                    val tmpId = it.data?.let {
                        !it.id.isNullOrEmpty()
                    } ?: kotlin.run { false }
                    callback.invoke(status, tmpId, "")
                }else{
                    callback.invoke(false, false,it.message)
                }
            }, {
                Log.e(TAG, "getTempDetailWithRx failed " + it.toString())
                callback.invoke(false, false, it.message)
            })
    }

    /**
     * 将本地的草稿重命名为 以projectId 来命名
     */
    fun replaceNameByProjectId(callback: ((Int) -> Unit)) {
        val draftManager = DraftManager.getInstance()
        // listFiles returns null when the root is missing or is not a directory; the let blocks
        // below skip that case.
        val localDrafts = FileUtils.getFileByPath(draftManager.draftRootPath).listFiles()
        val localCloudDrafts =
            FileUtils.getFileByPath(draftManager.cloudDraftRootPath).listFiles()
        Log.i(
            TAG,
            "localDrafts size ${localDrafts?.size}" + "  localCloudDrafts size " + "${localCloudDrafts?.size}"
        )
        val totalDrafts = mutableListOf<File>()
        localDrafts?.let {
            if (it.isNotEmpty()) totalDrafts.addAll(it)
        }
        localCloudDrafts?.let {
            if (it.isNotEmpty()) totalDrafts.addAll(it)
        }
        totalDrafts.filter {
            // Only entries holding aftconfig.json are kept, so plain files and folders without a
            // config drop out.
            FileUtils.isFileExists(it.absolutePath + "/aftconfig.json")
        }.also { drafts ->
            Log.i(TAG, "need check folders is " + drafts.size)
            if (drafts.isEmpty()) {
                Log.i(TAG, "no file needs transfer")
                // This return leaves replaceNameByProjectId itself, so the callback is never
                // called when there is nothing to check.
                return
            } else {
                // An atomic counter is needed because callbacks arrive from pool threads at the
                // same time.
                val current = AtomicInteger(0)
                drafts.forEach {
                    submitRunnable(it.absolutePath) {
                        // Progress is finished/total as a percent, cut down to a whole number.
                        // With 3 drafts the values are 33, 66, then 100. The callback runs on pool
                        // threads.
                        callback.invoke(((current.incrementAndGet() / drafts.size.toFloat()) * 100).toInt())
                    }
                }
            }
        }


    }

    private fun submitRunnable(rootPath: String, callback: ((String) -> Unit)) {
        ioPool.execute {
            // The config path comes from DraftManager for this folder. The content is read as a
            // string.
            val configInfo = FileIOUtils.readFile2String(
                DraftManager.getInstance().getDraftConfigFileContent(rootPath)
            ).apply {
                if (isNullOrEmpty()) {
                    Log.i(
                        TAG,
                        "$rootPath has no config"
                    )
                    // An empty config returns without calling the callback, so the progress count
                    // for that run never reaches 100.
                    return@execute
                }
            }
            val fileName = FileUtils.getFileName(rootPath)
            val jsonObject = try {
                JSONObject(configInfo)
            } catch (e: JSONException) {
                Log.e(TAG, "$rootPath config is not valid json", e)
                // Bad JSON still reports "" so progress keeps moving.
                callback.invoke("")
                return@execute
            }
            val tag = "root path $rootPath fileName $fileName"
            Log.i(TAG, tag)
            var newName = ""
            // The folder is renamed only when the config has a projectId that differs from the
            // current folder name.
            if (jsonObject.has(PROJECT_ID) && fileName != jsonObject.getString(PROJECT_ID)) {
                val projectId = jsonObject.getString(PROJECT_ID)
                // newName stays "" when no rename was needed or the rename failed.
                if (FileUtils.rename(rootPath, projectId)) newName = projectId
                Log.i(TAG, "root path is $rootPath newName is $newName")

            }
            // replaceNameByProjectId ignores the name passed here and only counts the call.
            callback.invoke(newName)
        }
    }


}
