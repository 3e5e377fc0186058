/*
 * Opens a live room for an activity ID through three steps run in the caller's lifecycle
 * coroutine. First the live SDK is initialised, waiting for its license callback the first time.
 * Then a room token is fetched from the backend. Last, the SDK's shared custom settings are filled
 * in and the room is joined. Each step reports failure as false or a blank string, so a failed
 * step skips the later ones and the caller's callback receives false.
 */
package com.garmedex.bd_live

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.garmedex.bd_live.custom_ui.TigerCustom
import com.garmedex.common.auto_service.IAppToBdLivePage
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDrawableResource
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.bytedance.live.common.env.BDLiveConfig
import com.bytedance.live.common.env.BDLiveEnv
import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding
import com.bytedance.live.sdk.player.CustomSettings
import com.bytedance.live.sdk.player.TVULiveRoom
import com.bytedance.live.sdk.player.listener.LiveRoomStatusListener
import com.bytedance.live.sdk.player.logic.LanguageManager
import com.prirovio.ttlicense2.LicenseManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps no fields of its own; all state it touches lives in the SDK's static objects.
 */
class JoinLive : IAppToBdLivePage {

    /**
     * 打开房间
     * FragmentActivity 从界面启动时直接传
     *
     * **/
    override fun toBdLivePage(
        context: FragmentActivity,
        activityId: String,
        callback: (Boolean) -> Unit
    ) {

        //协程中  挂起函数使用的是携程中的Job
        context.lifecycleScope.launch {
            // Each step overwrites success, and a step runs only if the one before left it true.
            // For example, a blank token sets it to false, so the join is skipped.
            var success = false
            try {
                // Returns at once with true when the SDK is already initialised; otherwise it
                // suspends until a license callback resumes it.
                success = initBdSdk(context)
                if (success) {
                    val token = getToken(context, activityId)
                    success = token.isNotBlank()
                    if (success) {
                        // A non-numeric activityId fails the toLong conversion inside toLivePage,
                        // which catches the error and returns false.
                        success = toLivePage(context, activityId, token)
                    }
                }
            } catch (e: Exception) {
                // Reached only when a step throws instead of returning a failure value; toLivePage
                // catches its own errors, so this covers initBdSdk and getToken.
                ToastUtils.showShort("数据错误,请稍后重试")
                callback(false)
            }
            callback(success)
        }
    }

    /**
     * Delegates to the SDK's static leave call with the given activity.
     */
    override fun leaveLiveRoom(requireActivity: FragmentActivity) {
        TVULiveRoom.leaveLiveRoom(requireActivity)
    }


