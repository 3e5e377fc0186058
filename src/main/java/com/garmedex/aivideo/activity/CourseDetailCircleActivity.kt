/*
 * Shows a circle course's video lesson. On creation it sends two requests back to back: one for
 * the course detail and one for the recommended-course list. The detail response starts the video
 * and fills the title, slide viewer and share button. The player state callback installed in
 * updateUI drives the rest: it records start and end times, unlocks speed control and sharing, and
 * posts reports built from fields that getData stored. Tapping a recommended item reopens this
 * screen for that course and closes the current one.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CourseRecommendAdapter
import com.garmedex.aivideo.bean.CircleCourseRequestBean
import com.garmedex.aivideo.bean.CourseRequestBean
import com.garmedex.aivideo.bean.rebuild.CircleCourseInfoBean
import com.garmedex.aivideo.bean.rebuild.CourseRecommendBean
import com.garmedex.aivideo.helper.PptHelper
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.ShareUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.view.vod.VideoView
import com.garmedex.aivideo.widget.ShareDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.Global
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity

/**
 *圈子课程详情页面
 */
class CourseDetailCircleActivity : BaseActivity() {
    private var btn_share: TextView? = null
    private var toolbar: LanroRexToolBar? = null
    private var recyclerView: RecyclerView? = null
    private var tvCourseName: TextView? = null
    private var tvPpt: TextView? = null
    private var vv_player: VideoView? = null
    private val id by lazy { //课程的id
        intent.getStringExtra("id")
    }

    private var desc = "让车商智慧经营"

    /**
     * Replaced by the course class name once getData succeeds; sent with desc as the share title.
     */
    private var title = "课程分享"
    private val circleId by lazy { //圈子的id
        intent.getStringExtra("circle_id")
    }

    /**
     * Built in getData from the current user and the course and class ids. After the video ends,
     * ctime is set to the end time and getData2 sends it. It stays null if the detail request
     * failed or returned no data.
     */
    private var requestBean: CircleCourseRequestBean? = null
    /**
     * Start and end times from StringUtil.getDate, set by player states 3 and 6 and sent by
     * noticeCourse.
     */
    private var btime = ""
    private var etime = ""

    private var courseId: String = ""

    companion object {
        /**
         * Kept in the companion so it outlives this activity. A launch without the FirstId extra
         * keeps the value from an earlier launch, so courses reopened from the recommendations are
         * still compared against it.
         */
        var first_id: String? = null
        val FirstId = "FirstId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_course_detail_circle)
        if (intent.hasExtra(FirstId)) {
            first_id = intent.getStringExtra(FirstId)
        }
        // init must run before the requests, because their callbacks use the views and the adapter
        // bound there.
        init()
        getData()
        getDataRecommend()
    }

