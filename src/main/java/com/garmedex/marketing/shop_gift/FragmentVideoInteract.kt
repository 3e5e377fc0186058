/*
 * Hosts a two-page ViewPager2 and keeps it in step with a radio group, while a label shows the
 * total for the page on screen. The pages are FragmentComment and FragmentZan, created up front
 * and handed out by the inner adapter; FragmentZan reads mFenSiOpenID from this fragment and
 * reports its total through setRbText(1, …). setRbText stores a non-zero count per tag and shows
 * it, and chooseDo, run on every radio change, shows the stored count of the current page and
 * sends one tracking event. newInstance fills the arguments bundle that the lazy id properties
 * read.
 */
package com.garmedex.marketing.shop_gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.R

class FragmentVideoInteract : Fragment() {

    private lateinit var tvCount: TextView
    private lateinit var rbCommentAll: RadioButton
    private lateinit var mRbZan: RadioButton
    private lateinit var mRg: RadioGroup
    private lateinit var mViewPager: ViewPager2
    /**
     * Read lazily from the arguments bundle, so each is null if the fragment was built without
     * newInstance or the key is missing.
     */
    val mAuthorId by lazy {
        arguments?.getString("authorID")
    }
    val mAuthorOpenID by lazy {
        arguments?.getString("authorOpenID")
    }
    val mFenSiOpenID by lazy {
        arguments?.getString("fenSiOpenID")
    }
    /**
     * Last non-zero totals for each page, kept so chooseDo can restore the label on page switches;
     * while one is 0 the label stays empty.
     */
    private var mCountComment = 0;
    private var mCountZan = 0;
    /**
     * Page order here must match the order of the radio buttons in mRg, because the two are synced
     * by index in both directions.
     */
    private val mListFragment: MutableList<Fragment> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_video_interact, container, false)
        mViewPager = rootView.findViewById(R.id.view_pager)
        rbCommentAll = rootView.findViewById(R.id.rbComment)
        mRbZan = rootView.findViewById(R.id.rbZan)
        tvCount = rootView.findViewById(R.id.tvCount)
        // Cleared first so a rebuilt view still has exactly two pages, each a new instance.
        mListFragment.clear()
        mListFragment.add(FragmentComment())
        mListFragment.add(FragmentZan())

        mViewPager.adapter = MyFragmentStateAdapter()
        mRg = rootView.findViewById(R.id.rg)
        initLister()
        return rootView
    }

    private fun initLister() {
        mRg.setOnCheckedChangeListener { _, checkedId ->
            val findViewById = mRg.findViewById<View>(checkedId)
            // Only a button the user is pressing moves the pager; when onPageSelected checks a
            // button in code, isPressed is false and the pager stays where the swipe left it.
            // chooseDo runs in both cases and reads currentItem, which is already the new page by
            // then.
            if (findViewById.isPressed) {
                mViewPager.currentItem = mRg.indexOfChild(findViewById)
            }
            chooseDo()
        }
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps a page to the radio child at the same index, e.g. a swipe to page 1 checks
                // the second child, which fires the listener above.
                mRg.check(mRg.getChildAt(position).id)
            }
        })
    }

    //1是点赞，0是评论
    fun setRbText(tag: Int, count: Int) {
        // A zero count only clears the label and leaves the stored count as it was; a non-zero
        // count is stored under its tag and shown at once, whichever page is visible. Other tags
        // do nothing.
        if (count == 0) {
            tvCount.text = ""
        } else {
            when (tag) {
                0 -> {
                    mCountComment = count
                    tvCount.text = "${mCountComment}条评论"
                }
                1 -> {
                    mCountZan = count
                    tvCount.text = "${mCountZan}个点赞"
                }
            }
        }
    }

    /**
     * A currentItem other than 0 or 1 leaves the label alone and sends no event; each event is
     * sent with an empty parameter map.
     */
    private fun chooseDo() {
        when (mViewPager.currentItem) {
            0 -> {
                if (mCountComment == 0) {
                    tvCount.text = ""
                } else {
                    tvCount.text = "${mCountComment}条评论"
                }
                val map = HashMap<String, Any>()
                AftTrackUtil.track("zxmk_yx_dykhxqpl_click", map)
            }
            1 -> {
                if (mCountZan == 0) {
                    tvCount.text = ""
                } else {
                    tvCount.text = "${mCountZan}个点赞"
                }
                val map = HashMap<String, Any>()
                AftTrackUtil.track("zxmk_yx_dykhxqdz_click", map)
            }
        }

    }

    /**
     * Returns the prebuilt fragments rather than creating new ones, and uses childFragmentManager
     * so each page's parentFragment is this fragment, which FragmentZan depends on.
     */
    inner class MyFragmentStateAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return mListFragment[position]
        }

        override fun getItemCount(): Int {
            return mListFragment.size
        }
    }

    companion object {
        /**
         * Puts the three ids under the keys the lazy properties read; null ids are stored as null.
         */
        fun newInstance(authorID: String?, authorOpenID: String?, fenSiOpenID: String?): FragmentVideoInteract {
            val fragmentVideoInteract = FragmentVideoInteract()
            val bundle = Bundle()
            bundle.putString("authorID", authorID)
            bundle.putString("authorOpenID", authorOpenID)
            bundle.putString("fenSiOpenID", fenSiOpenID)
            fragmentVideoInteract.arguments = bundle
            return fragmentVideoInteract
        }
    }
}
