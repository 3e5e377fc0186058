/*
 * Runs a two-page questionnaire that must be answered before a plan is created. Page one offers
 * two fixed options, and page two lists questions fetched from the server for whichever option was
 * picked. The fragments report taps through onInvestigateClick, which fills page two and records
 * type, questionId and questionContent. createPlan then sends those fields, logs a tracking event,
 * opens the new plan and closes this screen.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.PlanDetailBeanX
import com.garmedex.aivideo.bean.rebuild.QuestionBean
import com.garmedex.aivideo.fragment.PlanInvestigateFragment
import com.garmedex.aivideo.http.ApiService
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

//先要完成内容问卷调查
class PlanInvestigateActivity : BaseActivity() {
    private lateinit var toolbar: LanroRexToolBar
    private lateinit var viewpager: ViewPager2
    private lateinit var btn_action: TextView
    private lateinit var tvQuestionTitle: TextView
    private lateinit var iv_right: ImageView
    private lateinit var iv_left: ImageView
    private lateinit var iv_lock: ImageView

    /**
     * mListQuestionFirst holds the two fixed page-one options. mListQuestionSecond is the list
     * shown on page two and is refilled on every page-one choice.
     */
    private val mListQuestionFirst = ArrayList<QuestionBean>()
    private val mListQuestionSecond = ArrayList<QuestionBean>()
    /**
     * These two lists are filled by getQuestion(1) and getQuestion(2) respectively. Results are
     * appended, not replaced.
     */
    private val mListQuestionVideo = ArrayList<QuestionBean>()
    private val mListQuestionLive = ArrayList<QuestionBean>()
    val mListFragment = ArrayList<PlanInvestigateFragment>()
    /**
     * type is 1 for short video and 2 for live. questionId and questionContent keep these defaults
     * until a checked page-two item overwrites them.
     */
    var type = 1;
    var questionId = "1";
    var questionContent = "";

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, PlanInvestigateActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * These are page numbers starting at 1, while pager positions start at 0, so callers
         * compare against position + 1.
         */
        val InvestigateOne = 1;
        val InvestigateTwo = 2;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_plan_investigate)
        toolbar = findViewById(R.id.toolbar)
        btn_action = findViewById(R.id.btn_action)
        viewpager = findViewById(R.id.viewpager)
        tvQuestionTitle = findViewById(R.id.tvQuestionTitle)
        iv_left = findViewById(R.id.iv_left)
        iv_right = findViewById(R.id.iv_right)
        iv_lock = findViewById(R.id.iv_lock)

        // Both requests are started together, and each shows and hides the shared loading
        // indicator on its own.
        getQuestion(1);
        getQuestion(2);

        toolbar.setOnBackClick {
            finish()
        }
        btn_action.setOnClickListener {
            createPlan()
        }
        val question1 = QuestionBean("短视频", "1", 0);
        val question2 = QuestionBean("直播", "2", 0);
        mListQuestionFirst.add(question1);
        mListQuestionFirst.add(question2);

        // 创建Fragment对象
        val fragment1 = PlanInvestigateFragment.newInstance(InvestigateOne);
        val fragment2 = PlanInvestigateFragment.newInstance(InvestigateTwo);
        mListFragment.add(fragment1);
        mListFragment.add(fragment2);
        // Only the first fragment gets data here. The second receives mListQuestionSecond in
        // onInvestigateClick once an option is picked.
        fragment1.setListData(mListQuestionFirst)

        viewpager.adapter = MyFragmentStateAdapter(this)
        // Pages change only through setCurrentItem. onInvestigateClick turns swiping back on after
        // a checked page-one item.
        viewpager.isUserInputEnabled = false // 禁用用户输入滑动
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For example, position 0 gives page 1, which shows the first title and highlights
                // the left tag. Position 1 shows the second title and highlights the right tag.
                if (position + 1 == InvestigateOne) {
                    tvQuestionTitle.text = "1、说说你的拍摄能力层级"
                    iv_left.setImageResource(R.drawable.shape_plan_investigate_tag_on)
                    iv_right.setImageResource(R.drawable.shape_plan_investigate_tag)
                } else if (position + 1 == InvestigateTwo) {
                    // The wording is taken from type at the moment the page is selected, so page
                    // one's choice must set type before the pager moves.
                    val pos = if (type == 1) "短视频" else "直播"
                    tvQuestionTitle.text = "2、近期您在${pos}方面遇到哪些难题？"
                    iv_left.setImageResource(R.drawable.shape_plan_investigate_tag)
                    iv_right.setImageResource(R.drawable.shape_plan_investigate_tag_on)
                }
            }
        })
    }

    /**
     * The button is disabled on every tap and re-enabled only by a checked page-two item. For
     * example, checking page-one position 1 sets type to 2, copies the live list into page two,
     * moves to position 1 and hides the lock. Unchecking shows the lock and hides the right tag.
     * An unchecked page-two item sends the pager back to position 0.
     */
    fun onInvestigateClick(investigatePage: Int, position: Int) {
        btn_action.isEnabled = false
        if (investigatePage == InvestigateOne) {
            viewpager.isUserInputEnabled = mListQuestionFirst[position].isChecked
            if (mListQuestionFirst[position].isChecked) {
                mListQuestionSecond.clear()
                if (position == 0) {//点击到了短视频
                    type = 1
                    mListQuestionSecond.addAll(mListQuestionVideo)
                } else {//直播
                    type = 2
                    mListQuestionSecond.addAll(mListQuestionLive)
                }
                mListFragment[1].setListData(mListQuestionSecond)
                viewpager.setCurrentItem(1, true)
                iv_lock.visibility = View.GONE
                iv_right.visibility = View.VISIBLE
            } else {
                iv_lock.visibility = View.VISIBLE
                iv_right.visibility = View.GONE
            }
        } else {
            if (mListQuestionSecond[position].isChecked) {
                questionId = mListQuestionSecond[position].id
                questionContent = mListQuestionSecond[position].content
                btn_action.isEnabled = true
            } else {
                viewpager.setCurrentItem(0, true)
            }
        }
    }

    /**
     * The parameter shadows the type field. A value of 1 fills the video list and any other value
     * fills the live list. Null data leaves both lists unchanged.
     */
    fun getQuestion(type: Int) {
        isShowLoading(true)
        NetworkApi.getRetrofit(ApiService::class.java)
            .getQuestion(type.toString())
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<MutableList<QuestionBean>>>() {
                override fun onSuccess(response: BaseResponse<MutableList<QuestionBean>>) {
                    isShowLoading(false)
                    response.data?.let {
                        if (type == 1) {
                            mListQuestionVideo.addAll(it)
                        } else {
                            mListQuestionLive.addAll(it)
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    isShowLoading(false)
                    toast("获取题目失败")
                }
            })
    }

    /**
     * The tracking map uses the two question titles as keys and the chosen option and question
     * text as values. It is sent before the create request.
     */
    private fun createPlan() {
        //计划生成中点击-友盟点位埋点
        isShowLoading(true)
        val trackMap = TrackUtil.getCommonTrackMap()

        val pos = if (type == 1) "短视频" else "直播"
        trackMap.put("1、说说你的拍摄能力层级", pos)
        trackMap.put("2、近期您在${pos}方面遇到哪些难题？", questionContent)
        TrackUtil.umTrack(this@PlanInvestigateActivity, "UM_Event_CustomizePlanGenerating", trackMap)

        NetworkApi.getRetrofit(ApiService::class.java)
            .createPlan(type.toString(), questionId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<PlanDetailBeanX>>() {
                // Only non-null data opens PlanInfoActivity with the returned id and finishes this
                // screen. Null data just hides the loading indicator and stays here.
                override fun onSuccess(response: BaseResponse<PlanDetailBeanX>) {
                    isShowLoading(false)
                    response.data?.let {
                        PlanInfoActivity.launch(mCurrentActivity, it.id)
                        finish()
                    }
                }

                override fun onFailure(e: Throwable) {
                    isShowLoading(false)
                    TopTipUtil.showTipPop(mCurrentActivity, "计划正在完善中,敬请期待....")
                }
            })
    }

    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Returns the already-built instance, so setListData calls made by the activity reach the
         * same fragments the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            // 根据位置返回Fragment
            return mListFragment[position]
        }

        override fun getItemCount(): Int {
            // 返回适配器中Fragment的数量
            return mListFragment.size
        }
    }
}
