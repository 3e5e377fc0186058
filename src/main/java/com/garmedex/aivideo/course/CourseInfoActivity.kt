/*
 * Shows one course's detail screen: it loads the course and its subsections through the view
 * model, fills the header, and plays the selected subsection in vvPlayer. Player state changes
 * drive watch-time notes, analytics events, progress uploads and an end-of-play dialog. Three
 * pager fragments share this screen's state. The current subsection is always read from
 * CourseListFragment's adapter, and ids, cache keys and progress live in the view model. initView
 * must set the course id and cache keys before getCourseInfo reads them. On destroy, a WorkManager
 * job uploads the playback position so the upload can finish after the screen is gone.
 */
package com.garmedex.aivideo.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.TaskCommentActivity
import com.garmedex.aivideo.adapter.CourseDetailAdapter
import com.garmedex.aivideo.bean.UpdateProgressResponse
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.aivideo.bean.rebuild.CoursePlayCountBean
import com.garmedex.aivideo.databinding.ActivityCourseInfoBinding
import com.garmedex.aivideo.fragment.CommentEditFragment
import com.garmedex.aivideo.fragment.CourseCommentFragment
import com.garmedex.aivideo.fragment.CourseDesFragment
import com.garmedex.aivideo.helper.PlanCourseDialogHelper
import com.garmedex.aivideo.helper.ShareHelper
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.aivideo.util.ShareUtil
import com.garmedex.aivideo.widget.ShareDialog
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.convertAuthCover
import com.garmedex.common.utils.crash_report.ReportUtils
import com.garmedex.common.utils.formatPlayCount
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import org.json.JSONObject

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class CourseInfoActivity :
    Hilt_CourseInfoActivity<ActivityCourseInfoBinding, CourseInfoViewModel>(R.layout.activity_course_info) {
    /**
     * Order matters: index 0 is the description, 1 the subsection list and 2 the comments. The
     * code casts fragments[0] and fragments[2], and it shows the comment box only on pager
     * position 2, so reordering this list breaks those casts and the visibility rule.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            CourseDesFragment(),
            CourseListFragment(),
            CourseCommentFragment()
        )
    }

    private val mPagerAdapter: CourseDetailAdapter by lazy {
        // The adapter is built from the same list, so pager positions match the indices used
        // elsewhere in this class.
        CourseDetailAdapter(supportFragmentManager, fragments)
    }

    private val shareH: ShareHelper by lazy {
        ShareHelper(this)
    }

    /**
     * Set by the resume button and by the replay choice in the end dialog.
     * setUrlAndPlayCurrentVideo consumes it and resets it to false when it calls rePlay on an
     * unchanged url.
     */
    var isReplay: Boolean = false

    /**
     * Flips to true on the first state 3 and never resets. It gates the one-time
     * Course_Watch_Strict event and whether onDestroy uploads any progress.
     */
    private var hasPlayed = false

    /**
     * Read from the FROM extra, defaulting to 0. It is passed through convertFrom to fill the
     * source parameter of the analytics events.
     */
    private var mFrom = 0

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.ff000000)
            .statusBarDarkFont(false)
            .init()
        // A translucent, transparent navigation bar lets the content draw behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = resources.getColor(R.color.transparent)
        //屏幕常亮（不息屏）
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A missing ID extra becomes an empty course id. addCourse then returns early, and the
        // cache keys start with an underscore.
        val stringExtra = intent.getStringExtra("ID")
        mViewModel.mCourseId = stringExtra ?: ""
        // Both keys combine course id and user id, so cached progress is per user per course. For
        // example, course c1 and user u9 give c1_u9_lastWatchCourseClass and
        // c1_u9_lastProgressKey.
        mViewModel.lastWatchCourseClassKey = "${mViewModel.mCourseId}_${Global.user_id}_lastWatchCourseClass"
        mViewModel.lastProgressKey = "${mViewModel.mCourseId}_${Global.user_id}_lastProgressKey"
        mFrom = intent.getIntExtra("FROM", 0)
        // The comment fragment gets the course id before the pager attaches it.
        val courseCommentFragment = fragments[2] as CourseCommentFragment
        courseCommentFragment.courseId = mViewModel.mCourseId
        mBinding.vpContent.adapter = mPagerAdapter
        // With three pages, a limit of 3 keeps all of them alive. This keeps CourseListFragment's
        // adapter available whenever getCurrentSelectItem runs.
        mBinding.vpContent.offscreenPageLimit = 3
        mBinding.tabLayout.setupWithViewPager(mBinding.vpContent)
        initLister()
    }

    private fun initLister() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivCover.setOnClickListener {
            // No subsection list has loaded yet, so playback is refused with a loading toast.
            if (mViewModel.mListClass.value.isNullOrEmpty()) {
                mViewModel.showToast.value = "数据加载中..."
                return@setOnClickListener
            }
            // Any exception while choosing or opening the video is shown as the same loading toast
            // instead of crashing.
            try {
                mBinding.flPlay.visibility = View.INVISIBLE
                setUrlAndPlayCurrentVideo()
            } catch (e: Exception) {
                mViewModel.showToast.value = "数据加载中..."
            }
        }

        mBinding.playLastYes.setOnClickListener {
            if (mViewModel.mListClass.value.isNullOrEmpty()) {
                mViewModel.showToast.value = "数据加载中..."
                return@setOnClickListener
            }
            try {
                mBinding.flPlay.visibility = View.INVISIBLE
                isReplay = true
                setUrlAndPlayCurrentVideo()
            } catch (e: Exception) {
                mViewModel.showToast.value = "数据加载中..."
            }
            //说明需要回到从上次看到位置开始播放
            val lastProgressStr = mViewModel.lastProgress ?: 0
            if (lastProgressStr > 1)
                mBinding.vvPlayer.seekTo(lastProgressStr.toLong())
        }


        mBinding.playLastNo.setOnClickListener {
            // Behaves like a cover tap with isReplay left as it is, so no seek to the saved
            // position happens.
            mBinding.ivCover.performClick()
        }

        // Lets the view model start playback, for example after playNext, by the same path as a
        // cover tap.
        mViewModel.playStart = {
            mBinding.ivCover.performClick()
        }

        // States are plain ints. State 3 starts a watch-time note and sends the one-time strict
        // event. States 4, 5 and 6 close the note with the current subsection's id, name and
        // duration, and 6 also opens the end dialog. State 2 sends Course_Watch each time it
        // occurs.
        mBinding.vvPlayer.playStateListener = { state ->
            when (state) {
                3 -> {
                    //播放中
                    mViewModel.updateStateAdapter(true)
                    mViewModel.takeNotesStartTime()
                    //关键节点 首次点击开始播放
                    if (!hasPlayed) {
                        hasPlayed = true
                        val params = HashMap<String, Any>()
                        params["courseID"] = mViewModel.mCourseId
                        params["courseName"] = mViewModel.mCourseName
                        AftTrackUtil.track("Course_Watch_Strict", params)
                    }
                }

                4, 5, 6 -> {
                    mViewModel.updateStateAdapter(false)
                    val courseClass = getCurrentSelectItem()
                    mViewModel.takeNotesEndTime(courseClass?.id, courseClass?.className, courseClass?.duration)
                    if (state == 6) {
                        //播放完成，弹出分享弹窗引导分享
                        showOverDialog()
                    }
                }

                2 -> {
                    val params = HashMap<String, Any>()
                    params["courseID"] = mViewModel.mCourseId
                    params["courseName"] = mViewModel.mCourseName
                    AftTrackUtil.track("Course_Watch", params)
                }
            }
        }


        // When the player reports a finished course video, progress for the current subsection is
        // sent, and then the server play count is increased.
        mBinding.vvPlayer.coursePlayCompleteListener = {
            getCurrentSelectItem()
            updateProgress()
            updateCoursePlayCount()
        }

        //加入课程，点击后1秒内不可再次点击
        mBinding.addCourse.setOnClickListener { view ->
            view.isClickable = false
            addCourse()
            view.postDelayed({
                view.isClickable = true
            }, 1000)
        }

        // The join state only switches the button background. addCourse reads the same value to
        // decide whether to join or leave.
        mViewModel.isJoin.observe(this) {
            if (it) {
                mBinding.addCourse.setBackgroundResource(R.drawable.shape_ef456f_16dp)
            } else {
                mBinding.addCourse.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
            }
        }

        // The completion percent drives both the bar and its label. For example, 40 shows as 40%.
        mViewModel.process.observe(this) {
            mBinding.progressBar.progress = it
            mBinding.tvProgressStr.text = "$it%"
        }

        mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //只在评论页显示评论输入框
                mBinding.flComment.visibility = if (position == 2) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The edit fragment sits in fl_comment outside the pager. It gets the course id before it
        // is committed.
        val commentEditFragment = CommentEditFragment()
        commentEditFragment.courseId = mViewModel.mCourseId
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_comment, commentEditFragment)
            .show(commentEditFragment)
            .commit()
        commentEditFragment.onTaskClick = {
            val jumpIntent = Intent(this, TaskCommentActivity::class.java)
            jumpIntent.putExtra("ID", mViewModel.mCourseId)
            startActivity(jumpIntent)
        }
        // After a successful publish, the comment tab at index 2 reloads so the new comment
        // appears.
        commentEditFragment.onPublishResult = {
            if (it) {
                val courseCommentFragment = fragments[2] as CourseCommentFragment
                courseCommentFragment.reloadData()
            }
        }
    }

    /**
     * Compares the current subsection's url with the player's. A different url opens the new url
     * with the subsection title, and a null url opens an empty string. The same url either replays
     * from the start, when isReplay is set, or resumes. Speed control is enabled only for
     * subsections whose isFinished is true.
     */
    private fun setUrlAndPlayCurrentVideo() {
        val data = getCurrentSelectItem()
        val mVideoUrl = data?.videoUrl
        val title = data?.className ?: ""
        if (mBinding.vvPlayer.url != mVideoUrl) {
            mBinding.vvPlayer.open(mVideoUrl ?: "", title)
        } else {
            if (isReplay) {
                isReplay = false
                mBinding.vvPlayer.rePlay()
            } else mBinding.vvPlayer.play()
        }
        mBinding.vvPlayer.setSpeedEnable(data?.isFinished == true)
    }

    /**
     * Scans the fragments for CourseListFragment and returns the first adapter item whose id
     * equals the adapter's lastWatchCourseClassId. It returns null when nothing matches or the
     * list is empty.
     */
    private fun getCurrentSelectItem(): CourseListData? {
        fragments.forEach {
            if (it is CourseListFragment) {
                it.mAdapter.data.forEach { item ->
                    if (it.mAdapter.lastWatchCourseClassId == item.id) {
                        return item
                    }
                }
            }
        }
        return null
    }

    override fun initData() {
        // Observers are registered before the first request so that its result is not missed.
        initCallback()
        getCourseInfo()
    }

    private fun initCallback() {
        mViewModel.getCourseInfoLiveData.observe(this) { rsp ->
            if (rsp.loadError || rsp.mCourseDetailInfoBean == null) {
                val msg = rsp.localizewdMessage
                // The message 50001 gets special handling: it posts plan_item_open_lock, then
                // shows a dialog whose button closes the screen. Any other error message is
                // toasted.
                if (msg == "50001") {
                    RxBus.getIntanceBus().post(RxBean<Any>("plan_item_open_lock"))
                    showTipDialog()
                    return@observe
                }
                msg.toast(this)
                return@observe
            }
            //执行到这里就说明数据正常回来
            val courseDetailInfoBean = rsp.mCourseDetailInfoBean!!
            mViewModel.mCourseName = courseDetailInfoBean.courseName
            mBinding.tvClassName.text = courseDetailInfoBean.courseName
            mBinding.tvTeacher.text = courseDetailInfoBean.teacher
            // When the server cover is null or empty, a cover derived from videoUrl by
            // convertAuthCover is used, and an empty string if that yields null.
            mViewModel.mCourseCover = courseDetailInfoBean.cover ?: ""
            if (mViewModel.mCourseCover.isEmpty()) {
                mViewModel.mCourseCover = courseDetailInfoBean.videoUrl.convertAuthCover() ?: ""
            }
            GlideUtils.loadSimple(mBinding.ivCover, mViewModel.mCourseCover)
            // Only mine == 1 counts as joined.
            mViewModel.isJoin.value = courseDetailInfoBean.mine == 1
            mBinding.tvClassDuration.text =
                "共" + courseDetailInfoBean.courseCount.toString() + "课时"
            mViewModel.courseCount = courseDetailInfoBean.courseCount
            mBinding.tvPlayCount.text = courseDetailInfoBean.playCount.toString()
            mViewModel.process.value = courseDetailInfoBean.completionRatio
            // Prefers the server's last watched subsection id, then the first subsection's id, and
            // stays null when the list is empty.
            mViewModel.lastWatchCourseClassId = courseDetailInfoBean.lastWatchCourseClassId
                ?: (if (rsp.courseSubsectionList.isEmpty()) null else rsp.courseSubsectionList[0].id)
            mViewModel.lastProgress = courseDetailInfoBean.lastProgress
            // The resume bar appears only when lastProgress is above 1, and a null value is
            // treated as 0.
            if ((mViewModel.lastProgress ?: 0) > 1) {
                mBinding.liPlayLast.visibility = View.VISIBLE
            } else {
                mBinding.liPlayLast.visibility = View.GONE
            }

            val courseDesFragment = fragments[0] as CourseDesFragment
            courseDesFragment.loadContent(courseDetailInfoBean.introduction)
            // This is set after the header is filled. Once it is non-empty, the cover and resume
            // buttons stop refusing playback.
            mViewModel.mListClass.value = rsp.courseSubsectionList.toMutableList()
            /**
             * 加入统计:Course_View 课程详情加载成功
             * courseID 课程ID
             * courseName 课程名称
             * source 来源
             * ***/
            val params = HashMap<String, Any>()
            params["courseID"] = mViewModel.mCourseId
            params["courseName"] = mViewModel.mCourseName
            params["source"] = mViewModel.convertFrom(mFrom)
            AftTrackUtil.track("Course_View", params)
        }
        // isInit is true only for the answer to the cached-progress push made in getCourseInfo.
        // That answer skips the error and success handling. Every answer that reaches the end
        // clears isInit and reloads the course info.
        mViewModel.uploadProgressLiveData
            .observe(this) { rsp ->
                if (!isInit) {
                    if (rsp.loadError) {
                        //对于更新进度失败的做一下处理
                        if (rsp.hasMoreData) {
                            //直接再次弹窗提示用户
                            showWarringDialog()
                            return@observe
                        } else
                            rsp.localizewdMessage.toast(this)
                    } else {
                        //更新成功就设置进度
                        rsp.data?.completionRatio?.let {
                            // The server ratio is truncated to an Int and written both to the
                            // cached bean and to process, which the progress bar observes.
                            val progress = it.toInt()
                            mViewModel.cacheCourseDetailInfoBean?.completionRatio = progress
                            Log.e("xx", "completionRatio的值==" + progress)
                            mViewModel.process.value = progress
                            Log.e("xx", "设置后completionRatio的值==" + mViewModel.process.value)
                        }
                    }
                    // This check runs after an error toast as well as after a success, so
                    // completeDone fires whenever the response reports isFinish.
                    if (rsp.data?.isFinish == true) {
                        completeDone()
                    }
                }
                isInit = false
                mViewModel.getCourseInfo()
            }
    }

    private fun showWarringDialog() {
        CommonDialog.Builder(this).apply {
            dialogContext = "课程进度更新失败，是否重试"
            cancelBtnText = "取消"
            sureBtnText = "确认"
            touOutSize = false
            cancelBtnClickListener = {
            }
            // Confirm re-sends progress for the currently selected subsection. Its id and duration
            // must be non-null, and nothing is sent when no subsection is selected.
            sureBtnClickListener = {
                val courseClass = getCurrentSelectItem()
                if (courseClass != null)
                    mViewModel.updateCourseInfo(
                        courseClass.id!!,
                        courseClass.duration!!
                    )
            }
        }.build().show()
    }

    /**
     * True only between the cached-progress push in getCourseInfo and its result in the upload
     * observer.
     */
    var isInit = false
    private fun getCourseInfo() {
        // Both reads come from the default MMKV instance under the per-user keys built in
        // initView.
        val localLastProgress = MMKV.defaultMMKV()?.decodeInt(mViewModel.lastProgressKey)
        val localClassCache = MMKV.defaultMMKV()?.decodeString(mViewModel.lastWatchCourseClassKey)
        // When both cached values are present, they are pushed first, and the upload observer then
        // fetches the course info. Otherwise the course info is fetched directly.
        if (localLastProgress != null && localClassCache != null) {
            isInit = true
            mViewModel.updateCourseInfo(localClassCache, localLastProgress)
        } else {
            mViewModel.getCourseInfo()
        }
    }

    /**
     * Toggles membership. Type 2 is sent when the course is already joined and 1 otherwise. On
     * success, isJoin becomes type == 1 and a matching tip appears. On failure, only a network
     * toast shows and isJoin is unchanged. isLoading brackets the request in both paths.
     */
    fun addCourse() {
        if (mViewModel.mCourseId.isEmpty()) {
            return
        }
        mViewModel.isLoading.value = true
        /**
         * type
         * 1：加入课程
         * 2：移除课程
         */
        val type = if (mViewModel.isJoin.value == true) {
            2
        } else {
            1
        }
        NetworkApi.getRetrofit(ApiService::class.java)
            .collectCourse(mViewModel.mCourseId, type)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<JSONObject>>() {
                override fun onSuccess(response: BaseResponse<JSONObject>) {
                    mViewModel.isLoading.value = false
                    mViewModel.isJoin.value = (type == 1)
                    if (mViewModel.isJoin.value == true) {
                        TopTipUtil.showTipPop(
                            this@CourseInfoActivity,
                            "加入成功，请在\"我的-我的课程\"中查看"
                        )
                    } else {
                        TopTipUtil.showTipPop(
                            this@CourseInfoActivity,
                            "取消成功，已将课程从\"我的-我的课程\"中移除，可重新加入"
                        )
                    }
                }

                override fun onFailure(e: Throwable) {
                    mViewModel.isLoading.value = false
                    mViewModel.showToast.value = "网络开小差"
                }
            })
    }

    private fun updateProgress() {
        val courseClass = getCurrentSelectItem() ?: return
        // Sends the current subsection's id and duration. The third argument is true unless the
        // subsection is already marked finished. Nothing is sent when no subsection is selected.
        mViewModel.updateCourseInfo(
            courseClass.id!!,
            courseClass.duration!!,
            (courseClass.isFinished != true)
        )
    }

    /**
     * On success, the new play count replaces the label, formatted by formatPlayCount. A response
     * without data or a failure leaves the label as it was.
     */
    private fun updateCoursePlayCount() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .updateCoursePlayCount(mViewModel.mCourseId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<CoursePlayCountBean>>() {
                override fun onSuccess(response: BaseResponse<CoursePlayCountBean>) {
                    val data = response.data
                    if (data != null) {
                        mBinding.tvPlayCount.text = data.play_count.formatPlayCount()
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })
    }

    private fun showTipDialog() {
        CommonDialog.Builder(this).apply {
            dialogContext = "正在维护中"
            touOutSize = false
            // An empty cancel text leaves only the confirm button, which closes the screen.
            cancelBtnText = ""
            sureBtnText = "我知道了"
            sureBtnClickListener = {
                finish()
            }
        }.build().show()
    }

    /**
     * Course_SectionFinished always carries the course id, name and source. Section fields are
     * added only when a subsection is selected, and sectionFinishedQuantity is the current
     * completion percent as a string. At exactly 100, the plan unlock event is posted and
     * Course_Finished is also tracked.
     */
    private fun completeDone() {
        val params = HashMap<String, Any>()
        params["courseID"] = mViewModel.mCourseId
        params["courseName"] = mViewModel.mCourseName
        val courseClass = getCurrentSelectItem()
        courseClass?.let {
            params["sectionID"] = it.id ?: ""
            params["sectionName"] = it.className ?: ""
            params["sectionFinishedQuantity"] = (mViewModel.process.value ?: 0).toString()
            params["totalCourseQuantity"] = mViewModel.courseCount
        }
        params["source"] = mViewModel.convertFrom(mFrom)
        AftTrackUtil.track("Course_SectionFinished", params)
        if ((mViewModel.process.value != null) && (mViewModel.process.value == 100)) {
            //打开下一步计划
            RxBus.getIntanceBus().post(RxBean<Any>("plan_item_open_lock"))
            val params = HashMap<String, Any>()
            params["courseID"] = mViewModel.mCourseId
            params["courseName"] = mViewModel.mCourseName
            params["source"] = mViewModel.convertFrom(mFrom)
            AftTrackUtil.track("Course_Finished", params)
        }
    }

    //进度未到100%时弹出分享弹窗（重新观看、分享、播放下一节），否则弹出计划课程弹窗
    private fun showOverDialog() {
        // The subsection is captured once, so the share and replay choices refer to the subsection
        // selected when the dialog opened.
        val courseClass = getCurrentSelectItem()

        // A null process counts as below 100 here and gets the share dialog.
        if (mViewModel.process.value != 100) {
            shareH.showShareDialog()
            shareH.setCover(courseClass?.className ?: "", mViewModel.mCourseCover)
            shareH.clickDo = { whichOne ->
                when (whichOne) {
                    //1==>重新看当前课程
                    1 -> {
                        isReplay = true
                        mBinding.ivCover.performClick()
                    }
                    //2========>分享微信
                    2 -> {
                        shareWeiXin(courseClass?.id, courseClass?.className)
                    }
                    //3=====>播放下一节课
                    3 -> {
                        mViewModel.playNext()
                    }
                }
            }
        }
        else {
            val planCourseDialogHelper = PlanCourseDialogHelper(this)
            planCourseDialogHelper.showShareDialog(mViewModel.mCourseName)
        }
    }

    private fun shareWeiXin(courseId: String?, courseName: String?) {
        // A blank id or name aborts with a toast before any dialog is shown.
        if (courseId.isNullOrBlank() || courseName.isNullOrBlank()) {
            "数据错误，分享失败".toast(this)
            return
        }
        val shareDialog = ShareDialog(this)
        shareDialog.show()
        shareDialog.hideSave()
        // The chosen share type from the dialog is forwarded unchanged to wxUrlShare, and the
        // dialog closes first.
        shareDialog.setOnShareCallback(object : ShareDialog.OnShareClickListener {
            override fun onShareClick(type: Int) {
                shareDialog.dismiss()
                var head = "https://share-test.example"
                // The fat_1 build flavor uses the second host, and every other flavor uses the
                // first.
                if (BuildConfig.FLAVOR == "fat_1") {
                    head = "https://share.example"
                }
                var shareUrl =
                    "$head/share/courses.html?id=${courseId}&name=${Uri.encode(Global.username)}&v=${System.currentTimeMillis()}"
                ShareUtil.wxUrlShare(
                    shareUrl,
                    courseName,
                    "让车商智慧经营",
                    null,
                    type
                )
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback whenever the screen leaves the foreground.
        mBinding.vvPlayer.pause()
    }

    override fun onDestroy() {
        try {
            // progressDuration is divided by 1000 and truncated to whole seconds below. For
            // example, 125400 becomes 125.
            val currentSeconds = mBinding.vvPlayer.progressDuration
            // The id loaded from the server is preferred, with the selected list item as the
            // fallback. Without either, or if playback never started, no progress is saved.
            val courseClassId = if (mViewModel.lastWatchCourseClassId != null) {
                mViewModel.lastWatchCourseClassId
            } else {
                getCurrentSelectItem()?.id
            }
            if (courseClassId != null && hasPlayed) {
                val data = Data.Builder()
                    .putString("id", courseClassId)
                    .putString("courseId", mViewModel.mCourseId)
                    .putString("currentSeconds", (currentSeconds / 1000).toInt().toString())
                    .build()
                // The work goes through WorkManager, so the upload is not tied to this activity's
                // lifetime.
                val workRequest = OneTimeWorkRequest.Builder(UpLoadCourseProgress::class.java)
                    .setInputData(data).build()
                WorkManager.getInstance(this).enqueue(workRequest)
            }
            // The player is released only after the position has been read for the upload.
            mBinding.vvPlayer.release()
        } catch (e: Exception) {
            // Any exception is reported instead of thrown, so super.onDestroy still runs.
            ReportUtils.reportErrorMsg("授权接口的错误", null, "课程销毁保存进度报错e==" + e.localizedMessage)
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The back arrow is shown only in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.ivBack.visibility = View.VISIBLE
        } else {
            mBinding.ivBack.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving, so a second back press is
        // needed to exit.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed()
        }
    }

    fun playCurrentVideo() {
        // Resumes the player without checking or changing the selected url.
        mBinding.vvPlayer.play()
    }

    companion object {
        /**
         * Starts the screen for a result. INDEX and NAME are put on the intent but are not read in
         * this class, and a null requestCode becomes 0.
         */
        fun launch(
            activity: Activity,
            id: String,
            name: String,
            from: Int,
            index: Int = -1,
            requestCode: Int? = 0
        ) {
            val intent = Intent(activity, CourseInfoActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("INDEX", index)
            intent.putExtra("FROM", from)
            intent.putExtra("NAME", name)
            activity.startActivityForResult(intent, requestCode ?: 0)
        }

        fun launch(context: Context, id: String, name: String, from: Int) {
            val intent = Intent(context, CourseInfoActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("FROM", from)
            intent.putExtra("NAME", name)
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    class UpLoadCourseProgress(val context: Context, val workerParams: WorkerParameters) :
        RxWorker(context, workerParams) {
        /**
         * Missing inputs become an empty id or course id and 0 seconds. currentSeconds is parsed
         * back to an Int because onDestroy stores it as a string.
         */
        override fun createWork(): Single<Result> {
            val id = workerParams.inputData.getString("id")
            val courseId = workerParams.inputData.getString("courseId")
            val currentSeconds = workerParams.inputData.getString("currentSeconds")
            val s = NetworkApi.getRetrofit(KtApiService::class.java)
                .updateVideoProgressByRxJava(id ?: "", courseId ?: "", currentSeconds?.toInt() ?: 0)
                .onErrorReturn {
                    BaseResponse<UpdateProgressResponse?>(-1, null, "") as BaseResponse<UpdateProgressResponse>
                }
                .map {
                    // 在这里处理请求结果，并返回相应的结果状态
                    if (it.code == 200) {
                        // 请求成功
                        ListenableWorker.Result.success()
                    } else {
                        // 请求失败
                        ListenableWorker.Result.retry()
                    }
                }
            return s
        }
    }
}
