/*
 * Builds a non-draggable bottom sheet with two BeautyFragment pages in a ViewPager2 linked to a
 * TabLayout, plus an on/off switch and a reset button. The switch flips the shared
 * BeautyUtil.isOpenBeauty LiveData, and observing it enables reset and syncs the switch.
 * Confirming reset clears BeautyUtil values, each page, then the optional callback. show() mirrors
 * sheet visibility into CVControlViewModel.beautyShowLiveData.
 */
package lanrorex.fhl_library.camera_cv.fragment

import lanrorex.fhl_library.camera_cv.CVControlViewModel
import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.dialog.CVConfirmDialogFragment
import lanrorex.fhl_library.camera_cv.util.BeautyUtil
import lanrorex.fhl_library.camera_cv.view.CVSwitchView
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 美颜区域
 */
class BeautyHelperCV2(val activity: FragmentActivity) :
    CVConfirmDialogFragment.OnConfirmListener {

    private val dialog =
        BottomSheetDialog(activity, R.style.cv_BottomSheetDialog)

    /**
     * Pages are created once and the adapter hands back these same instances, so onConfirm resets
     * the fragments actually shown.
     */
    val mListFragment: MutableList<BeautyFragment> = mutableListOf()

    private val mControlViewModel by lazy {
        ViewModelProvider(activity).get(CVControlViewModel::class.java)
    }

    /**
     * Optional; onConfirm checks isInitialized before calling it, so it may stay unset.
     */
    lateinit var clickResetLister: () -> Unit
    private var restView: View? = null

    init {
        //底部弹窗
        dialog.behavior.apply {
            this.isDraggable = false
        }
        dialog.setContentView(R.layout.cv_dialog_beauty_cv)
        //选项卡
        val viewPager2: ViewPager2? = dialog.findViewById(R.id.viewPager)
        val tab: TabLayout? = dialog.findViewById(R.id.tabLayout)
        restView = dialog.findViewById(R.id.reset)
        restView?.setOnClickListener {
            val cvConfirmDialogFragment = CVConfirmDialogFragment()
            cvConfirmDialogFragment.gravity = Gravity.START.or(Gravity.LEFT)
            cvConfirmDialogFragment.setCancelable(false)
            cvConfirmDialogFragment.tipsMsg = "要重置所有调整为默认值吗？"
            cvConfirmDialogFragment.setConfirmListener(this)
            cvConfirmDialogFragment.show(activity.supportFragmentManager, "CVConfirmDialogFragment")
        }
        val switch_beauty: CVSwitchView? = dialog.findViewById(R.id.switch_beauty)
        switch_beauty?.setOnClickListener {
            // A null value counts as closed, so the first tap posts true.
            val open = BeautyUtil.isOpenBeauty.value ?: false
            BeautyUtil.isOpenBeauty.postValue(!open)
        }
        // Bound to the activity lifecycle; each value enables or disables reset and moves the
        // switch with animation.
        BeautyUtil.isOpenBeauty.observe(activity) { isOpen ->
            restView?.isEnabled = isOpen
            switch_beauty?.post {
                switch_beauty.setOpen(isOpen, true)
            }
        }

        // Order must match the pages below: position 0 is newInstance(1), position 1 is
        // newInstance(2).
        val titles = mutableListOf(
            "美颜",
            "美体"
        )
        mListFragment.add(BeautyFragment.newInstance(1))
        mListFragment.add(BeautyFragment.newInstance(2))
        viewPager2?.adapter = MyFragmentStateAdapter(activity)
        //这里只Tab选项卡相联动
        TabLayoutMediator(
            tab!!, viewPager2!!
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
    }

    override fun onConfirm() {
        BeautyUtil.resetBeautyValue()
        for (item in mListFragment) {
            item.reset()
        }
        // Runs after the pages are reset, so the callback sees the default values.
        if (this::clickResetLister.isInitialized) {
            clickResetLister()
        }
    }

    fun show() {
        dialog.show()
        // Set on every show, replacing the previous listener; dismissing the sheet sets the flag
        // back to false.
        dialog.setOnDismissListener {
            mControlViewModel.beautyShowLiveData.value = false
        }
        mControlViewModel.beautyShowLiveData.value = true
    }

    inner class MyFragmentStateAdapter(
        fragmentActivity: FragmentActivity
    ) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // Position ranges over 0 until mListFragment.size, matching getItemCount.
            return mListFragment[position]
        }

        override fun getItemCount(): Int {
            return mListFragment.size
        }
    }
}