    private fun toLivePage(
        context: FragmentActivity,
        activityId: String,
        token: String
    ): Boolean {
        return try {
            // With CUSTOM mode, the token argument is the backend token from getToken.
            val mAuthMode = TVULiveRoom.TVURoomAuthMode.CUSTOM
            // true 竖屏，false横屏
            val portrait = false
            // 初始化自定义界面
            initCustomUi(context)
            // Joins in landscape, which matches the listener set in initCustomUi, where only the
            // landscape binding callback applies TigerCustom.
            TVULiveRoom.joinLiveRoom(
                context,
                activityId.toLong(),
                token,
                mAuthMode,
                portrait
            )
            // true only means joinLiveRoom returned without throwing.
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 自定义界面
     * **/
    private fun initCustomUi(context: FragmentActivity) {
        // mSettings is reached through a static holder, so these values stay in place for any
        // later room opened in the process; floating windows are off for both live and on-demand
        // playback.
        CustomSettings.Holder.mSettings.setOpenLiveFloatWindow(false)
        CustomSettings.Holder.mSettings.setOpenVodFloatWindow(false)

        // 设置聊天消息 点赞的icon
        CustomSettings.Holder.mSettings.setCommentNotThumbedIcon(R.drawable.transparent.getDrawableResource(context))
        // Both like states get the same transparent drawable, so the like icon shows nothing
        // either way.
        CustomSettings.Holder.mSettings.setCommentThumbedIcon(R.drawable.transparent.getDrawableResource(context))
        // 横屏聊天消息内容区头像是否显示
        CustomSettings.Holder.mSettings.setLandscapeCommentShouldShowAvatar(false)
        // 竖屏聊天消息内容区头像是否显示
        CustomSettings.Holder.mSettings.setPortraitCommentShouldShowAvatar(false)

        CustomSettings.Holder.mSettings.setExitRoomIcon(R.mipmap.ic_back.getDrawableResource(context))
        // 点播界面自动连播
        CustomSettings.Holder.mSettings.setVodAutoContinuePlayback(true)
        // 点播暂停时是否保持后台播放
        CustomSettings.Holder.mSettings.setPauseBackGround(true)

        // Each call replaces the listener; the four lifecycle callbacks do nothing, and only the
        // landscape binding hook changes the view.
        CustomSettings.Holder.mSettings.setLiveRoomStatusListener(object : LiveRoomStatusListener {
            override fun onLiveRoomCreate(activity: Activity) {}

            override fun onLiveRoomResume(activity: Activity) {}

            override fun onLiveRoomPause(activity: Activity) {}

            override fun onLiveRoomDestroy(activity: Activity) {}

            /** 横屏直播间视图赋值 **/
            override fun onLandLiveRoomBindingAvailable(
                binding: TvuLivePlayerLayoutBinding,
                languageManager: LanguageManager
            ) {
                // Built from the binding root's context rather than the FragmentActivity passed to
                // initCustomUi.
                val liveCustomUi = TigerCustom(binding.root.context)
                liveCustomUi.custom(binding)
            }
        })
    }



    /**
     * 初始化直播SDK
     * */
    private suspend fun initBdSdk(context: FragmentActivity): Boolean {
        // Cancellable, so it stops waiting when lifecycleScope is cancelled. Every resume is
        // guarded, because resuming an already completed continuation throws.
        return suspendCancellableCoroutine { cont ->
            // debug
            LicenseManager.turnOnLogcat(true)
            val assetsLicenseUri = "assets:///lic/ch-live-a-448376.lic"
            val assetsLicenseUri2 = "assets:///lic/ch-vod-a-448376.lic"
            // An already initialised environment counts as success without any further license
            // check.
            if (BDLiveEnv.hasInit()) {
                if (!cont.isCompleted && !cont.isCancelled) {
                    cont.resume(true)
                }
            }else {
                // The outcome arrives only through the license callbacks. If neither the success
                // nor the error callback fires, the coroutine stays suspended until its scope is
                // cancelled.
                BDLiveEnv.init(
                    BDLiveConfig.Builder()
                        .setApplicationContext(context.applicationContext)
                        .setAppId("YOUR_APP_ID")
                        .setAppName("demo_content")
                        .setAppChannel("democar")
                        .setAppVersion("5.6.4")
                        .setAppRegion("china")
                        .setVodLicenseUri(assetsLicenseUri)
                        .setLiveLicenseUri(assetsLicenseUri2)
                        .setLicenseCallback(object : LicenseManager.Callback {

                            override fun onLicenseLoadSuccess(
                                licenseUri: String,
                                licenseId: String,
                            ) {
                                // The first successful license load ends the wait with true.
                                Log.e("xx", "onLicenseLoadSuccess")
                                if (!cont.isCompleted && !cont.isCancelled) {
                                    cont.resume(true)
                                }
                            }

                            // A load error ends the wait with false whether or not retryAble is
                            // set.
                            override fun onLicenseLoadError(licenseUri: String, e: Exception, retryAble: Boolean) {
                                Log.e("xx", "onLicenseLoadError")
                                ToastUtils.showShort("鉴权失败,请重新尝试")
                                if (!cont.isCompleted && !cont.isCancelled) {
                                    cont.resume(false)
                                }
                            }

                            // Retry and update callbacks only log and never resume, so after a
                            // retry the coroutine keeps waiting for a later success or error.
                            override fun onLicenseLoadRetry(licenseUri: String) {
                                Log.e("xx", "onLicenseLoadRetry")
                            }

                            override fun onLicenseUpdateSuccess(licenseUri: String, licenseId: String) {
                                Log.e("xx", "onLicenseUpdateSuccess")
                            }

                            override fun onLicenseUpdateError(licenseUri: String, e: Exception, retryAble: Boolean) {
                                Log.e("xx", "onLicenseUpdateError")
                            }

                            override fun onLicenseUpdateRetry(licenseUri: String) {
                                Log.e("xx", "onLicenseUpdateRetry")
                            }
                        }).build()
                )
            }
        }
    }

    /**
     * 从后台拿到token
     * */
    private suspend fun getToken(context: FragmentActivity, activityId: String): String =
        suspendCoroutine { cont ->
            NetworkApi.getRetrofit(ApiService::class.java)
                .getLiveToken(activityId)
                .compose(NetworkApi.instance.applySchedulers(context))
                .subscribe(object :
                    BaseObserver<BaseResponse<String>>() {
                    // A null or blank data field resumes with an empty string, which toBdLivePage
                    // treats as failure.
                    override fun onSuccess(bean: BaseResponse<String>) {
                        val data = bean.data
                        if (data.isNullOrBlank()) {
                            ToastUtils.showShort("数据错误,请稍后重试")
                            cont.resume("")
                        } else {
                            // The isNullOrBlank check above means data is non-null here.
                            cont.resume(data!!)
                        }
                    }

                    // Network errors are shown as a toast when they carry a message and are turned
                    // into an empty token instead of an exception, so the catch in toBdLivePage is
                    // not involved.
                    override fun onFailure(e: Throwable) {
                        e.localizedMessage?.let {
                            ToastUtils.showShort(it)
                        }
                        cont.resume("")
                    }
                })


        }
}
