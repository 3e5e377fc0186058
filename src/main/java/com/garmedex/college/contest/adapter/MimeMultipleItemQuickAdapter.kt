/*
 * Renders the personal tab of an activity detail screen as one multi-type list. Its sections are
 * an activity-task header and task grid, video and live headers, statistic cards, top-three cards,
 * and placeholders for no data or no author permission. The caller passes a list of
 * MimeMultipleBean whose type picks the layout, and hands over one ActivityDetailMimeComposite
 * through setActivityDetailMimeComposite. Every bind branch reads that composite rather than the
 * bound item. Taps are forwarded to nullable lambdas installed through the setters. The nested
 * ActivityTaskAdapter and GridSpaceItemDecoration draw the task grid, and two helpers show tip
 * dialogs.
 */
package com.garmedex.college.contest.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.college.R
import com.garmedex.college.adapter.ContestNoAuthorPermissionAdapter
import com.garmedex.college.bean.dto.ActivityDetailMime
import com.garmedex.college.bean.dto.ActivityDetailMimeComposite
import com.garmedex.college.bean.dto.ActivityTaskItem
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.holdBits
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseMultiItemQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.entity.MultiItemEntity

/**
 * 活动详情「我的」页多类型列表适配器
 */
class MimeMultipleItemQuickAdapter(data: MutableList<MimeMultipleItemQuickAdapter.MimeMultipleBean>) :
        BaseMultiItemQuickAdapter<MimeMultipleItemQuickAdapter.MimeMultipleBean, BaseViewHolder>(data) {


    /**
     * Maps each ItemType value to its layout; a bean whose type is not registered here has no
     * layout to inflate, so new ItemType entries need a matching addItemType call.
     */
    init {
        addItemType(ItemType.ACTIVITY_TASK_HEADER.value, R.layout.layout_activity_detail_mime_head)
        addItemType(ItemType.ACTIVITY_TASK_DATA.value, R.layout.layout_activity_detail_mime_activity_task)
        // The activity-task, video and live headers all share one head layout; convert tells them
        // apart only by view type and sets their titles and clicks per branch.
        addItemType(ItemType.VIDEO_HEADER.value, R.layout.layout_activity_detail_mime_head)
        addItemType(ItemType.VIDEO_COUNT.value, R.layout.layout_activity_detail_mime_count)
        addItemType(ItemType.VIDEO_NO_DATA.value, R.layout.layout_activity_detail_mime_no_data)
        addItemType(
            ItemType.VIDEO_NO_AUTHOR_PERMISSION.value,
            R.layout.layout_activity_detail_mime_no_media_permission
        )
        addItemType(ItemType.VIDEO_TOP3.value, R.layout.layout_activity_detail_mime_top3)
        addItemType(ItemType.LIVE_HEADER.value, R.layout.layout_activity_detail_mime_head)
        addItemType(ItemType.LIVE_COUNT.value, R.layout.layout_activity_detail_mime_count)
        addItemType(ItemType.LIVE_NO_DATA.value, R.layout.layout_activity_detail_mime_no_data)
        addItemType(
            ItemType.LIVE_NO_AUTHOR_PERMISSION.value,
            R.layout.layout_activity_detail_mime_no_media_permission
        )
        addItemType(ItemType.LIVE_TOP3.value, R.layout.layout_activity_detail_mime_top3)
    }


    /**
     * Must be called before the list is bound, because convert reads mime in every branch; calling
     * it again later only changes what the next binds show, so the caller must refresh the list
     * for visible rows to update.
     */
    fun setActivityDetailMimeComposite(mime: ActivityDetailMimeComposite) {
        this.mime = mime
    }

    /**
     * Shared data source for all rows; being lateinit, any bind before
     * setActivityDetailMimeComposite throws UninitializedPropertyAccessException.
     */
    private lateinit var mime: ActivityDetailMimeComposite


    /**
     * Each tap target calls its lambda with ?.invoke, so an unset listener makes the tap a no-op
     * instead of failing.
     */
    internal var goPermissionClickListener: (() -> Unit)? = null
    internal var goTaskRankingClickListener: (() -> Unit)? = null
    internal var liveViewRulesClickListener: (() -> Unit)? = null
    internal var videoViewRulesClickListener: (() -> Unit)? = null
    internal var taskExplainClickListener: (() -> Unit)? = null
    internal var myVideoInfoClickListener: (() -> Unit)? = null
    internal var myLiveInfoClickListener: (() -> Unit)? = null
    internal var myVideoClickListener: (() -> Unit)? = null
    internal var myLiveClickListener: (() -> Unit)? = null
    internal var goVideoStoreContributionRankingClickListener: (() -> Unit)? = null
    internal var goLiveStoreContributionRankingClickListener: (() -> Unit)? = null
    /**
     * The top-three rows pass the item for the tapped slot, which can be null when the list has
     * fewer than three entries; those slots are hidden, though.
     */
    internal var videoItemClickListener: ((ActivityDetailMime.AwemeItem?) -> Unit)? = null
    internal var liveItemClickListener: ((ActivityDetailMime.LiveItem?) -> Unit)? = null

    fun setMyVideoClickListener(listener: () -> Unit) {
        myVideoClickListener = listener
    }

    fun setMyVideoInfoClickListener(listener: () -> Unit) {
        myVideoInfoClickListener = listener
    }

    fun setMyLiveClickListener(listener: () -> Unit) {
        myLiveClickListener = listener
    }

    fun setMyLiveInfoClickListener(listener: () -> Unit) {
        myLiveInfoClickListener = listener
    }

    fun setVideoViewRulesClickListener(listener: () -> Unit) {
        videoViewRulesClickListener = listener
    }

    fun setLiveViewRulesClickListener(listener: () -> Unit) {
        liveViewRulesClickListener = listener
    }

    fun setVideoItemClickListener(listener: (ActivityDetailMime.AwemeItem?) -> Unit) {
        videoItemClickListener = listener
    }

    fun setLiveItemClickListener(listener: (ActivityDetailMime.LiveItem?) -> Unit) {
        liveItemClickListener = listener
    }

    fun setGoPermissionClickListener(listener: () -> Unit) {
        goPermissionClickListener = listener
    }

    fun setGoVideoStoreContributionRankingClickListener(listener: () -> Unit) {
        goVideoStoreContributionRankingClickListener = listener
    }

    fun setGoLiveStoreContributionRankingClickListener(listener: () -> Unit) {
        goLiveStoreContributionRankingClickListener = listener
    }

    fun setGoTaskRankingClickListener(listener: () -> Unit) {
        goTaskRankingClickListener = listener
    }

    fun setTaskExplainClickListener(listener: () -> Unit) {
        taskExplainClickListener = listener
    }

    /**
     * type
     * 类型
     * -2 活动任务头部
     * -1 活动任务数据
     *  0 视频标题部分
     *  1 视频排名部分
     *  2 视频前三部分
     *  3 视频 无作品数据部分
     *  4 视频 无作者权限部分
     *
     * 5 直播标题部分
     * 6 直播排名部分
     * 7 直播前三部分
     * 8 直播 无作品数据部分
     * 9 直播 无作者权限部分
     *
     *
     */
    class MimeMultipleBean constructor(private val type: Int) : MultiItemEntity {

        /**
         * Returns the ItemType value given at construction, which the base adapter uses to choose
         * the layout and the convert branch.
         */
        override fun getItemType(): Int {
            return type
        }
    }

    /**
     * Values double as view-type ids, so they must stay unique; the order of beans in the data
     * list, not these numbers, decides the order of sections on screen.
     */
    enum class ItemType(val value: Int) {
        ACTIVITY_TASK_HEADER(-2),
        ACTIVITY_TASK_DATA(-1),

        VIDEO_HEADER(0),
        VIDEO_COUNT(1),
        VIDEO_TOP3(2),
        VIDEO_NO_DATA(3),
        VIDEO_NO_AUTHOR_PERMISSION(4),

        LIVE_HEADER(5),
        LIVE_COUNT(6),
        LIVE_TOP3(7),
        LIVE_NO_DATA(8),
        LIVE_NO_AUTHOR_PERMISSION(9),
    }


    /**
     * Binds one row by switching on the holder's view type; the item argument is not read, and
     * every branch pulls its numbers from mime, so all rows of one type show the same data.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MimeMultipleBean?) {
        val context = helper.itemView.context


        when (helper.itemViewType) {
            ItemType.ACTIVITY_TASK_HEADER.value -> {
                // 活动任务

                val tvUpdateTime = helper.getView<AppCompatTextView>(R.id.tv_update_time)

                // These titles are hard-coded, whereas the video and live headers below load
                // theirs from string resources.
                helper.getView<AppCompatTextView>(R.id.tv_video_or_live).text = "活动任务"
                helper.getView<AppCompatTextView>(R.id.tv_my_video_or_live).text = "任务排名"

                // The right-hand label of the shared head layout becomes the task-ranking entry in
                // this branch, the "my video" entry for video and the "my live" entry for live.
                helper.getView<View>(R.id.tv_my_video_or_live)
                    .setOnSingleClickListener {
                        // 任务排名
                        goTaskRankingClickListener?.invoke()
                    }

                // 数据获取
                tvUpdateTime.visible()

                // A null activityTask leaves both counts null, so the summary text then shows the
                // literal null values.
                val activityTask = mime.activityTask
                // Prefers the server's uncompletedCount and only counts tasks with isFinish == 0
                // when that field is null; for example, three tasks with isFinish 0, 1, 0 and no
                // count give 2.
                val notFinishCount = activityTask?.uncompletedCount
                    ?: activityTask?.taskList?.count { it.isFinish == 0 }

                // Same fallback for the finished count, counting isFinish == 1; tasks with any
                // other isFinish value fall into neither count.
                val finishCount = activityTask?.completedCount
                    ?: activityTask?.taskList?.count { it.isFinish == 1 }

                // Picks "太赞了" only when the unfinished count is exactly 0; a null count, as well
                // as any positive one, yields "继续加油".
                val s = if (notFinishCount == 0) {
                    "太赞了"
                } else {
                    "继续加油"
                }

                // The sentence must keep the exact fragments that onTick searches for ("成 ", "
                // 项，剩", "余 ", " 项，"); changing the wording here breaks the highlighted ranges.
                tvUpdateTime.text =
                    onTick("你已完成 $finishCount 项，剩余 $notFinishCount 项，$s")

                val ivHeaderIcon = helper.getView<AppCompatImageView>(R.id.iv_header_icon)

                // The info icon is only shown when at least one task carries a non-empty
                // taskExplain, so an empty or null task list hides it.
                val data = activityTask?.taskList?.filter {
                    !it.taskExplain.isNullOrEmpty()
                }

                if (data.isNullOrEmpty()) {
                    ivHeaderIcon.gone()
                } else {
                    ivHeaderIcon.visible()

                    // 点击事件弹出说明弹框
                    ivHeaderIcon.setOnSingleClickListener {
                        // 说明弹出框
                        taskExplainClickListener?.invoke()
                    }
                }
            }

            // The nested grid is rebuilt on every bind: a fresh two-column GridLayoutManager and a
            // fresh ActivityTaskAdapter are set each time.
            ItemType.ACTIVITY_TASK_DATA.value -> {
                // 活动列表

                val rvTask = helper.getView<RecyclerView>(R.id.rv_task)

                rvTask.layoutManager = GridLayoutManager(context, 2)

                val mAdapter = ActivityTaskAdapter()

                // Holders are recycled and rebound, so the decoration is added only once; adding
                // it on each bind would stack the offsets and widen the gaps with every rebind.
                if (rvTask.itemDecorationCount == 0) {
                    rvTask.addItemDecoration(
                        GridSpaceItemDecoration(2, getDp(0), getDp(27))
                    )
                }
                rvTask.adapter = mAdapter

                // Passes the task list straight through; a null list leaves the grid with no
                // items.
                mAdapter.setNewData(mime.activityTask?.taskList)

            }
            ItemType.VIDEO_HEADER.value -> {
                // 视频标题部分

                val tvUpdateTime = helper.getView<AppCompatTextView>(R.id.tv_update_time)

                helper.getView<AppCompatTextView>(R.id.tv_video_or_live).text =
                    context.getString(R.string.college_video)
                helper.getView<AppCompatTextView>(R.id.tv_my_video_or_live).text =
                    context.getString(R.string.college_mime_video)


                // Tapping the header's right label opens the user's own videos; the live branch
                // wires the same view to myLiveClickListener.
                helper.getView<View>(R.id.tv_my_video_or_live)
                    .setOnSingleClickListener {
                        // 我的视频
                        myVideoClickListener?.invoke()
                    }

                val aweme = mime.activityDetailMime?.aweme
                // Elvis binds tighter than >=, so this reads (awemeCount ?: 0) >= 1: a missing
                // aweme or count hides the update time, and any count of 1 or more shows it.
                if (aweme?.awemeCount ?: 0 >= 1) {
                    // 更新时间
                    tvUpdateTime.visible()
                    tvUpdateTime.text =
                        context.getString(R.string.college_update_to, aweme?.updateTime)
                } else {
                    tvUpdateTime.gone()
                }

            }

            ItemType.LIVE_HEADER.value -> {
                // 直播

                val tvUpdateTime = helper.getView<AppCompatTextView>(R.id.tv_update_time)

                helper.getView<AppCompatTextView>(R.id.tv_video_or_live).text =
                    context.getString(R.string.college_live)
                helper.getView<AppCompatTextView>(R.id.tv_my_video_or_live).text =
                    context.getString(R.string.college_my_live)

                helper.getView<View>(R.id.tv_my_video_or_live)
                    .setOnSingleClickListener {
                        // 我的直播
                        myLiveClickListener?.invoke()
                    }

                val live = mime.activityDetailMime?.live

                // Same rule as the video header: the update time appears only when liveCount is at
                // least 1, and a null live section hides it.
                if (live?.liveCount ?: 0 >= 1) {
                    // 更新时间
                    tvUpdateTime.visible()
                    tvUpdateTime.text =
                        context.getString(R.string.college_update_to, live?.updateTime)
                } else {
                    tvUpdateTime.gone()
                }
            }

            ItemType.VIDEO_COUNT.value -> {
                // 视频数据统计

                val aweme = mime.activityDetailMime?.aweme

                // Every statistic defaults to 0 when aweme or the field is null, so the card
                // always renders numbers instead of blanks.
                val userAwemeCount = aweme?.userAwemeCount ?: 0

                val awemeAllCount = aweme?.awemeCount ?: 0

                val userWatchCount = aweme?.userWatchCount ?: 0

                val awemeAllWatchCount = aweme?.watchCount ?: 0

                val contributionDegree = aweme?.contributionDegree ?: 0

                val userDyAwemeCount = aweme?.userDyAwemeCount ?: 0

                val userKsAwemeCount = aweme?.userKsAwemeCount ?: 0

                val userDyWatchCount = aweme?.userDyWatchCount ?: 0

                val userKsWatchCount = aweme?.userKsWatchCount ?: 0

                // 活动说明
                helper.getView<View>(R.id.iv_info)
                    .setOnSingleClickListener {
                        // 活动视频说明
                        myVideoInfoClickListener?.invoke()
                    }

                helper.getView<View>(R.id.tv_store_contribution_ranking)
                    .setOnSingleClickListener {
                        // 视频门店贡献排名
                        goVideoStoreContributionRankingClickListener?.invoke()
                    }

                // 活动视频
                helper.getView<AppCompatTextView>(R.id.tv_publish_ranking).text =
                    EventCompetitionHelper.formatNumber(userAwemeCount)

                helper.getView<AppCompatTextView>(R.id.tv_publish_ranking_count).text =
                    "/${EventCompetitionHelper.formatNumber(awemeAllCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_ranking).text =
                    EventCompetitionHelper.formatNumber(userWatchCount)

                helper.getView<AppCompatTextView>(R.id.tv_play_ranking_count).text =
                    "/${EventCompetitionHelper.formatNumber(awemeAllWatchCount)}"

                // The star count itself is set to contributionDegree, so a degree of 3 draws three
                // stars and a missing degree draws none.
                helper.getView<RatingBar>(R.id.rb_contribution)
                    .numStars = contributionDegree

                // The per-platform lines always carry a "+" prefix, even when the value is 0.
                helper.getView<AppCompatTextView>(R.id.tv_publish_douyin_add).text =
                    "+${EventCompetitionHelper.formatNumber(userDyAwemeCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_publish_kuaishou_add).text =
                    "+${EventCompetitionHelper.formatNumber(userKsAwemeCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_douyin_add).text =
                    "+${EventCompetitionHelper.formatNumber(userDyWatchCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_kuaishou_add).text =
                    "+${EventCompetitionHelper.formatNumber(userKsWatchCount)}"

            }

            ItemType.LIVE_COUNT.value -> {
                // 直播数据统计

                val live = mime.activityDetailMime?.live

                // Mirrors the video card field for field, swapping in the live counts and the live
                // listeners for the info and store-ranking taps.
                val userLiveCount = live?.userLiveCount ?: 0

                val allLiveCount = live?.liveCount ?: 0

                val userWatchCount = live?.userWatchCount ?: 0

                val allWatchCount = live?.watchCount ?: 0

                val contributionDegree = live?.contributionDegree ?: 0

                val userDyLiveCount = live?.userDyLiveCount ?: 0

                val userKsLiveCount = live?.userKsLiveCount ?: 0

                val userDyWatchCount = live?.userDyWatchCount ?: 0

                val userKsWatchCount = live?.userKsWatchCount ?: 0

                // 活动说明
                helper.getView<View>(R.id.iv_info)
                    .setOnSingleClickListener {
                        // 活动直播说明
                        myLiveInfoClickListener?.invoke()
                    }

                helper.getView<View>(R.id.tv_store_contribution_ranking)
                    .setOnSingleClickListener {
                        // 直播门店贡献排名
                        goLiveStoreContributionRankingClickListener?.invoke()
                    }

                // 活动直播
                helper.getView<AppCompatTextView>(R.id.tv_publish_ranking).text =
                    EventCompetitionHelper.formatNumber(userLiveCount)

                helper.getView<AppCompatTextView>(R.id.tv_publish_ranking_count).text =
                    "/${EventCompetitionHelper.formatNumber(allLiveCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_ranking).text =
                    EventCompetitionHelper.formatNumber(userWatchCount)

                helper.getView<AppCompatTextView>(R.id.tv_play_ranking_count).text =
                    "/${EventCompetitionHelper.formatNumber(allWatchCount)}"

                helper.getView<RatingBar>(R.id.rb_contribution)
                    .numStars = contributionDegree

                helper.getView<AppCompatTextView>(R.id.tv_publish_douyin_add).text =
                    "+${EventCompetitionHelper.formatNumber(userDyLiveCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_publish_kuaishou_add).text =
                    "+${EventCompetitionHelper.formatNumber(userKsLiveCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_douyin_add).text =
                    "+${EventCompetitionHelper.formatNumber(userDyWatchCount)}"

                helper.getView<AppCompatTextView>(R.id.tv_play_kuaishou_add).text =
                    "+${EventCompetitionHelper.formatNumber(userKsWatchCount)}"
            }

            ItemType.VIDEO_TOP3.value -> {
                // 视频前三部分
                val aweme = mime.activityDetailMime?.aweme

                val awemeList = aweme?.awemeList

                // getOrNull tolerates lists shorter than three: a list of two gives video3 = null,
                // and that third slot is then hidden.
                val video1 = awemeList?.getOrNull(0)
                val video2 = awemeList?.getOrNull(1)
                val video3 = awemeList?.getOrNull(2)

                val clFirst = helper.getView<View>(R.id.cl_first)
                val clSecond = helper.getView<View>(R.id.cl_second)
                val clThird = helper.getView<View>(R.id.cl_third)

                // Each slot's lambda captures the item bound now, so a tap reports the item shown
                // at the last bind even if mime changes later.
                clFirst.setOnSingleClickListener {
                    videoItemClickListener?.invoke(video1)
                }
                clSecond.setOnSingleClickListener {
                    videoItemClickListener?.invoke(video2)
                }
                clThird.setOnSingleClickListener {
                    videoItemClickListener?.invoke(video3)
                }

                // Visibility is set on every bind in both directions because recycled views keep
                // their old state; a slot shown earlier must be hidden explicitly when its item is
                // now missing.
                controlTop3ItemVisible(video1, clFirst)
                controlTop3ItemVisible(video2, clSecond)
                controlTop3ItemVisible(video3, clThird)

                // Still called with a null item for hidden slots, which fills the views with "--",
                // a count of 0 and a load of a null cover.
                setVideoTop3Item(
                    video1,
                    Top3ItemView(
                        helper.getView(R.id.tv_first_title),
                        helper.getView(R.id.tv_first_desc),
                        helper.getView(R.id.iv_first_cover),
                        helper.getView(R.id.iv_first_media),
                        helper.getView(R.id.tv_first_count)
                    )
                )

                setVideoTop3Item(
                    video2,
                    Top3ItemView(
                        helper.getView(R.id.tv_second_title),
                        helper.getView(R.id.tv_second_desc),
                        helper.getView(R.id.iv_second_cover),
                        helper.getView(R.id.iv_second_media),
                        helper.getView(R.id.tv_second_count)
                    )
                )

                setVideoTop3Item(
                    video3,
                    Top3ItemView(
                        helper.getView(R.id.tv_third_title),
                        helper.getView(R.id.tv_third_desc),
                        helper.getView(R.id.iv_third_cover),
                        helper.getView(R.id.iv_third_media),
                        helper.getView(R.id.tv_third_count)
                    )
                )


            }

            ItemType.LIVE_TOP3.value -> {
                // 直播前三部分

                val live = mime.activityDetailMime?.live

                val liveList = live?.liveList
                // Same three-slot scheme as the video top three, reading liveList and reporting
                // taps through liveItemClickListener.
                val live1 = liveList?.getOrNull(0)
                val live2 = liveList?.getOrNull(1)
                val live3 = liveList?.getOrNull(2)

                val clFirst = helper.getView<View>(R.id.cl_first)
                val clSecond = helper.getView<View>(R.id.cl_second)
                val clThird = helper.getView<View>(R.id.cl_third)

                clFirst.setOnSingleClickListener {
                    liveItemClickListener?.invoke(live1)
                }
                clSecond.setOnSingleClickListener {
                    liveItemClickListener?.invoke(live2)
                }
                clThird.setOnSingleClickListener {
                    liveItemClickListener?.invoke(live3)
                }

                controlTop3ItemVisible(live1, clFirst)
                controlTop3ItemVisible(live2, clSecond)
                controlTop3ItemVisible(live3, clThird)

                setLiveTop3Item(
                    live1,
                    Top3ItemView(
                        helper.getView(R.id.tv_first_title),
                        helper.getView(R.id.tv_first_desc),
                        helper.getView(R.id.iv_first_cover),
                        helper.getView(R.id.iv_first_media),
                        helper.getView(R.id.tv_first_count)
                    )
                )

                setLiveTop3Item(
                    live2,
                    Top3ItemView(
                        helper.getView(R.id.tv_second_title),
                        helper.getView(R.id.tv_second_desc),
                        helper.getView(R.id.iv_second_cover),
                        helper.getView(R.id.iv_second_media),
                        helper.getView(R.id.tv_second_count)
                    )
                )

                setLiveTop3Item(
                    live3,
                    Top3ItemView(
                        helper.getView(R.id.tv_third_title),
                        helper.getView(R.id.tv_third_desc),
                        helper.getView(R.id.iv_third_cover),
                        helper.getView(R.id.iv_third_media),
                        helper.getView(R.id.tv_third_count)
                    )
                )
            }

            // The no-data card offers two entries, a rules link and an info icon; the info icon
            // reuses the same listener as the video statistic card.
            ItemType.VIDEO_NO_DATA.value -> {
                // 视频 无数据
                helper.getView<AppCompatTextView>(R.id.tv_no_data)
                    .text = context.getString(R.string.college_activity_detail_mime_video_no_data_text)

                helper.getView<View>(R.id.tv_view_rules)
                    .setOnSingleClickListener {
                        // 视频规则
                        videoViewRulesClickListener?.invoke()
                    }

                helper.getView<View>(R.id.iv_info)
                    .setOnSingleClickListener {
                        // 视频说明
                        myVideoInfoClickListener?.invoke()
                    }

            }

            ItemType.LIVE_NO_DATA.value -> {
                // 直播 无数据
                helper.getView<AppCompatTextView>(R.id.tv_no_data)
                    .text = context.getString(R.string.college_activity_detail_mime_live_no_data_text)

                helper.getView<View>(R.id.tv_view_rules)
                    .setOnSingleClickListener {
                        // 直播规则
                        liveViewRulesClickListener?.invoke()
                    }

                helper.getView<View>(R.id.iv_info)
                    .setOnSingleClickListener {
                        // 直播说明
                        myLiveInfoClickListener?.invoke()
                    }
            }

            // Video and live share one permission card, so both branches show the same author list
            // and the same authorization action.
            ItemType.VIDEO_NO_AUTHOR_PERMISSION.value -> {
                // 视频作者权限
                setNoAuthorPermission(helper)
            }

            ItemType.LIVE_NO_AUTHOR_PERMISSION.value -> {
                // 直播作者权限
                setNoAuthorPermission(helper)
            }

        }
    }

    /**
     * 前往授权点击事件
     */

    private fun setNoAuthorPermission(helper: BaseViewHolder) {
        helper.getView<View>(R.id.tv_go_permission)
            .setOnSingleClickListener {
                // 前往授权
                goPermissionClickListener?.invoke()
            }

        // The author list scrolls horizontally; its layout manager and adapter are replaced on
        // each bind, like the task grid.
        val rvNoPermission = helper.getView<RecyclerView>(R.id.rv_no_permission)

        rvNoPermission.layoutManager = LinearLayoutManager(
            helper.itemView.context, LinearLayoutManager.HORIZONTAL, false
        )

        val mAdapter = ContestNoAuthorPermissionAdapter()
        rvNoPermission.adapter = mAdapter

        // getAuthorList on the nested adapter turns mime.activityDetailAuthorList into that
        // adapter's rows before they are set.
        mAdapter.setNewData(
            mAdapter.getAuthorList(mime.activityDetailAuthorList)
        )

    }

    /**
     * 需要变色的文字处理
     */
    fun onTick(text: String): SpannableString {
        // Highlights the two numbers in the task summary; with the input "你已完成 3 项，剩余 2 项，继续加油"
        // the spans cover " 3" and " 2", each including the space before the digit.
        val spannableString = SpannableString(text)

        // Each marker pairs a fixed character with a space or comma so that the search hits the
        // spot just before or just after a number, not a character elsewhere in the sentence.
        val str1 = "成 "
        val str2 = " 项，剩"
        val str3 = "余 "
        val str4 = " 项，"

        // 查找两个数字的起止位置
        val index1 = text.indexOf(str1) + 1

        // The first number ends where " 项，剩" begins; the "剩" keeps this from matching the " 项，"
        // after the second number.
        val index2 = text.indexOf(str2)

        // The +1 skips "余", so the second span starts at the space before the second number, just
        // as the first span does after "成".
        val index3 = text.indexOf(str3) + 1

        // lastIndexOf is needed because " 项，" also follows the first number; the last occurrence
        // is the one after the second number.
        val index4 = text.lastIndexOf(str4)


        // 颜色 #FFE52A
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
            index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses a separate span object, because a span instance set twice on one Spannable is
        // moved, not copied, so reusing the first one would lose the first highlight.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFE52A")),
            index3, index4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Bundles the five views of one top-three slot so that the video and live fillers can share
     * one call shape for the first, second and third slots.
     */
    private data class Top3ItemView(
        val titleView: AppCompatTextView,
        val descView: AppCompatTextView,
        val coverView: AppCompatImageView,
        val channelView: AppCompatImageView,
        val countView: AppCompatTextView
    )

    /**
     * Shows the slot only when its item exists; the type is Any? so that both AwemeItem and
     * LiveItem can use it.
     */
    private fun controlTop3ItemVisible(data: Any?, view: View) {
        if (data != null) {
            view.visible()
        } else {
            view.gone()
        }
    }

    /**
     * Only channels 1, 2 and 3 set an icon; any other value leaves the image the recycled view
     * already had.
     */
    private fun setChannel(
        channel: Int,
        imageView: AppCompatImageView,
    ) {
        when (channel) {
            1 -> {
                imageView.setImageResource(R.mipmap.douyin_new)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.kuaishou_img)
            }
            3 -> {
                imageView.setImageResource(R.mipmap.dongchedi_img)
            }
        }
    }

    /**
     * Fills one video slot from an AwemeItem, with "--" for missing text, 0 for a missing count,
     * and channel 1 when no item is given.
     */
    private fun setVideoTop3Item(
        video: ActivityDetailMime.AwemeItem?,
        top3ItemView: Top3ItemView
    ) {
        top3ItemView.titleView.text = video?.authorNickName ?: "--"
        top3ItemView.descView.text = video?.dealerName ?: "--"
        // The cover is loaded with a 2 dp value through GlideUtils, even when the item or its
        // cover is null.
        GlideUtils.loadImage(video?.cover, top3ItemView.coverView, getDp(2))

        setChannel(
            channel = video?.channel ?: 1,
            imageView = top3ItemView.channelView
        )

        top3ItemView.countView.text = EventCompetitionHelper.formatNumber(video?.count ?: 0)
    }

    /**
     * Live counterpart of setVideoTop3Item with the same defaults.
     */
    private fun setLiveTop3Item(
        live: ActivityDetailMime.LiveItem?,
        top3ItemView: Top3ItemView
    ) {
        top3ItemView.titleView.text = live?.authorNickName ?: "--"
        top3ItemView.descView.text = live?.dealerName ?: "--"
        GlideUtils.loadImage(live?.cover, top3ItemView.coverView, getDp(2))

        setChannel(
            channel = live?.channel ?: 1,
            imageView = top3ItemView.channelView
        )


        top3ItemView.countView.text = EventCompetitionHelper.formatNumber(live?.count ?: 0)
    }

    /**
     * Binds one task cell: its name, a progress bar out of 100, a finished icon or a percent
     * label, and a "done /target" caption.
     */
    class ActivityTaskAdapter :
        BaseQuickAdapter<ActivityTaskItem, BaseViewHolder>(R.layout.item_activity_task_item) {
        override fun convert(helper: BaseViewHolder, item: ActivityTaskItem?) {
            helper.setText(
                R.id.tv_title,
                item?.taskName
            )

            // Null counts become 0 so the progress math and caption always get numbers.
            val finishCount = item?.finishCount ?: 0
            val targetValue = item?.targetValue ?: 0
            val pbValue = helper.getView<ProgressBar>(R.id.pb_value)

            // The bar works in whole percent, so progress is the finished share times 100.
            pbValue.max = 100

            //  不需要除 0 ...
            if (targetValue == 0) {
                // A zero target yields 0 progress instead of dividing by zero.
                pbValue.progress = 0
            } else {
                // For example, 3 of 4 gives 0.75 × 100 = 75, which goes through holdBits(1) and
                // then toInt() to become 75; progress above the max of 100 is clamped by
                // ProgressBar.
                val percentValue = ((finishCount / (1.0f * targetValue)) * 100).holdBits(1)
                pbValue.progress = percentValue.toDouble().toInt()
            }

            // Finished tasks (isFinish == 1) show the icon and the blue bar regardless of the
            // counts; any other value shows the percent label and the red bar.
            if (item?.isFinish == 1) {
                helper.setVisible(R.id.finish_icon, true)
                helper.setVisible(R.id.tv_percent_progress_value, false)
                pbValue.progressDrawable =
                    helper.itemView.context.getDrawable(R.drawable.bg_activity_task_progress_blue)
            } else {
                // Recomputes the percentage for the label with the same zero-target guard, so 1 of
                // 3 shows 33.3% after holdBits(1), while the bar gets the integer part.
                val percentValue = (if (targetValue == 0) 0f else (finishCount / (1.0f * targetValue)) * 100).holdBits(1)
                helper.setText(R.id.tv_percent_progress_value, "$percentValue%")
                helper.setVisible(R.id.finish_icon, false)
                helper.setVisible(R.id.tv_percent_progress_value, true)
                pbValue.progressDrawable =
                    helper.itemView.context.getDrawable(R.drawable.bg_activity_task_progress_red)
            }

            // The space before the slash matters: the bold white span below ends at slashIndex -
            // 1, which is that space.
            val needProgressValueString = "$finishCount /$targetValue"

            val spannableString = SpannableStringBuilder(needProgressValueString)

            val foregroundColorLeftSpan = ForegroundColorSpan(Color.WHITE)

            val foregroundColorRightSpan =
                ForegroundColorSpan(helper.itemView.context.getColor(R.color.white_a60))

            val styleSpan = StyleSpan(Typeface.BOLD)

            val slash = "/"
            // indexOf finds the first "/", which is the separator, since both numbers are plain
            // integers.
            val slashIndex = needProgressValueString.indexOf(slash)

            // For "12 /20", slashIndex is 3, so the white span covers indices 0 to 2, which is
            // "12", leaving the space unstyled.
            spannableString.setSpan(
                foregroundColorLeftSpan,
                0, slashIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                styleSpan,
                0, slashIndex - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The dimmer colour runs from the slash to the end, covering "/20" in the example
            // above.
            spannableString.setSpan(
                foregroundColorRightSpan,
                slashIndex, needProgressValueString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            helper.setText(
                R.id.tv_progress_value,
                spannableString
            )
        }
    }

    /**
     * Spreads a fixed column gap evenly across a grid and adds row spacing above every row but the
     * first.
     */
    class GridSpaceItemDecoration(
        private val spanCount: Int,
        private val rowSpacing: Int,
        private val columnSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Works from the adapter position, so the offsets follow the item's place in the data
            // rather than its place among the visible children.
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            // With spanCount 2 and columnSpacing 54 px, column 0 gets left 0 and right 54 - 54 =
            // 27... that is 54 - 1 × 54 / 2 = 27, while column 1 gets left 27 and right 54 - 2 ×
            // 54 / 2 = 0, so the outer edges stay flush and the inner gap totals 54.
            outRect.left = column * columnSpacing / spanCount
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
            // Positions below spanCount form the first row and get no top offset; the adapter
            // passes rowSpacing as getDp(0).
            if (position >= spanCount) {
                outRect.top = rowSpacing
            }
        }
    }

    /**
     * Builds a CommonDialog whose body text comes from the video no-data tip string and whose
     * confirm button uses common_i_know; both click lambdas are empty, so a tap runs no code of
     * its own here.
     */
    internal fun showVideoTipDialog(context: Context) {
        // 我的视频 无数据 提示
        val content =
            context.getString(R.string.college_activity_detail_mime_video_no_data_tip_content)
        CommonDialog.Builder(context).apply {
            dialogContext = content
            cancelBtnText = ""
            sureBtnText = context.getString(R.string.common_i_know)
            cancelBtnClickListener = { }
            sureBtnClickListener = { }
        }.build().show()
    }

    /**
     * Same dialog as showVideoTipDialog with the live tip text.
     */
    internal fun showLiveTipDialog(context: Context) {
        // 我的直播 无数据 提示
        val content =
            context.getString(R.string.college_activity_detail_mime_live_no_data_tip_content)
        CommonDialog.Builder(context).apply {
            dialogContext = content
            cancelBtnText = ""
            sureBtnText = context.getString(R.string.common_i_know)
            cancelBtnClickListener = { }
            sureBtnClickListener = { }
        }.build().show()
    }

}