    private fun init() {
        toolbar = findViewById(R.id.toolbar)
        btn_share = findViewById(R.id.btn_share)
        btn_share?.setOnClickListener {
            TrackUtil.umTrack(this, "app_CHP1_ShareBtn")
            val shareDialog = ShareDialog(this)
            shareDialog.show()
            shareDialog.hideSave()
            shareDialog.setOnShareCallback(object : ShareDialog.OnShareClickListener {
                override fun onShareClick(result: Int) {
                    shareDialog.dismiss()
                    var url =
                        "https://share-test.example/share/courses.html?id=$id&name=${Uri.encode(Global.username)}&v=${System.currentTimeMillis()}"
                    // The literal always matches the "pro" branch, so the shared link always uses
                    // the second host. The timestamp parameter changes the URL on every share.
                    when ("pro") {
                        "pro" -> {
                            url =
                                "https://share.example/share/courses.html?id=$id&name=${Uri.encode(Global.username)}&v=${System.currentTimeMillis()}"
                        }
                    }
                    ShareUtil.wxUrlShare(
                        url, title, desc, null, result
                    )
                }
            })
        }
        toolbar?.setOnBackClick {
            onBackPressed()
        }
        recyclerView = findViewById(R.id.recyclerView)
        tvCourseName = findViewById(R.id.tvCourseName)
        tvPpt = findViewById(R.id.tvPpt)
        vv_player = findViewById(R.id.vv_player)

        val linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(ItemDecorationGrid(8))
        recyclerView?.adapter = mAdapter
        // Goes on only when Utils.isFastClick returns true. It then opens a new instance with the
        // tapped course id and the same circle id, and finishes this one.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isFastClick()) return@setOnItemClickListener
            val courseRecommendBean = listRecommendCourse[position]
            val intent = Intent(this, CourseDetailCircleActivity::class.java)
            intent.putExtra("id", courseRecommendBean.id)
            intent.putExtra("circle_id", circleId)
            startActivity(intent)
            finish()

        }
    }

    /**
     * Fills the screen from the course detail and installs the player state listener. It is called
     * only from getData's success path, after requestBean and courseId are set, and the listener
     * relies on both.
     */
    fun updateUI(response: CircleCourseInfoBean?) {
        if (response == null) return
        tvCourseName?.setText(response.course_class!!.class_name)
        tvPpt?.setOnClickListener {
            pptHelper.show()
        }
        val picList = arrayListOf<String>()
        if (response.ppts.isNullOrEmpty()) {
            tvPpt?.visibility = View.INVISIBLE
        } else {
            // Slides without a URL are dropped. When there are no slides the button is hidden, but
            // pptHelper still gets the empty list.
            response.ppts!!.mapNotNullTo(picList) { it.ppt_url }
        }
        pptHelper.listPic = picList
        pptHelper.tvTitle!!.setText(response.course_class!!.class_name!!)

        //判断用户是否播放完视频
        val share = response.course_share_play_record
        if (share != null) {
            val ifFinished = share.is_finished
            if (ifFinished != null) {
                // For example, is_finished "1" makes isFirst false and enables sharing. A missing
                // record or field leaves isFirst true and the button in its layout state.
                isFirst = ifFinished == "0" //"0"未播放完 true
                if (!isFirst) {
                    btn_share?.setEnabled(true)
                }
            }
        }
        // Role 1 can share whatever the play record says.
        if (Global.role != null && Global.role == 1) {
            btn_share?.setEnabled(true)
        }

        // Speed control is allowed only once the video counts as finished.
        vv_player?.setSpeedEnable(!isFirst)
        vv_player?.playStateListener = { playState ->
            when (playState) {
                3 -> {
                    btime = StringUtil.getDate()
                    TrackUtil.umTrack(this, "app_CHP1_StartToCoures")
                }

                // State 6 counts as a finish: sharing and speed unlock, requestBean gets the end
                // time and getData2 posts it. noticeCourse also fires when this course id equals
                // first_id.
                6 -> {
                    isFirst = false
                    btn_share?.setEnabled(true)
                    vv_player?.setSpeedEnable(!isFirst)
                    etime = StringUtil.getDate()
                    val requestBean = requestBean
                    requestBean?.ctime = etime
                    getData2()
                    if (id == first_id) {
                        noticeCourse()
                    }
                    TrackUtil.umTrack(this, "app_CHP1_EddToCoures")
                }

            }
        }

    }

    //是否未播放完视频
    private var isFirst = true
    /**
     * Loads the course detail for the intent id. The success path stores the ids, sets the share
     * title, opens and plays the video, then calls updateUI.
     */
    fun getData() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getCourseCircleDetail(id)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<CircleCourseInfoBean?>>() {
                override fun onSuccess(baseResponse: BaseResponse<CircleCourseInfoBean?>) {
                    val data = baseResponse.data
                    if (data != null) {
                        // courseId is kept for noticeCourse. The request bean carries the user id,
                        // or an empty string without one, plus the course id, the class id and a
                        // fixed "1".
                        courseId = data.course_class!!.course_id!!
                        requestBean =
                            CircleCourseRequestBean(
                                Global.user_id ?: "",
                                data.course_class!!.course_id!!,
                                data.course_class!!.id!!,
                                "1"
                            )
                        title = "${data.course_class!!.class_name}"
                        // A missing video URL opens an empty string.
                        vv_player?.open(data.course_class!!.videoUrl ?: "")
                        vv_player?.play()
                        updateUI(data)
                        val map = HashMap<String, String>()
                        map.put("username", Global.username ?: "")
                        TrackUtil.umTrack(this@CourseDetailCircleActivity, "app_CHP1_Successful", map)
                    }

                }

                // Failures are ignored, so nothing is shown and no player listener is installed.
                override fun onFailure(e: Throwable) {
                }
            })
    }

    /**
     * The adapter holds this same list, so it is filled in place and then the adapter is notified.
     */
    private val listRecommendCourse = ArrayList<CourseRecommendBean>()
    fun getDataRecommend() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .courseRecommend(id)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CourseRecommendBean>?>>() {
                override fun onSuccess(baseResponse: BaseResponse<List<CourseRecommendBean>?>) {
                    val data = baseResponse.data
                    // Items are appended without clearing first, so the list grows with each
                    // successful call until onDestroy clears it.
                    if (data != null) {
                        for (courseRecommendBean in data) {
                            listRecommendCourse.add(courseRecommendBean)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(e: Throwable) {}
            })
    }

    /**
     * Posts the play record from getData, now carrying the end time. The response is not used.
     */
    private fun getData2() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .noticeCircleCourse(requestBean)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<String?>>() {
                override fun onSuccess(baseResponse: BaseResponse<String?>) {
                    if (baseResponse.data == null) {
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })
    }

    /**
     * Reports the course with the times from player states 3 and 6 and the circle id from the
     * intent. If state 3 was never reached, btime is still empty.
     */
    fun noticeCourse() {
        val requestBean = CourseRequestBean(
            courseId,
            id!!,
            btime,
            etime,
            circleId!!
        )

        NetworkApi.getRetrofit(ApiService::class.java)
            .noticeCourse(requestBean)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<String?>>() {
                override fun onSuccess(baseResponse: BaseResponse<String?>) {
                    if (baseResponse.data == null) {
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the screen is not in the foreground.
        vv_player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player and empties the list shared with the adapter.
        vv_player?.release()
        listRecommendCourse.clear()
    }

    /**
     * Created on first use in updateUI, after the layout is set.
     */
    private val pptHelper by lazy {
        PptHelper(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the toolbar in landscape so the player gets the full height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar?.visibility = View.GONE
        } else {
            toolbar?.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // In landscape, back only returns to portrait. A further back press then leaves the
        // screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wraps listRecommendCourse. It is first used in init, where it is attached to the
     * RecyclerView.
     */
    private val mAdapter by lazy {
        CourseRecommendAdapter(
            R.layout.item_course_recomend,
            listRecommendCourse
        )
    }


}
