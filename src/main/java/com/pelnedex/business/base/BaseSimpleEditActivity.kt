/*
 * Base for edit screens: it styles the status bar, inflates the subclass's view binding, builds a
 * horizontal centering layout manager, and then runs the subclass hooks in a fixed order. The view
 * model comes from the store registered under SimpleEditScopeName, so callers that use that scope
 * name read from the same store and timeline. The timeline playback fragment is attached into
 * flTimeLinePlay before initData runs.
 */
package com.pelnedex.business.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.pelnedex.business.simple.CenterLayoutManager
import com.pelnedex.business.simple.TimeLinePlayFragment
import com.gyf.immersionbar.ImmersionBar
import com.sdk.business.R

/**
 * @ClassName: BaseSimpleEditActivity
 * @Description: 剪辑页面基类
 */
abstract class BaseSimpleEditActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {

        const val KEY_COVER_ATTACHMENT = "cover"

        const val SimpleEditScopeName = "NewSimpleEdit"
    }

    lateinit var mBinding: VB

    val mViewModel by shareViewModel<SimpleEditVM>(SimpleEditScopeName)

    lateinit var centerLayoutManager: CenterLayoutManager

    val mTimeline get() = mViewModel.timeline

    val mVideoClips get() = mViewModel.getVideoClips()

    /**
     * 功能描述：时间线播放fragment
     */
    val tlFragment by lazy {
        TimeLinePlayFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.cut_color_171722)
            .statusBarDarkFont(false)
            .init()
        // mBinding must be set before setContentView and before any hook, because the lateinit
        // field would throw if a hook read it earlier.
        mBinding = createBinding()
        setContentView(mBinding.root)
        centerLayoutManager = CenterLayoutManager(this@BaseSimpleEditActivity, LinearLayoutManager.HORIZONTAL, false)
        // The hooks run in this order, so initData and initListener can rely on views and the
        // playback fragment already existing.
        initView()
        initTimelinePlayView()
        initData()
        initListener()
        showGuideIfNeed()
    }

    /**
     * 设置clip封面
     */
    fun setClipCover(covers: List<String>) {
        mViewModel.setClipCover(covers)
    }

    /**
     * 初始化时间线播放view
     */
    open fun initTimelinePlayView() {
        tlFragment.setTimeLine(mTimeline)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flTimeLinePlay, tlFragment)
                .commitNow()
            show(tlFragment)
        }
    }

    /**
     * 功能描述：保存视频数据到本地库
     */
    fun saveValueToLocal(type: Int, bgm: Double = 0.0) {
        // The subclass's metaData result is passed along for each save, and bgm is 0.0 unless the
        // caller gives a value.
        mViewModel.saveValueToLocal(type, metaData(), bgm)
    }

    abstract fun createBinding(): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    /**
     * 显示引导弹窗
     */
    abstract fun showGuideIfNeed()

    /**
     * 获取每次操作的元数据
     */
    abstract fun metaData(): Any?
}
