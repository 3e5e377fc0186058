/*
 * Lets the user pick care provinces and cities, shows the selection and saves it for the calling
 * Activity. Province data arrives first. From it the fragment seeds `mCityAdapter.selectCityList`,
 * which holds the selection for the whole screen. Taps on the city list and on the horizontal
 * strip of chosen items both edit that list. Each edit ends in `selectCItyChange`, which refreshes
 * the strip and the province markers. When the city list loads, a four-step guide may run, with
 * each step showing the next as it is dismissed. A successful save returns the selection through
 * `setResult` and finishes the Activity.
 */
package com.garmedex.marketing.select_city

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.common_page_new_utils.AdapterLoadData
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.SelectCareCityAdapter
import com.garmedex.marketing.adapter.SelectCityAdapter
import com.garmedex.marketing.adapter.SelectProvinceAdapter
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.databinding.FragmentSelectCareCityBinding
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.shape.RoundShape
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCareCityFragment :
    Hilt_SelectCareCityFragment<FragmentSelectCareCityBinding, SelectCareCityViewModel, com.garmedex.marketing.bean.SelectCareCityBean>(R.layout.fragment_select_care_city) {

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle, so it reads no launch parameters.
         */
        fun newInstance(): SelectCareCityFragment {
            val args = Bundle()
            val fragment = SelectCareCityFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Level codes compared against `level` on the server beans and the `SelectCityBean`
         * entries to tell provinces from cities.
         */
        const val PROVINCE_LEVEL = "2"
        const val CITY_LEVEL = "3"


        /**
         * Builds a small rounded label with 10dp horizontal and 2dp vertical padding, 10sp bold
         * white text, and the given drawable as its background.
         */
        fun createMsgTag(
            context: Context,
            text: String,
            @DrawableRes bg: Int = R.drawable.shape_2c2c30_9dp,
        ): TextView {
            val tag = TextView(context)
            tag.setPadding(10.getDp(), 2.getDp(), 10.getDp(), 2.getDp())
            tag.gravity = Gravity.CENTER
            tag.setTextColor(Color.parseColor("#ffffff"))
            tag.background = ContextCompat.getDrawable(context, bg)
            tag.textSize = 10f
            tag.text = text
            tag.typeface = Typeface.DEFAULT_BOLD
            return tag
        }
    }

    private val mProvinceAdapter: SelectProvinceAdapter by lazy { SelectProvinceAdapter() }
    /**
     * Its `selectCityList` is the one list of chosen provinces and cities that every handler below
     * reads and edits; `cityNumConfig` and `provinceNumConfig` hold the selection limits.
     */
    internal val mCityAdapter: SelectCareCityAdapter by lazy { SelectCareCityAdapter() }
    /**
     * Shows a copy of the selection as a horizontal strip; tapping one of its items removes that
     * entry from the selection.
     */
    private val mSelectCityAdapter: SelectCityAdapter by lazy { SelectCityAdapter() }
    /**
     * Each `with(x) { y }` block returns its lambda result, so the arguments after the spacing are
     * false, false, false, true.
     */
    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(
            22,
            with(true) {
                false
            },
            with(false) {
                false
            }, with(false) {
                false
            }, with(true) {
                true
            }
        )
    }

    /**
     * Same kind of spacing for the selected strip: 12 followed by true, false, false, false.
     */
    val mSelectCityLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(
            12,
            with(true) {
                true
            },
            with(false) {
                false
            }, with(false) {
                false
            }, with(false) {
                false
            }
        )
    }
    /**
     * Set to true by any selection edit made after the initial load; the load itself passes
     * `initData = true` and leaves it false.
     */
    var change = false
    /**
     * Finishes a pull-to-refresh in progress, then hides the refresh container and the loading
     * view.
     */
    override fun loadSuccess(mSmartRefreshLayout: SmartRefreshLayout?, loading: View?) {
        if (mSmartRefreshLayout?.isRefreshing == true) {
            mSmartRefreshLayout?.finishRefresh(true)
        }
        mSmartRefreshLayout?.visibility = View.GONE
        loading?.visibility = View.GONE
    }

    override fun initDataCallback() {
        // On error, only the refresh layout stays visible so the user can retry. On success, the
        // content is shown and the selection is rebuilt from the server list.
        mViewModel.provinceData.observe(this) {
            if (it.loadError) {
                mBinding.content.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
            } else {
                mBinding.content.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
                val data = it.data
                if (data != null) {
                    // Clears the list first so a reload does not duplicate entries.
                    mCityAdapter.selectCityList.clear()
                    data.careCityList.forEach { bean ->
                        val name = bean.city_name ?: ""
                        // Provinces are inserted at index 0 and cities appended, so provinces come
                        // first. Several provinces end up in reverse server order.
                        if (bean.level == PROVINCE_LEVEL) {
                            mCityAdapter.selectCityList.add(
                                0, SelectCityBean(
                                    name, bean.city_id, bean.province_id, PROVINCE_LEVEL
                                )
                            )
                        } else {
                            mCityAdapter.selectCityList.add(
                                SelectCityBean(
                                    name, bean.city_id, bean.province_id, CITY_LEVEL
                                )
                            )
                        }
                    }
                    // `isProvince` is null here, so the strip does not scroll; `initData` keeps
                    // `change` false.
                    selectCItyChange(null, mCityAdapter.selectCityList, initData = true)
                    // Limits fall back to 3 cities and 1 province when the server leaves them
                    // null; the hint text below shows whichever values apply.
                    mCityAdapter.cityNumConfig = data.cityCount ?: 3;
                    mCityAdapter.provinceNumConfig = data.provinceCount ?: 1;
                    mBinding.titleTv2.text =
                        "注意最多可选${mCityAdapter.provinceNumConfig}省+${mCityAdapter.cityNumConfig}个其他城市"
                    mCityAdapter.notifyDataSetChanged()
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
        // Fires after a province tap. It swaps the city spinner for the city list and then checks
        // whether the guide should start.
        mViewModel.cityData.observe(this) {
            if (it.loadError) {
                mBinding.cityRecyclerview.visibility = View.GONE
            } else {
                mBinding.cityLoading.visibility = View.GONE
                mBinding.cityRecyclerview.visibility = View.VISIBLE
                with(AdapterLoadData) { mCityAdapter.setPageData(it) }
                handleNewUserGuide()
            }
        }

        // On success, the Toast shows the server message if present, otherwise a default text. The
        // current selection is then passed back and the Activity is closed.
        mViewModel.saveCateCityData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage ?: "保存失败")
            } else {
                ToastUtils.showShort(it.localizewdMessage ?: "保存成功")
                // Copied into an `ArrayList` because `putParcelableArrayListExtra` needs that
                // type.
                val saveCityList = ArrayList(mCityAdapter.selectCityList)
                requireActivity().apply {
                    val intent = Intent().apply {
                        putParcelableArrayListExtra("selectCityList", saveCityList)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                requireActivity().finish()
            }
        }
    }

    /**
     * Shows guide step `index` (0 to 3) over one highlighted view. Dismissing a step opens the
     * next one, and dismissing step 3 records through the view model that the guide was seen.
     */
    internal fun guide(index: Int) {
        val curtain = Curtain(this.requireActivity())
        // Captured by the callback. Steps 0, 1 and 3 set it from view positions plus fixed dp
        // offsets; step 2 sets it later in `onShow`.
        var topMargin = 0
        when (index) {
            0 -> {
                curtain.withShape(
                    mBinding.clProvinceCityBox,
                    RoundShape(16.getDp())
                ).setTopView(R.layout.city_guide_middle)
                topMargin = mBinding.clProvinceCityBox.top + 44.getDp() + 210.getDp()
            }

            1 -> {
                curtain.withShape(
                    mBinding.selectCityList,
                    RoundShape(16.getDp())
                ).setTopView(R.layout.city_guide_middle)
                topMargin =
                    mBinding.selectCityList.bottom + 44.getDp() + 16.getDp()
            }

            2 -> {
                // the top margin is computed once the guide content has been measured
                curtain.with(mBinding.saveCareCity).setTopView(R.layout.city_guide_middle)
            }

            3 -> {
                curtain.with(mBinding.marketingPrivateNewItemLayout.clMarketingPrivateNewItemLayout)
                    .setTopView(R.layout.city_guide_middle)
                topMargin =
                    mBinding.layout.bottom + 44.getDp() + 16.getDp()

            }

        }
        // Label such as "1/4" for index 0 or "4/4" for index 3.
        val pageIndexText = "${index + 1}/4"
        curtain.setCallBack(object : Curtain.CallBack {
            override fun onShow(curtain: IGuide) {
                val icContent = curtain.findViewByIdInTopView(R.id.ic_content)
                icContent.findViewById<AppCompatTextView>(R.id.page_index).text = pageIndexText
                icContent.findViewById<AppCompatTextView>(R.id.content).text =
                    getNewUserGuideItem(index)
                // Step 2 can be placed only after its text is set, because its offset depends on
                // the measured height of the content.
                if (index == 2) {
                    topMargin = getGuide3TopMargin(icContent)
                }
                // Casting to `FrameLayout.LayoutParams` assumes the `ic_content` view sits in a
                // FrameLayout in `city_guide_middle`.
                val layoutParams = icContent.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = topMargin
                icContent.findViewById<AppCompatTextView>(R.id.ok).setOnClickListener {
                    curtain.dismissGuide()
                }
            }

            override fun onDismiss(iGuide: IGuide) = if (index < 3) guide(index + 1)
            else {
                mViewModel.updateNewUserGuide()
            }
        })

        curtain.show()
    }

    /**
     * Places the step-2 bubble just above the save area: the top of `saveLayout`, minus the
     * bubble's measured height, plus 44dp, minus 13dp. For example, top 1500px, height 300px and a
     * 3x density give 1500 − 300 + 132 − 39 = 1293px.
     */
    internal fun getGuide3TopMargin(icContent: View): Int {
        // UNSPECIFIED specs let the view report its natural size without any parent constraint.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        icContent.measure(widthMeasureSpec, heightMeasureSpec)
        return mBinding.saveLayout.top - icContent.measuredHeight + 44.getDp() - 13.getDp()
    }

    private fun handleNewUserGuide() {
        if (mViewModel.needShowNewUserGuide()) {
            guide(0)
        }
    }

    /**
     * `index` must be within the string array, or the lookup throws; `guide` only uses 0 to 3.
     */
    internal fun getNewUserGuideItem(index: Int): String {
        val array = resources.getStringArray(R.array.marketing_select_care_city_new_user_guide_text)
        return array[index]
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getProvinceData()
    }

    /**
     * Wires the province list to the default page loading/refresh handling, sets up the city list
     * and the horizontal selected strip, fills a sample message item, and installs all tap
     * handlers.
     */
    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.provinceRecyclerview,
            mProvinceAdapter,
            mBinding.loading
        )
        prepareRefreshView(
            mBinding.refreshLayout, null, null, null
        )
        prepareRecyclerView(mBinding.cityRecyclerview, mCityAdapter)
        prepareRecyclerView(
            mBinding.selectCityList,
            mSelectCityAdapter,
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        )
        mSelectCityAdapter.removeEmptyView()
        // Removing before adding keeps a single copy of the decoration if `initView` runs again on
        // the same view.
        mBinding.selectCityList.removeItemDecoration(
            mSelectCityLinearSpacingItemDecoration
        )
        mBinding.selectCityList.addItemDecoration(
            mSelectCityLinearSpacingItemDecoration
        )
        // Fills the sample message item with fixed demo content and a "target city" tag; guide
        // step 3 highlights this item.
        mBinding.marketingPrivateNewItemLayout.cityLocationGroup.visibility = View.VISIBLE
        mBinding.marketingPrivateNewItemLayout.isDemo.visibility = View.VISIBLE
        mBinding.marketingPrivateNewItemLayout.userHead.setHeadUrl(R.mipmap.head_failed)
        mBinding.marketingPrivateNewItemLayout.justCity.text = "广州市"
        mBinding.marketingPrivateNewItemLayout.newMsg.text = "这车在什么价位"
        mBinding.marketingPrivateNewItemLayout.date.text = "刚刚"
        mBinding.marketingPrivateNewItemLayout.tagFlowLayout.removeAllViews()
        val textView =
            createMsgTag(requireContext(), "目标城市", R.drawable.shape_fe4c36_9dp)

        mBinding.marketingPrivateNewItemLayout.tagFlowLayout.addView(textView)

        // Tapping a province shows the city spinner and requests that province's cities, which
        // arrive through `cityData`.
        mProvinceAdapter.setItemClickMethod {
            mBinding.cityLoading.visibility = View.VISIBLE
            mBinding.cityRecyclerview.visibility = View.GONE
            mViewModel.getCityData(it)
        }

        // Tapping an item that is already selected (matched by name) deselects it. Otherwise it is
        // added if the limit for its level allows, and any entry it overlaps with is replaced.
        mCityAdapter.setItemClickMethod { selectItem ->
            var isLastRecord = false
            var provinceNum = 0;
            var cityNum = 0;
            // Walks backwards so `removeAt` does not shift entries still to be visited. The same
            // pass counts selected provinces and cities, and those counts are what the limit
            // checks use.
            var i = mCityAdapter.selectCityList.size - 1
            while (i >= 0) {
                val i1 = i--
                val com = mCityAdapter.selectCityList[i1]
                if (com.city_name == selectItem.name) {
                    mCityAdapter.selectCityList.removeAt(i1)
                    isLastRecord = true
                }
                if (com.level == PROVINCE_LEVEL) {
                    provinceNum++
                } else {
                    cityNum++
                }
            }
            // The item was already selected and has just been removed, so only the views are
            // refreshed.
            if (isLastRecord) {
                selectCItyChange((selectItem.isProvince), mCityAdapter.selectCityList)
            } else {
                // Example: with `provinceNumConfig` 1 and one province already chosen, tapping a
                // second province only shows the limit Toast.
                if (selectItem.isProvince) {
                    if (provinceNum >= mCityAdapter.provinceNumConfig) {
                        ToastUtils.showShort("最多选择${mCityAdapter.provinceNumConfig}个省,最多选择${mCityAdapter.cityNumConfig}个城市")
                        return@setItemClickMethod;
                    }
                    // Added at index 0, with a null city id, so provinces stay ahead of cities.
                    mCityAdapter.selectCityList.add(
                        0, SelectCityBean(
                            selectItem.name, null, selectItem.id, PROVINCE_LEVEL
                        )
                    )
                    // A whole province and its own cities are never kept together: choosing the
                    // province drops those cities.
                    var i2 = mCityAdapter.selectCityList.size - 1
                    while (i2 >= 0) {
                        val i3 = i2--
                        val com = mCityAdapter.selectCityList[i3]
                        if (com.level == CITY_LEVEL && com.province_id == selectItem.id) {
                            // 选中省后移除该省下已选的城市
                            mCityAdapter.selectCityList.removeAt(i3)
                        }
                    }
                } else {
                    // A city can be added even if the province limit is reached; only the count of
                    // selected cities is checked here.
                    if (cityNum >= mCityAdapter.cityNumConfig) {
                        ToastUtils.showShort("最多选择${mCityAdapter.provinceNumConfig}个省,最多选择${mCityAdapter.cityNumConfig}个城市")
                        return@setItemClickMethod;
                    }
                    mCityAdapter.selectCityList.add(
                        SelectCityBean(
                            selectItem.name, selectItem.id, selectItem.parent_id, CITY_LEVEL
                        )
                    )

                    // The reverse case: choosing a city drops its parent province if that province
                    // was selected.
                    var i2 = mCityAdapter.selectCityList.size - 1
                    while (i2 >= 0) {
                        val i3 = i2--
                        val com = mCityAdapter.selectCityList[i3]
                        if (com.level == PROVINCE_LEVEL && com.province_id == selectItem.parent_id) {
                            // 选中城市后移除已选的所属省
                            mCityAdapter.selectCityList.removeAt(i3)
                        }
                    }
                }
                selectCItyChange((selectItem.isProvince), mCityAdapter.selectCityList)
            }
        }
        // Removes every entry whose `city_name` equals the tapped strip item, then refreshes with
        // no scroll.
        mSelectCityAdapter.setItemClickMethod {
            var i = mCityAdapter.selectCityList.size - 1
            while (i >= 0) {
                val i1 = i--
                val com = mCityAdapter.selectCityList[i1]
                if (com.city_name == it.city_name) {
                    mCityAdapter.selectCityList.removeAt(i1)
                }
            }
            selectCItyChange(null, mCityAdapter.selectCityList)
        }
        // Refuses an empty selection; otherwise logs the tap event and sends the current list to
        // the view model, whose result arrives through `saveCateCityData`.
        mBinding.saveCareCity.setOnSingleClickListener {
            if (mCityAdapter.selectCityList.isEmpty()) {
                ToastUtils.showShort("请至少勾选一个城市")
            } else {
                val params = HashMap<String, Any>()
                AftTrackUtil.track("zxmk_yx_pztbgzdcsbc_click", params)
                mViewModel.saveCareCity(mCityAdapter.selectCityList)
            }
        }
    }


    /**
     * Refreshes every view that depends on the selection. `isProvince` picks the scroll target:
     * true scrolls to the start where provinces are, false to the end where cities are appended,
     * and null does not scroll.
     */
    private fun selectCItyChange(
        isProvince: Boolean? = false, selectCityList: MutableList<SelectCityBean>,
        initData: Boolean = false
    ) {
        if (!initData) {
            change = true;
        }
        mCityAdapter.notifyDataSetChanged()

        // The strip gets its own copy, so its data is not the same list object as
        // `selectCityList`.
        val newData = mutableListOf<SelectCityBean>()
        newData.addAll(selectCityList)
        mSelectCityAdapter.setNewInstance(newData)
        if (isProvince != null) {
            if (isProvince) {
                // Posted so the scroll runs after the strip has laid out its new data; it is
                // skipped while the strip has no children.
                mBinding.selectCityList.post {
                    if (mBinding.selectCityList.childCount != 0) {
                        mBinding.selectCityList.smoothScrollToPosition(0)
                    }
                }
            } else {
                mBinding.selectCityList.post {
                    if (mBinding.selectCityList.childCount != 0) {
                        mBinding.selectCityList.smoothScrollToPosition(mSelectCityAdapter.data.size - 1)
                    }
                }
            }
        }
        // number of selected cities per province id
        val map = HashMap<String, Int>()
        mProvinceAdapter.selectProvinceIdList.clear();
        // Rebuilds the province markers: selected province ids go into one list, and city entries
        // are counted by `province_id`. For cities A and B in p1 and C in p2, the map becomes {p1:
        // 2, p2: 1}. A null `province_id` counts under the empty key.
        selectCityList.forEach { bean ->
            if (bean.level == PROVINCE_LEVEL) {
                mProvinceAdapter.selectProvinceIdList.add(bean.province_id.orEmpty())
            } else if (map[bean.province_id.orEmpty()] != null) {
                map[bean.province_id.orEmpty()] = map[bean.province_id.orEmpty()].let { num -> num?.plus(1) } ?: 0
            } else {
                map[bean.province_id.orEmpty()] = 1
            }
        }
        mProvinceAdapter.selectCityIdList = map;
        mProvinceAdapter.notifyDataSetChanged()
    }
}
