/*
 * Shows a city picker: a list of cities loaded by mViewModel, with a hot-city grid as its header,
 * letter titles drawn by an item decoration, a letter index that jumps the list, and a search box
 * that filters the loaded cities into a second list. When data arrives, each city is flagged
 * isFirst where its pinyin letter changes, and codeLisIndex records that index; the decoration and
 * the letter index read this state. A tap on any of the three lists ends the host activity with
 * RESULT_OK and the chosen name under "cityName".
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ChooseCityAdapter
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.widget.TitleSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ChooseCityFragment : Hilt_ChooseCityFragment(R.layout.fragment_choose_city) {

    companion object{
        fun newInstance() = ChooseCityFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }


    private val mChooseCityAdapter by lazy {
        ChooseCityAdapter()
    }

    val mTitleSpacingItemDecoration by lazy {
        TitleSpacingItemDecoration(40)
    }

    /**
     * Maps a first pinyin letter, as a one-character string, to the data index of the first city
     * in that letter's run. The map is filled when data is observed and read by the letter index
     * listener.
     */
    val codeLisIndex = HashMap<String, Int>()

    /**
     * Inflated against the recyclerview for its layout params but not attached (false). It becomes
     * the adapter header, so adapter positions are one or more above data indexes.
     */
    val headView by lazy {
        layoutInflater.inflate(R.layout.hot_city_head_layout, mBinding.recyclerview, false)
    }


    override fun initData() {
        initDataCallback()
    }

    override fun initDataCallback() {
        // Flags are set on the beans before they reach the adapter, so the decoration sees isFirst
        // when the rows are first drawn.
        mViewModel.xData.observe(this) {
            if (!it.loadError) {
                it.list.forEachIndexed { index, chooseCityBean ->
                    if (isFirstPinyin(index, chooseCityBean, it.list)) {
                        chooseCityBean.isFirst = true
                        // Key is the first char of firstPinyin, or "" when it is null. If the same
                        // letter starts more than one run, the later index overwrites the earlier
                        // one.
                        codeLisIndex[chooseCityBean.firstPinyin?.get(0)?.toString()?:""] = index
                    }
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getXData()
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mChooseCityAdapter,
            mBinding.loading
        )
        // Position 0 is the header, so it never gets a title. Subtracting headerLayoutCount turns
        // an adapter position into a data index: with one header, position 3 reads data[2]. Any
        // out-of-range index falls to false.
        mTitleSpacingItemDecoration.checkIsTopPinyin = {
            try {
                if (it == 0) {
                    false
                } else {
                    mChooseCityAdapter.data[it - mChooseCityAdapter.headerLayoutCount].isFirst
                }
            } catch (e: Exception) {
                false
            }
        }

        // If firstPinyin is null, toString() on the null Char gives the text "null".
        mTitleSpacingItemDecoration.getTopPinyin = {
            try {
                 mChooseCityAdapter.data[it - mChooseCityAdapter.headerLayoutCount].firstPinyin?.get(0).toString()

            } catch (e: Exception) {
                ""
            }
        }

        // Unknown letters do nothing. Exceptions during the scroll are swallowed, so a bad index
        // leaves the list where it is.
        mBinding.codeSelectList.selectListener = {
            codeLisIndex[it]?.let { index ->
                try {
                    (if (index >= mChooseCityAdapter.data.size - 1) index else index + 1).let {
                        (mBinding.recyclerview.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            it,
                            0
                        )
                    }
                }catch (e: Exception){
                }
            }
        }

        mBinding.recyclerview.run {
            // Removing first keeps a second copy from being stacked if initView runs again on the
            // same RecyclerView.
            removeItemDecoration(mTitleSpacingItemDecoration)
            addItemDecoration(mTitleSpacingItemDecoration)
        }
        mChooseCityAdapter.setHeaderView(headView)
        mChooseCityAdapter.setOnItemClickListener { adapter, view, position ->
            val cityBean = adapter.data[position]
            // adapter.data is untyped in the listener, so the type check guards the cast.
            if (cityBean is ChooseCityBean) {
                requireActivity().run {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("cityName", cityBean.name)
                    })
                    finish()
                }
            }
        }
        initHotCityList()
        initSearchCityListView()
        initSearchCity()

    }

    private fun initSearchCityListView() {
        mBinding.searchRecyclerview.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = SearchCityAdapter(searchCityList)
            (adapter as SearchCityAdapter).setOnItemClickListener { adapter, view, position ->
                val cityName = searchCityList[position]
                requireActivity().run {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("cityName", cityName)
                    })
                    finish()
                }
            }
        }
    }
    //搜索结果列表
    val searchCityList = mutableListOf<String>()

    private fun initSearchCity(){
        mBinding.searchCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text only hides the results; searchCityList keeps its old entries until
                // the next non-blank input.
                if (s.isNullOrBlank()){
                    mBinding.searchRecyclerview.isVisible = false
                }else{
                    mBinding.searchRecyclerview.isVisible = true
                    //对所有的城市进行过滤
                    searchCityList.clear()
                    // Only cities already in the main adapter are searched. Before the first load,
                    // every search is empty. Each of the three tests appends on its own.
                    mChooseCityAdapter.data.forEach {
                        //按拼音首字母和城市名匹配
                        //小写后的拼音首字母
                        if (it.firstPinyin?.lowercase(Locale.ENGLISH)?.contains(s) == true){
                            searchCityList.add(it.name)
                        }
                        //原样的拼音首字母
                        if (it.firstPinyin?.contains(s) == true){
                            searchCityList.add(it.name)
                        }
                        //城市名
                        if (it.name.contains(s)){
                            searchCityList.add(it.name)
                        }
                    }
                    // searchCityList is changed in place, so the adapter is told to redraw
                    // everything.
                    mBinding.searchRecyclerview.adapter?.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * 如果当前的城市的首字母和前一个城市的首字母不同，那么就是第一个城市
     */
    private fun isFirstPinyin(
        position: Int,
        chooseCityBean: ChooseCityBean,
        list: List<ChooseCityBean>
    ): Boolean {
        // Example: firstPinyin "bj" after "bd" gives 'b' equal to 'b', so false. "cd" after "bd"
        // gives true. Two null firstPinyin values compare equal, so false. An empty firstPinyin
        // throws on get(0) and ends in the catch, so false.
        return if (position == 0) {
            true
        } else {
            try {
                val preBean = list[position - 1]
                chooseCityBean.firstPinyin?.get(0) != preBean.firstPinyin?.get(0)
            } catch (e: Exception) {
                false
            }
        }
    }

    //我们先初始化热门城市list
    private fun initHotCityList() {
        val mRecyclerView = headView.findViewById<RecyclerView>(R.id.hot_city_list)
        // Four hot cities per row.
        mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        val hotCityAdapter = HotCityAdapter(hotCityList)
        mRecyclerView.adapter = hotCityAdapter
        hotCityAdapter.setOnItemClickListener { adapter, view, position ->
            val cityName = hotCityList[position]
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("cityName", cityName)
                })
                finish()
            }
        }
    }

    //热门城市列表
    val hotCityList = mutableListOf<String>().apply {
        // Fixed list. These names are returned as they stand and do not need to be in the loaded
        // data.
        add("北京")
        add("上海")
        add("广州")
        add("深圳")
        add("成都")
        add("杭州")
        add("南京")
        add("苏州")
        add("重庆")
        add("天津")
        add("武汉")
        add("西安")
    }
}
