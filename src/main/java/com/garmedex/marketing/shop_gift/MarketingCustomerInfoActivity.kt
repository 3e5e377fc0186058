/*
 * Shows one fan's detail screen: header, location, tag chips, a horizontal shop-record list and a
 * tabbed pager of interaction pages. Author and fan open IDs come from the launch intent, and a
 * Base64 JSON "ext" extra can override them. initView sets up the list and pager before
 * registering the observers, so data arriving from the view model always finds the adapters in
 * place. Tabs grow as fansDetailBean and userLabelInfoLiveData emit, with each add guarded by
 * tabs.contains. After every emission updateHuDongUiAndTab refreshes the pager, and onResume
 * reloads everything once after a re-login.
 */
package com.garmedex.marketing.shop_gift

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmedex.common.global.Global
import com.garmedex.common.user.LoginHelper
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.GoShopRecordAdapter
import com.garmedex.marketing.bean.FansInfo
import com.garmedex.marketing.bean.UserLabelInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingCustomerInfoActivity :
    Hilt_MarketingCustomerInfoActivity(R.layout.activity_marketing_customer_info) {
    /**
     * Created on first use in initView, where it is attached to recycleView; the shop-history
     * observer and the click handler then read and update its data list.
     */
    private val mAdapter: GoShopRecordAdapter by lazy {
        GoShopRecordAdapter()
    }
    /**
     * Both labels are matched by value in addTagView to choose a chip background, and liuZi also
     * fixes chip order in the fans observer.
     */
    private val careString = "目标城市"
    private val liuZi = "留资"
    /**
     * Parallel to tabs: the text at index i names the fragment at index i. TabLayoutMediator reads
     * tabs[position] and the pager reads mListFragment, so each add must append to both lists.
     */
    val mListFragment: MutableList<Fragment> = mutableListOf()
    val tabs: MutableList<String> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        // Missing extras become empty strings, so later calls never receive null IDs.
        mViewModel.author_open_id = intent.getStringExtra("author_open_id") ?: ""
        mViewModel.fans_open_id = intent.getStringExtra("fans_open_id") ?: ""

        // The view event falls back to "push" as its source when the extra is absent, including
        // when launch was called with source = null.
        AftTrackUtil.track(
            "zxmk_yx_dykhxq_view", hashMapOf(
                "openID" to mViewModel.fans_open_id,
                "source" to (intent.getStringExtra("source") ?: "push")
            )
        )
        val ext = intent.getStringExtra("ext")
        if (!ext.isNullOrBlank()) {
            AftTrackUtil.track("zxmk_yx_yhddsm_click", hashMapOf())
            try {
                // ext holds Base64-encoded JSON, optionally after a comma-separated prefix
                val list = ext.split(",")
                // Takes the second comma piece if there is one, otherwise the whole string:
                // "x,eyJ…" decodes "eyJ…", while "eyJ…" decodes as is. Any pieces after the second
                // are ignored.
                val decodeJson = if (list.size > 1) list[1] else list[0]
                // A Base64 or JSON failure, or a null parse result, is swallowed by the empty
                // catch, and the IDs from the intent stay in place.
                val decode = Base64.decode(decodeJson, Base64.DEFAULT)
                val fansInfo = Gson().fromJson(String(decode, Charsets.UTF_8), FansInfo::class.java)
                // Only non-blank values override, so a partial JSON keeps the other intent ID.
                if (!fansInfo.authorOpenId.isNullOrBlank()) {
                    mViewModel.author_open_id = fansInfo.authorOpenId
                }
                if (!fansInfo.fansOpenId.isNullOrBlank()) {
                    mViewModel.fans_open_id = fansInfo.fansOpenId
                }
            } catch (e: Exception) {
            }
        }
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recycleView.layoutManager = linearLayoutManager
        // Adds a 10dp gap to the right of every item, including the last one.
        mBinding.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = 10.dp
            }
        })
        mBinding.recycleView.adapter = mAdapter
        // initBottom must run before initLister, because the observers call notifyDataSetChanged
        // on the pager adapter and index tabs through the mediator.
        initBottom()
        initLister()
    }

    override fun initData() {
        // Loads the fan detail and page 1 of shop history; the observers in initLister render both
        // results.
        mViewModel.getFansDetail()
        mViewModel.getGoShopHistory(1)
    }

    override fun onResume() {
        super.onResume()
        // The mark is reset right after reloading, so a single re-login triggers only one reload.
        if (LoginHelper.getFromReLoginMark()) {
            initData()
            LoginHelper.resetFromReLoginMark()
            LogUtil.debug(TAG, "getFromReLoginMark load data")
        }
    }

    private fun initLister() {
        mViewModel.fansDetailBean.observe(this) {
            mViewModel.isFans = (it.isFans == true)
            if (mViewModel.isFans) {
                mBinding.ivFans.visibility = View.VISIBLE
            } else {
                mBinding.ivFans.visibility = View.GONE
            }
            // If the server has no avatar, falls back to the "fans_avatar" extra; a null result is
            // passed to GlideUtils, which gets head_failed as its error image.
            var avatar = it.avatar
            if (avatar.isNullOrEmpty()) {
                avatar = intent.getStringExtra("fans_avatar")
            }
            GlideUtils.loadSimple(mBinding.ivHeader, avatar, R.mipmap.head_failed)
            var nickname = it.nickname
            if (nickname.isNullOrEmpty()) {
                nickname = "抖音用户"
            }
            mBinding.tvName.text = nickname
            // Fields from address take precedence, and the top-level province and city fields are
            // used only when the address value is null.
            val province = it.address?.province_name ?: it.province
            val city = it.address?.city_name ?: it.city_name
            val area = it.address?.area
            // Builds "province/city/area" from the non-empty parts. Province "A", no city and area
            // "C" gives "A/C". With no province and city "B" the text starts with a slash, "/B".
            val sbValue = StringBuilder()
            if (province.isNullOrEmpty().not()) sbValue.append("$province")
            if (city.isNullOrEmpty().not()) sbValue.append("/$city")
            if (area.isNullOrEmpty().not()) sbValue.append("/$area")
            if (sbValue.isBlank()) {
                mBinding.tvLoc.visibility = View.GONE
                mBinding.driver.visibility = View.GONE
            } else {
                mBinding.tvLoc.visibility = View.VISIBLE
                mBinding.driver.visibility = View.VISIBLE
                mBinding.tvLoc.text = sbValue
            }
            // Cleared on every emission so repeated detail loads do not stack duplicate chips.
            mBinding.liTag.removeAllViews()
            if (it.is_care == true) {
                addTagView(careString)
            }
            val series = it.series
            if (!series.isNullOrEmpty()) {
                // Chip order is the care tag, then liuZi, then the remaining series in list order.
                // For series ["X","留资","Y"] that gives 留资, X, Y.
                if (series.contains(liuZi)) {
                    addTagView(liuZi)
                }
                run {
                    series.forEach {
                        if (it != liuZi) {
                            addTagView(it)
                        }
                    }
                }
            }

            val privateMessage = it.privateMessage
            // A tab is added only when its flag equals 2. The contains check stops a repeated
            // emission from appending a second copy of the tab and fragment.
            if (privateMessage == 2 && tabs.contains("私信互动").not()) {
                tabs.add("私信互动")
                mListFragment.add(FragmentCustomerInfo.newInstance(0))
            }
            val awemeComment = it.awemeComment
            if (awemeComment == 2 && tabs.contains("视频互动").not()) {
                tabs.add("视频互动")
                mListFragment.add(
                    FragmentVideoInteract.newInstance(
                        mViewModel.author_id,
                        mViewModel.author_open_id,
                        mViewModel.fans_open_id
                    )
                )
            }

            val live = it.live
            if (live == 2 && tabs.contains("直播画像").not()) {
                // The live tab needs both a global dy_author_id and this fan's fans_id; otherwise
                // it may still be added later from label info.
                if (Global.dy_author_id.isNullOrEmpty().not()
                    && !it.fans_id.isNullOrEmpty()
                ) {
                    tabs.add("直播画像")
                    mListFragment.add(
                        FragmentLivePhoto.newInstance(
                            it.fans_id,
                            mViewModel.fans_open_id,
                            mViewModel.author_open_id
                        )
                    )
                }
            }
            updateHuDongUiAndTab()
            // Without a live tab, label info is requested; its observer can add the tab using the
            // fansId from UserLabelInfo.
            if (tabs.contains("直播画像").not()) {
                mViewModel.getUserLabelInfoByOpenId(mViewModel.fans_open_id)
            }
        }
        mViewModel.mListGoShopHistory.observe(this) {
            // An empty result leaves the previously shown records in place.
            if (it.isNotEmpty()) {
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (Utils.isFastClick()) {
                AftTrackUtil.track(
                    "zxmk_yx_ddbzxg_click",
                    hashMapOf("openID" to mViewModel.fans_open_id)
                )
                // The dialog starts from the row's current shop_type and note. The callback writes
                // the edited values back into that same row and redraws only that position.
                val helper = ModifyMessageDialogHelper(this)
                helper.showShareDialog(
                    mAdapter.data[position].shop_type,
                    mAdapter.data[position].note
                )
                helper.callBack = { shopType, note ->
                    mAdapter.data[position].shop_type = shopType
                    mAdapter.data[position].note = note
                    mAdapter.notifyItemChanged(position)
                }
            }
        }

        mViewModel.userLabelInfoLiveData.observe(this) {
            if (Global.dy_author_id.isNullOrEmpty().not()) {
                // The payload is cast to UserLabelInfo?, and the live tab is added only when
                // fansId is non-empty and no live tab exists yet.
                val userLabelInfo = it.data as UserLabelInfo?
                if (userLabelInfo?.fansId.isNullOrEmpty().not() && tabs.contains("直播画像").not()) {
                    tabs.add("直播画像")
                    mListFragment.add(
                        FragmentLivePhoto.newInstance(
                            (it.data as UserLabelInfo?)?.fansId!!,
                            mViewModel.fans_open_id,
                            mViewModel.author_open_id
                        )
                    )
                }
            }
            // Runs on every emission, even when no tab was added, so the header visibility always
            // matches tabs.
            updateHuDongUiAndTab()
        }
    }

    /**
     * notifyDataSetChanged makes the pager, and through it the mediator, pick up newly appended
     * tabs. INVISIBLE keeps the header's layout space when there are no tabs.
     */
    private fun updateHuDongUiAndTab() {
        if (tabs.size > 0) {
            mBinding.tvHuDong.visibility = View.VISIBLE
            mBinding.viewPager.adapter?.notifyDataSetChanged()
        } else {
            mBinding.tvHuDong.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a white 10sp chip with 5dp margins and appends it to liTag. The background depends on
     * the text: liuZi, careString, or any other label.
     */
    private fun addTagView(string: String): TextView {
        val tvTag = TextView(this)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(5.dp, 5.dp, 5.dp, 5.dp)
        tvTag.layoutParams = lp
        tvTag.setPadding(10.dp, 2.dp, 10.dp, 2.dp)
        tvTag.setTextColor(Color.parseColor("#FFFFFF"))
        tvTag.textSize = 10F
        if (string == liuZi) {
            tvTag.setBackgroundResource(R.drawable.shape_24b89e_9dp)
        } else if (string == careString) {
            tvTag.setBackgroundResource(R.drawable.shape_fe4c36_9dp)
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_3872ff_22dp)
        }
        tvTag.text = string
        mBinding.liTag.addView(tvTag)
        return tvTag
    }

    private fun initBottom() {
        mBinding.viewPager.adapter = MyFragmentStateAdapter(this)
        // The mediator takes each tab's text from tabs by position, so tabs must hold at least as
        // many entries as mListFragment.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            // 在此设置每个 Tab 的文本
            tab.text = tabs[position]
        }.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab gets a 16sp white centered TextView as its custom view, and a
            // tracking event is sent for each of the three known labels.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = TextView(applicationContext)
                customView.textSize = 16F
                customView.setTextColor(Color.parseColor("#FFFFFF"))
                customView.text = tab.text
                customView.gravity = Gravity.CENTER
                tab.customView = customView
                when (tab.text) {
                    "私信互动" -> {
                        AftTrackUtil.track("zxmk_yx_dykhxqsxhd_click", hashMapOf())
                    }

                    "视频互动" -> {
                        AftTrackUtil.track("zxmk_yx_dykhxqpl_click", hashMapOf())
                    }

                    "直播画像" -> {
                        AftTrackUtil.track("zxmk_yx_dykhxqzbhx_click", hashMapOf())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Removing the custom view returns the tab to its default look.
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 处理重新选择的逻辑，通常留空即可
            }
        })
    }

    /**
     * Returns the prebuilt fragments from mListFragment instead of creating new ones, and the page
     * count is the size of that list.
     */
    inner class MyFragmentStateAdapter(fragmentActivity: FragmentActivity?) :
        FragmentStateAdapter(fragmentActivity!!) {
        override fun createFragment(position: Int): Fragment {
            return mListFragment[position]
        }

        override fun getItemCount(): Int {
            return mListFragment.size
        }
    }

    companion object {
        /**
         * Only non-null optional values are put into the intent. source is always put, and a null
         * source is replaced with "push" when initView reads it.
         */
        fun launch(
            context: Context,
            author_open_id: String,
            fans_open_id: String,
            fans_id: String? = null,
            fans_avatar: String? = null,
            fans_nickname: String? = null,
            source: String? = "push"
        ) {
            val intent = Intent(context, MarketingCustomerInfoActivity::class.java)
            intent.putExtra("author_open_id", author_open_id)
            intent.putExtra("fans_open_id", fans_open_id)
            intent.putExtra("source", source)
            if (fans_id != null) {
                intent.putExtra("fans_id", fans_id)
            }
            if (fans_avatar != null) {
                intent.putExtra("fans_avatar", fans_avatar)
            }
            if (fans_nickname != null) {
                intent.putExtra("fans_nickname", fans_nickname)
            }

            context.startActivity(intent)
        }

        private const val TAG = "MarketingCustomerInfo"
    }
}
