/*
 * Bridges a network callback into an Rx emitter of Boolean. On success it writes the response
 * fields into the fragment's state before emitting, so a subscriber can read those fields when the
 * value arrives. Every path ends the emitter: a value then completion, completion alone, or an
 * error.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.aivideo.bean.ActivityInfoBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import io.reactivex.ObservableEmitter

/**
 * 获取大赛信息的回调：成功时回填活动信息，并发送是否有可展示的排序项；失败码 50001 时弹出提示后结束，其余失败发送错误
 */
internal class ActivityInfoObserver(
    private val fragment: ActivityDetailsPageFragment,
    private val observable: ObservableEmitter<Boolean>
) : BaseObserver<BaseResponse<ActivityInfoBean>>() {
    /**
     * When data is null, false is emitted and the emitter is completed.
     */
    override fun onSuccess(response: BaseResponse<ActivityInfoBean>) {
        response.data?.let { bean ->
            fragment.activityStratTime = bean.begin_time
            fragment.activityEndTime = bean.end_time
            fragment.mAllowUpload = bean.is_allow_upload
            // Reloads only when no image is held or the URL differs; a null banner URL is passed
            // on as an empty string.
            if (fragment.activityImg.isNullOrBlank() || fragment.activityImg != bean.banner_activity_url) {
                fragment.loadBg(bean.banner_activity_url ?: "")
            }
            fragment.moduleImg = bean.banner_module_url ?: ""
            fragment.introduction = bean.introduction.orEmpty()
            // Cleared first so that repeated successes do not duplicate entries. The list order
            // follows these checks, e.g. the play and like flags give [播放-4, 点赞-1].
            fragment.needShowArray.clear()
            if (bean.is_play == true) {
                fragment.needShowArray.add("播放-4")
            }
            if (bean.is_digg == true) {
                fragment.needShowArray.add("点赞-1")
            }
            if (bean.is_comment == true) {
                fragment.needShowArray.add("评论-2")
            }
            if (bean.is_forward == true) {
                fragment.needShowArray.add("转发-3")
            }
            if (bean.is_trible_click == true) {
                fragment.needShowArray.add("赞评转-5")
            }
            if (fragment.needShowArray.size != 0) {
                observable.onNext(true)
                observable.onComplete()
            } else {
                observable.onNext(false)
                observable.onComplete()
            }
        } ?: run {
            observable.onNext(false)
            observable.onComplete()
        }
    }

    override fun onFailure(e: Throwable) {
        // Matches the whole message text. This path emits no value, so subscribers see only
        // completion.
        if (e.message == "50001") {
            fragment.showTipDialog()
            observable.onComplete()
        } else observable.onError(Throwable(e.localizedMessage ?: "获取大赛信息失败，请重试"))
    }
}
