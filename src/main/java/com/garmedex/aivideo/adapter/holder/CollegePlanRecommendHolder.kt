/*
 * Binds a recommended-study-plan card with up to three cover images and a "more" row, and sends
 * taps on them to plan pages. bindData casts the item to CollegeMultiBean, keeps its data as a
 * PlanRecommendBean in bean, hides the lock icon and tip, and loads covers for as many of the
 * first three plans as the list holds. The init block makes this holder the click listener for the
 * more row and the three images. onClick checks the "/college" permission first, then opens the
 * plan list or the tapped plan's jumpUrl, reading from the stored bean. hasAuth and updateAuth set
 * the lock and tip visibility.
 */
package com.garmedex.aivideo.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.PlanListActivity
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.PlanRecommendBean
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.SourceRouter
import com.galrarel.meishe.GlideUtils

/**
 * @description: 推荐学习计划
 */
class CollegePlanRecommendHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {

    private val ivLock = this.itemView.findViewById<ImageView>(R.id.iv_lock)
    private val tvTip = this.itemView.findViewById<TextView>(R.id.tv_tip)
    private val llMore = this.itemView.findViewById<LinearLayout>(R.id.ll_more)
    val ivRecommendFirst = this.itemView.findViewById<ImageView>(R.id.iv_recommend_first)
    val ivRecommendSecond = this.itemView.findViewById<ImageView>(R.id.iv_recommend_second)
    val ivRecommendThird = this.itemView.findViewById<ImageView>(R.id.iv_recommend_third)
    var bean: PlanRecommendBean? = null
    private var isAuthListEmpty = false
    /**
     * Width of one of two columns: the screen width minus two 16dp side margins and a 10dp gap,
     * halved; with a 1080px screen at density 3 it is (1080 - 96 - 30) / 2 = 477px.
     */
    private val width = (MyApp.screenWidth - 16.getDp() * 2 - 10.getDp()) / 2

    override fun bindData(obj: Any?) {
        if (obj == null) return
        //设置布局大小
        ivRecommendFirst.layoutParams.height = width * 4 / 3
        // A non-null item that is not a CollegeMultiBean makes this cast throw ClassCastException.
        val bean = obj as CollegeMultiBean
        val data = bean.data
        data?.let {
            this.bean = it as PlanRecommendBean
            this.bean?.let { planRecommendBean ->
                ivLock.visibility = View.GONE
                tvTip.visibility = View.GONE
                planRecommendBean.studyPlan?.let {
                    // With two plans only the first and second images are loaded; a null cover is
                    // passed as an empty string, and 16 is the corner radius.
                    if (it.isNotEmpty()) {
                        //加载封面
                        if (it.size >= 1) {
                            GlideUtils.loadImageAllRound(it[0].cover ?: "", ivRecommendFirst, 16)
                        }
                        if (it.size >= 2) {
                            GlideUtils.loadImageAllRound(it[1].cover ?: "", ivRecommendSecond, 16)
                        }
                        if (it.size >= 3) {
                            GlideUtils.loadImageAllRound(it[2].cover ?: "", ivRecommendThird, 16)
                        }
                    }
                }
            }
        }
    }

    init {
        llMore.setOnClickListener(this)
        ivRecommendFirst.setOnClickListener(this)
        ivRecommendSecond.setOnClickListener(this)
        ivRecommendThird.setOnClickListener(this)
    }

    /**
     * 权限判断
     */
    private fun hasAuth(authList: List<AuthBean>?) {
        // A null list and an empty list get the same result: isAuthListEmpty is true and the lock
        // and tip show.
        if (authList == null) {
            isAuthListEmpty = true
            ivLock.visibility = View.VISIBLE
            tvTip.visibility = View.VISIBLE
        } else {
            if (authList.isEmpty()) {
                isAuthListEmpty = true
                ivLock.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
            } else {
                isAuthListEmpty = false
                // Any single entry with openStatus 1 unlocks the card; for statuses [0, 1] the
                // lock and tip are hidden, and for [0, 0] they show.
                var tempHasAuth = false
                authList.forEach {
                    if (it.openStatus == 1) {
                        tempHasAuth = true
                    }
                }
                if (tempHasAuth) {
                    ivLock.visibility = View.GONE
                    tvTip.visibility = View.GONE
                } else {
                    ivLock.visibility = View.VISIBLE
                    tvTip.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View) {
        val context = v.context
        checkClick(context, v)
    }

    private fun checkClick(context: Context, v: View) {
        // This check comes before the id switch, so without "/college" even the more row opens the
        // prompt page.
        if (!userHasPermission("/college")) {
            //无权限时弹出提示页
            UserPermissionAspectActivity.launch(context)
            return
        }
        // If bindData has not yet stored a bean, taps do nothing.
        bean?.let {
            when (v.id) {
                R.id.ll_more -> {
                    PlanListActivity.launch(v.context)
                }
                R.id.iv_recommend_first -> {
                    if (it.studyPlan.isNullOrEmpty()) {
                        return
                    }
                    it.studyPlan!![0].let { bean ->
                        SourceRouter.openPage(v.context, bean.jumpUrl, null, 0)
                    }
                }
                R.id.iv_recommend_second -> {
                    if (it.studyPlan.isNullOrEmpty()) {
                        return
                    }
                    // The size checks keep the index in range; with one plan a tap on the second
                    // image returns without opening anything.
                    if (it.studyPlan!!.size < 2) {
                        return
                    }
                    it.studyPlan!![1].let { bean ->
                        SourceRouter.openPage(v.context, bean.jumpUrl, null, 0)
                    }
                }
                R.id.iv_recommend_third -> {
                    if (it.studyPlan.isNullOrEmpty()) {
                        return
                    }
                    if (it.studyPlan!!.size < 3) {
                        return
                    }
                    it.studyPlan!![2].let { bean ->
                        SourceRouter.openPage(v.context, bean.jumpUrl, null, 0)
                    }
                }
            }
        }
    }

    /**
     * 刷新权限
     */
    fun updateAuth() {
        // Hides the lock and tip without checking any list and leaves isAuthListEmpty as it is.
        ivLock.visibility = View.GONE
        tvTip.visibility = View.GONE
    }
}
