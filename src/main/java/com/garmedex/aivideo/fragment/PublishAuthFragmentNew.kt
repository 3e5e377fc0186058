/*
 * Hosts a two-page ViewPager of authorized accounts and a publish button under it. An account list
 * comes from the arguments or from setAuthList. The list is split by isDyApp: entries where it is
 * not true go to page one and the rest to page two. When an entry with origin "1" exists, a copy
 * of it is appended before the split. The publish button's enabled state follows the selection on
 * the visible page. It hands selectedAccount to onPublishClick.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.bean.AuthBean
import com.galrarel.meishe.logic.manager.PreferencesManager

class PublishAuthFragmentNew : Fragment() {

    private lateinit var viewpager: ViewPager
    private lateinit var llPublish: LinearLayout
    private lateinit var fragmentPageOne: PublishAuthFragmentPageOne
    private lateinit var fragmentPageTwo: PublishAuthFragmentPageTwo
    /**
     * Holds the two page fragments in order, index 0 then index 1; MyFragmentStateAdapter reads
     * its count and items from here.
     */
    private val mListFragment = ArrayList<Fragment>()
    /**
     * Checked with isInitialized before every call, so the host may leave it unset and publish
     * clicks then do nothing.
     */
    lateinit var onPublishClick: (authBean: AuthBean, desc: String) -> Unit
    lateinit var onAuthClick: (pageNum: Int, authBean: AuthBean?) -> Unit
    private lateinit var btnIcon: ImageView
    private lateinit var btnText: TextView
    private lateinit var viewScroll: View
    private val mAuthListAll = ArrayList<AuthBean>()
    private var mDyAuthorId: String? = null
    //记录授权列表选中的授权号的
    var selectedAccount: AuthBean? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_publish_auth1, container, false)
        viewpager = view.findViewById(R.id.viewpager)
        llPublish = view.findViewById(R.id.ll_publish)
        btnIcon = view.findViewById(R.id.btn_icon)
        btnText = view.findViewById(R.id.btn_text)
        viewScroll = view.findViewById(R.id.viewScroll)
        // Copied into a new list so the entry appended below does not change the list stored in
        // the arguments; a missing list leaves this null, and both pages then get empty lists.
        val mAuthList = arguments?.getParcelableArrayList<AuthBean>("mAuthList")?.let { ArrayList(it) }
        val iterator = mAuthList?.iterator()
        var deleteBean: AuthBean? = null
        // Only the last entry with origin "1" survives in deleteBean, because each later match
        // overwrites it.
        while (iterator?.hasNext() == true) {
            val authBean = iterator.next()
            //通过字段origin 是否为1来判断是否是抖音授权号
            if (authBean.origin == "1") {
                mDyAuthorId = authBean.authorId
                // The copy has every field of the original except one flag, which is forced to
                // true in the eighteenth argument.
                deleteBean = AuthBean(
                    authBean.authorId,
                    authBean.avatar,
                    authBean.code,
                    authBean.ctime,
                    authBean.validity,
                    authBean.isBusiness,
                    authBean.mainAccount,
                    authBean.nickname,
                    authBean.openId,
                    authBean.reviewFailReason,
                    authBean.openStateMessage,
                    authBean.openStatus,
                    authBean.mctStatus,
                    authBean.toutiaoStatus,
                    authBean.origin,
                    authBean.serviceStateMessage,
                    authBean.serviceStatus,
                    true,
                    authBean.advanceMessage,
                    authBean.advanceStatus,
                    authBean.isAuthentication
                )
            }
        }
        // Appended at the end, so for that account both the original and the copy take part in the
        // split below.
        deleteBean?.let { mAuthList?.add(it) }

        val pageOneAuth = ArrayList<AuthBean>()
        val pageTwoAuth = ArrayList<AuthBean>()
        mAuthList?.forEach {
            if (it.isDyApp == true) {
                pageTwoAuth.add(it)
            } else {
                pageOneAuth.add(it)
            }
        }
        // After the fragment is recreated, childFragmentManager may already hold the pages, and
        // reusing them avoids duplicates; in that case the freshly split lists are not passed to
        // them.
        fragmentPageOne = childFragmentManager.fragments.filterIsInstance<PublishAuthFragmentPageOne>().firstOrNull()
            ?: PublishAuthFragmentPageOne.newInstance(pageOneAuth)
        fragmentPageTwo = childFragmentManager.fragments.filterIsInstance<PublishAuthFragmentPageTwo>().firstOrNull()
            ?: PublishAuthFragmentPageTwo.newInstance(pageTwoAuth)
        // Cleared because onCreateView can run again on the same instance when its view is
        // rebuilt.
        mListFragment.clear()
        mListFragment.add(fragmentPageOne)
        mListFragment.add(fragmentPageTwo)
        val myFragmentStateAdapter = MyFragmentStateAdapter()
        viewpager.adapter = myFragmentStateAdapter
        initLister()

        // When the last used account type matches, the last list entry is preselected. When a copy
        // was appended above, that entry is the copy. It is preselected only when its openStatus
        // is 1 and isDyApp is true.
        if (PreferencesManager.get().getString("LAST_AUTH_ACCOUNT") == "dou_yin_app") {
            if (mAuthList != null && mAuthList.isNotEmpty()) {
                val authBean = mAuthList.last()
                if (authBean.openStatus == 1 && authBean.isDyApp == true) {
                    viewpager.setCurrentItem(1, true)
                    selectedAccount = authBean
                    btnIsEnable(true)
                    // Posted so that width is measured before it is read; half the width puts the
                    // indicator in the position for page two.
                    viewScroll.post {
                        viewScroll.setPadding(viewScroll.width / 2, 0, 0, 0)
                    }
                }
            }
        }
        return view
    }

    private fun initLister() {
        llPublish.setOnClickListener {
            // Proceeds only when Utils.isFastClick() returns true.
            if (!Utils.isFastClick()) {
                return@setOnClickListener
            }
            if (::onPublishClick.isInitialized) {
                selectedAccount?.let {
                    // The description is always passed as an empty string from here.
                    onPublishClick.invoke(it, "")
                }
            }
        }
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Example: with a viewScroll 400 px wide and offset 0.5, the left padding becomes
                // 100 px. An offset of 0 leaves the padding unchanged.
                if (positionOffset > 0) {
                    val padding = positionOffset * viewScroll.width / 2
                    viewScroll.setPadding(padding.toInt(), 0, 0, 0)
                }
            }

            override fun onPageSelected(position: Int) {
                btnIsEnable(
                    if (position == 0) fragmentPageOne.mAuthAdapter.getSelected() > -1 else fragmentPageTwo.mAuthAdapter.getSelected() > -1
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * A null list is ignored. Calling this before onCreateView has set the page fragments throws
     * UninitializedPropertyAccessException in dealAuthData.
     */
    fun setAuthList(authList: ArrayList<AuthBean>?) {
        authList?.let {
            mAuthListAll.clear()
            mAuthListAll.addAll(it)
            dealAuthData()
        }
    }

    /**
     * Repeats the copy-and-split of onCreateView on mAuthListAll and pushes the results into the
     * existing page fragments instead of creating new ones.
     */
    private fun dealAuthData() {
        var deleteBean: AuthBean? = null
        mAuthListAll.forEach {
            if (it.origin == "1") {
                deleteBean = AuthBean(
                    it.authorId,
                    it.avatar,
                    it.code,
                    it.ctime,
                    it.validity,
                    it.isBusiness,
                    it.mainAccount,
                    it.nickname,
                    it.openId,
                    it.reviewFailReason,
                    it.openStateMessage,
                    it.openStatus,
                    it.mctStatus,
                    it.toutiaoStatus,
                    it.origin,
                    it.serviceStateMessage,
                    it.serviceStatus,
                    true,
                    it.advanceMessage,
                    it.advanceStatus,
                    it.isAuthentication
                )
            }
        }
        // mAuthListAll is replaced by setAuthList before each run, so each call appends at most
        // one copy.
        deleteBean?.let { mAuthListAll.add(it) }

        val pageOneAuth = ArrayList<AuthBean>()
        val pageTwoAuth = ArrayList<AuthBean>()
        mAuthListAll.forEach {
            if (it.isDyApp == true) {
                pageTwoAuth.add(it)
            } else {
                pageOneAuth.add(it)
            }
        }
        fragmentPageOne.updateData(pageOneAuth)
        fragmentPageTwo.updateData(pageTwoAuth)
    }

    //根据是否可用设置发布按钮样式
    fun btnIsEnable(isEnable: Boolean) {
        // Disabling the layout also stops the click listener, so only a selected account can be
        // published.
        llPublish.isEnabled = isEnable
        if (isEnable) {
            llPublish.setBackgroundResource(R.drawable.shape_3872ff_30dp)
            btnIcon.setImageResource(R.drawable.icon_publish)
            btnText.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            llPublish.setBackgroundResource(R.drawable.shape_2f2e3b_30dp)
            btnIcon.setImageResource(R.drawable.icon_publish_unclick)
            btnText.setTextColor(Color.parseColor("#29FFFFFF"))
        }
    }

    /**
     * pageNum 1 means the first page (ViewPager index 0). Any other value resets the second page.
     */
    fun reset(pageNum: Int) {
        if (pageNum == 1) {
            fragmentPageOne.mAuthAdapter.reset()
        } else {
            fragmentPageTwo.mAuthAdapter.reset()
        }
    }

    //mainPager适配器
    inner class MyFragmentStateAdapter : FragmentPagerAdapter(childFragmentManager) {
        override fun getCount(): Int {
            return mListFragment.size
        }

        override fun getItem(position: Int): Fragment {
            return mListFragment[position]
        }
    }

    companion object {
        /**
         * The key "mAuthList" must match the one read in onCreateView, and a null list is
         * accepted.
         */
        fun newInstance(mAuthList: ArrayList<AuthBean>?): PublishAuthFragmentNew {
            val authFragment = PublishAuthFragmentNew()
            val args = Bundle()
            args.putParcelableArrayList("mAuthList", mAuthList)
            authFragment.arguments = args
            return authFragment
        }
    }

}
