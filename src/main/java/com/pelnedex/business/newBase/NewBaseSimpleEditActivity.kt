/*
 * Base screen for the simple-edit flow, where every subclass instance shares one NewSimpleEditVM
 * through a named CustomVMStore instead of its own view model store. Construction finds or creates
 * that store and registers the activity with it. onCreate styles the status bar, inflates the
 * subclass binding, builds a horizontal CenterLayoutManager, then runs the subclass hooks in a
 * fixed order. The timeline play fragment is placed into the flTimeLinePlay container and handed
 * the view model's edit timeline when one exists.
 */
package com.pelnedex.business.newBase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelnedex.business.base.CustomVMStore
import com.pelnedex.business.base.vMStores
import com.pelnedex.business.newSimple.NewTimeLinePlayFragment
import com.pelnedex.business.simple.CenterLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sdk.business.R

abstract class NewBaseSimpleEditActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mBinding: VB
    lateinit var centerLayoutManager: CenterLayoutManager

    companion object {
        const val SimpleEditScopeName: String = "newSimpleEdit"
    }

    private val store: CustomVMStore

    /**
     * Runs at construction, before onCreate, so the shared store exists before mViewModel is first
     * read; the first instance creates and records it, and later instances reuse that entry.
     */
    init {
        if (vMStores.containsKey(SimpleEditScopeName).not()) {
            store = CustomVMStore()
            vMStores[SimpleEditScopeName] = store
        } else {
            store = vMStores[SimpleEditScopeName]!!
        }
        // 页面注册
        store.register(this)
    }

    /**
     * The view model is resolved from the shared store, so activities in this scope get the same
     * instance; NewInstanceFactory needs a no-argument constructor.
     */
    val mViewModel: NewSimpleEditVM by ViewModelLazy(
        NewSimpleEditVM::class,
        { store.viewModelStore },
        { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Reuses a fragment the manager already holds in the container, such as one restored after
     * recreation, and creates one only otherwise.
     */
    val tlFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.flTimeLinePlay) as? NewTimeLinePlayFragment)
            ?: NewTimeLinePlayFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.cut_color_171722)
            .statusBarDarkFont(false)
            .init()

        // The binding must exist before setContentView and before any hook touches mBinding.
        mBinding = createBinding()
        setContentView(mBinding.root)

        // Built before initView so subclasses can attach it to their lists there.
        centerLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        initView()
        initTimelinePlayView()
        initData()
        initListener()
        showGuideIfNeed()
    }

    abstract fun createBinding(): VB
    abstract fun metaData(): Any?
    abstract fun showGuideIfNeed()
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /**
     * With no edit timeline the fragment is still added, just without setTimeLine; the isAdded
     * check stops a second add.
     */
    open fun initTimelinePlayView() {
        mViewModel.mEditTimeline?.let {
            tlFragment.setTimeLine(it)
        }
        supportFragmentManager.beginTransaction().apply {
            if (!tlFragment.isAdded) add(R.id.flTimeLinePlay, tlFragment)
            commitNow()
            show(tlFragment)
        }
    }
}
