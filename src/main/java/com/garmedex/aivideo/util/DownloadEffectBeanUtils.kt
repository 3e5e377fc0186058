/*
 * Downloads an effect package into the activity cache, installs it, and reports each step to one
 * shared callback. The Rx chain runs in order: it checks the effect address, picks the target
 * file, streams download progress, and installs only after the success event. An error from any
 * stage reaches onError, which shows a toast and sends a failed progress at 0 percent. Callers
 * share the instance through sInstance, so setCallback must run before download, and a later
 * setCallback redirects pending downloads to the new listener.
 */
package com.garmedex.aivideo.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garmedex.network.NetworkApi
import com.galrarel.meishe.base.utils.ToastUtils
import com.galrarel.meishe.effect.EffectDownloadCallback
import com.galrarel.meishe.effect.EffectManager
import com.pelnedex.business.cover.DownLoadProgress
import com.sdk.common.PageNewFragment
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class DownloadEffectBeanUtils {

    companion object {
        val sInstance by lazy(LazyThreadSafetyMode.NONE) { DownloadEffectBeanUtils() }    }

    /**
     * This is read on every event, so if setCallback was never called, the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: Callback

    fun setCallback(callback: Callback) {
        callBack = callback
    }

    /**
     * fragment must be non-null because the compose step uses fragment!!, and info must be
     * non-null because RxJava 2 Observable.just rejects null.
     */
    fun download(fragment: PageNewFragment<*, *, *>?, assetType: Int, cachePath: String, info: EffectBean?, tag: String?) {
        Observable.just<EffectBean>(info)
            .flatMap { mEffect ->
                val index = mEffect.effect?.lastIndexOf("/") ?: -1
                if (mEffect.effect == null || index < 0) {
                    return@flatMap Observable.error<DownLoadProgress>(Throwable("该资源地址不符合"))
                }
                val downloadDir = File(fragment?.requireActivity()?.cacheDir, cachePath + mEffect.effect?.substring(index))
                // The target path is written onto the bean before the download starts, so it stays
                // set even if the download later fails.
                mEffect.downPath = downloadDir.absolutePath
                downloadEffect(mEffect.effect_uuid, mEffect.effect, downloadDir, tag)
            }
            .flatMap {
                // Progress events carry success false and pass straight through, so only the final
                // download event starts installation.
                if (it.success) {
                    installEffect(assetType, fragment?.requireActivity()!!, it)
                } else {
                    Observable.just(it)
                }
            }
            .compose(NetworkApi.instance.applySchedulers(fragment!!, null, Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DownLoadProgress> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(mDownLoadProgress: DownLoadProgress) {
                    callBack.onNext(mDownLoadProgress)
                }

                // Errors never reach the callback as throwables; the caller sees only failed =
                // true with progress 0.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage)
                    val mDownLoadProgress = DownLoadProgress()
                    mDownLoadProgress.failed = true
                    mDownLoadProgress.progress = 0
                    callBack.onNext(mDownLoadProgress)
                }

                override fun onComplete() {}
            })
    }

    interface Callback {
        fun onNext(mDownLoadProgress: DownLoadProgress)
    }

    /**
     * Installs the downloaded package from its path with its uuid. A null result becomes an error;
     * otherwise the same progress object gains effectCacheInfo and is emitted once before
     * completion.
     */
    private fun installEffect(assetType: Int, activity: FragmentActivity, mDownLoadProgress: DownLoadProgress): Observable<DownLoadProgress> {
        return Observable.create<DownLoadProgress> {
            val effectCacheInfo = EffectManager.getInstance().installCommonPackage(
                assetType,
                activity.cacheDir,
                "",
                mDownLoadProgress.path,
                mDownLoadProgress.effectUuid,
            )
            if (effectCacheInfo == null) {
                if (!it.isDisposed) {
                    it.onError(Throwable("安装失败"))
                }
            } else {
                mDownLoadProgress.effectCacheInfo = effectCacheInfo
                if (!it.isDisposed) {
                    it.onNext(mDownLoadProgress)
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Progress calls emit success false with the percentage, while the two-argument onSuccess
     * emits success true, progress 100, path and uuid, and then completes.
     */
    private fun downloadEffect(effectUuid: String?, effect: String?, downPath: File?, tag: String?): Observable<DownLoadProgress> {
        // One instance is changed and emitted again for every event, so a listener that keeps a
        // reference sees later values overwrite it.
        val mDownLoadProgress = DownLoadProgress()
        return Observable.create<DownLoadProgress> { emitter ->
            EffectManager.getInstance().download(
                effect.orEmpty(),
                downPath,
                object : EffectDownloadCallback {
                    override fun onSuccess(file: File?, position: Int) {
                        mDownLoadProgress.success = true
                        mDownLoadProgress.progress = 100
                        mDownLoadProgress.path = file?.absolutePath.orEmpty()
                        mDownLoadProgress.effectUuid = effectUuid.orEmpty()
                        if (!emitter.isDisposed) {
                            emitter.onNext(mDownLoadProgress)
                            emitter.onComplete()
                        }
                    }

                    // This overload does nothing, so the stream ends only through the two-argument
                    // onSuccess or through onFailure.
                    override fun onSuccess(
                        file: File?,
                        effectInfo: EffectBean,
                        position: Int,
                    ) {
                    }

                    override fun progress(
                        progress: Int,
                        effectInfo: EffectBean?,
                        position: Int,
                    ) {
                        mDownLoadProgress.success = false
                        mDownLoadProgress.progress = progress
                        if (!emitter.isDisposed) {
                            emitter.onNext(mDownLoadProgress)
                        }
                    }

                    override fun onFailure(
                        throwable: Throwable?,
                        position: Int,
                    ) {
                        if (!emitter.isDisposed) {
                            // A null throwable is replaced by a generic download error, so onError
                            // always receives a value.
                            emitter.onError(throwable
                                ?: Throwable("发生未知错误，下载失败"))
                        }
                    }
                }, tag
            )
        }
    }


}
