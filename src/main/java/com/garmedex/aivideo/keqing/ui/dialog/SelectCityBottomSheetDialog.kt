/*
 * Shows a bottom-sheet picker where the user chooses a province, then either that whole province
 * or some of its cities, and reports the choice as prefixed code strings. When the activity is
 * created it observes the province, city and target-city LiveData and requests provinces; province
 * results, or a province tap, then request that province's cities. City taps toggle entries in the
 * city adapter's selection list, where the province row at index 0 and its cities are never
 * selected together. Callers chain the setters before showing it, because the initial codes are
 * only read when provinces and cities load. On confirm the last visible city row is saved through
 * KeqingHelper, and it is restored when initial codes are applied.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setNormalAndEnable
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.select_city.SelectCareCityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_SelectCityBottomSheetDialog superclass from this annotation, and
 * newInstance calls the empty constructor.
 */
@AndroidEntryPoint
class SelectCityBottomSheetDialog constructor() : Hilt_SelectCityBottomSheetDialog() {
    private lateinit var rvProvince: RecyclerView
    private lateinit var rvCity: RecyclerView
    private lateinit var tvTargetCity: TextView
    private lateinit var loading: View
    /**
     * City row to scroll to after city data arrives; it stays 0 unless initSelectedCityIfNeed
     * restores it, and reset or a province tap with no pending initial codes sets it back to 0.
     */
    private var citySelectLastVisibleItemPosition: Int = 0
    /**
     * Receives the code list built in okFilter and whether the whole province was chosen.
     */
    private var okListener:
        ((selectCityDialog: SelectCityBottomSheetDialog, cities: List<String>, isSelectProvince: Boolean) -> Unit)? = null
    /**
     * Receives targetCityCodes, and only when that list is non-empty.
     */
    private var targetListener: ((selectCityDialog: SelectCityBottomSheetDialog, targetCities: List<String>) -> Unit)? = null

    /** 初始化时传入的数据，只用来做初始化，不会参与数据的筛选  **/
    private var initIsSelectProvince: Boolean = false

    private val provinceAdapter by lazy { DialogSelectProvinceAdapter() }
    private val cityAdapter by lazy { DialogSelectCareCityAdapter() }
    private val selectCareCityViewModel by lazy {
        Utils.createViewModel(this, SelectCareCityViewModel::class.java)
    }
    private val keqingViewModel by lazy {
        Utils.createViewModel(this, KeQingViewModel::class.java)
    }

    /** 目标城市 **/
    private val targetCityCodes = ArrayList<String>()

    /** 初始化选中的城市 **/
    private val initSelectedCityCodes = ArrayList<String>()
    /**
     * Filled by initTargetCities; only its emptiness is used, to enable the target-city button in
     * onViewCreated.
     */
    private val initTargetCities = ArrayList<String>()

    companion object {
        // These prefixes tag every code in both the initFilterData input and the okFilter output,
        // e.g. "city_110108" and "province_110000".
        const val CITY_LEVEL = "city_"
        const val PROVINCE_LEVEL = "province_"
        fun newInstance() = SelectCityBottomSheetDialog()
    }

    /**
     * runCatching absorbs the exception BottomSheetBehavior.from throws when the parent has no
     * bottom-sheet behavior, leaving the default peek height.
     */
    override fun onStart() {
        super.onStart()
        val parent = view?.parent as? View ?: return
        runCatching {
            BottomSheetBehavior.from(parent).peekHeight = getDp(660)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_select_city, container, false)
        rvProvince = view.findViewById(R.id.province_recyclerview)
        rvCity = view.findViewById(R.id.city_recyclerview)
        tvTargetCity = view.findViewById(R.id.tv_target_city)
        loading = view.findViewById(R.id.loading)
        // The tap does nothing until the view model has delivered at least one target code.
        tvTargetCity.setOnSingleClickListener {
            if (targetCityCodes.isNotEmpty()) {
                targetListener?.invoke(this, targetCityCodes)
                KeqingHelper.saveCitySelectLastVisibleItemPosition(0)//先简单重置一下
            }
        }
        view.findViewById<TextView>(R.id.tv_reset).setOnSingleClickListener { reset() }
        view.findViewById<TextView>(R.id.tv_ok).setOnSingleClickListener { okFilter() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvProvince.layoutManager = LinearLayoutManager(requireContext())
        rvProvince.adapter = provinceAdapter
        rvCity.layoutManager = LinearLayoutManager(requireContext())
        rvCity.adapter = cityAdapter
        // A province tap drops the current city selection, applies any pending initial codes
        // (consumed on first use), then requests that province's cities, whose arrival replaces
        // the city list.
        provinceAdapter.setItemClickMethod {
            if (initSelectedCityCodes.isEmpty()) {//只有初始化数据为空才需要这样子做
                KeqingHelper.saveCitySelectLastVisibleItemPosition(0)//先简单重置一下
                citySelectLastVisibleItemPosition = 0
            }
            cityAdapter.selectCityList.clear()
            initSelectedCityIfNeed()
            selectCareCityViewModel.getCityData(it)
        }
        // Tapping an unselected province row clears everything else, and tapping an unselected
        // city removes the province row, so the two never coexist; tapping a selected row removes
        // every entry with that id. Example: province 110000 selected, tap city 110108, list
        // becomes [110108].
        cityAdapter.setItemClickMethod {
            val isExist = cityAdapter.selectCityList.firstOrNull { cityBean -> cityBean.city_id == it.id }
            if (isExist == null) {
                // Every bean made here is tagged CITY_LEVEL, even for the province row; okFilter
                // tells them apart by comparing ids with row 0.
                val selectCityBean = SelectCityBean(it.name, it.id, it.parent_id, CITY_LEVEL)
                if (!it.isProvince) {//选中的是市
                    val province = cityAdapter.getItem(0)
                    val isSelectedProvince = cityAdapter.selectCityList.firstOrNull { province.id == it.city_id }
                    if (isSelectedProvince != null) {//选中的市已经有选中的省了
                        cityAdapter.selectCityList.remove(isSelectedProvince)//把之前选中的删除
                    }
                } else {//选中的是省
                    //如果当前选中的是省，而其它市选中了,这时直接清空
                    cityAdapter.selectCityList.clear()
                }
                cityAdapter.selectCityList.add(selectCityBean)
            } else {
                // Removing through the iterator lets the loop delete entries without a
                // concurrent-modification error.
                cityAdapter.selectCityList.iterator().let { iterator ->
                    var it1: SelectCityBean
                    while (iterator.hasNext()) {
                        it1 = iterator.next()
                        if (it1.city_id == it.id) {
                            iterator.remove()
                        }
                    }
                }
            }
            cityAdapter.notifyDataSetChanged()
        }
        if (initTargetCities.isNotEmpty()) {
            tvTargetCity.setNormalAndEnable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        cityAdapter.selectCityList.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // On a load error nothing changes. With initial codes, the province named by the
        // "province_" code is selected and scrolled to; otherwise the first province is used;
        // either way its cities are then requested. Example: "province_110000" is matched against
        // provinceBean.id "110000".
        selectCareCityViewModel.provinceData.observe(this) {
            if (it.loadError) {
                return@observe
            }
            provinceAdapter.setNewInstance(it.list)
            LogUtil.debug("SelectCityDialog", "selectCareCityViewModel.provinceData")
            if (it.list.isNotEmpty()) {
                if (initSelectedCityCodes.isNotEmpty()) {//如果有传递初始数据
                    //当前要选中的省
                    val province =
                        initSelectedCityCodes.firstOrNull { it.startsWith(PROVINCE_LEVEL) }
                            ?.let { it.substring(it.indexOf(PROVINCE_LEVEL) + PROVINCE_LEVEL.length) }

                    // Stays 0 when no province id matches, so the first province is used.
                    var index = 0
                    it.list.forEachIndexed { i, provinceBean ->
                        if (provinceBean.id == province) {
                            index = i
                            return@forEachIndexed
                        }
                    }
                    provinceAdapter.selectPosition = index
                    provinceAdapter.recyclerView.scrollToPosition(index)
                    selectCareCityViewModel.getCityData(it.list[index])//请求市数据
                    return@observe
                }
                selectCareCityViewModel.getCityData(it.list[0])//请求市数据
            }
        }
        // Cities replace the list and scroll to the saved row when it is above 0; the loading view
        // is hidden even after an error.
        selectCareCityViewModel.cityData.observe(this) {
            if (!it.loadError) {
                cityAdapter.setNewInstance(it.list)
                citySelectLastVisibleItemPosition.let { position ->
                    if (position > 0) {
                        rvCity.scrollToPosition(position)
                    }
                }
            }
            loading.gone()
        }
        // Each successful delivery appends to targetCityCodes with nulls dropped, so repeated
        // deliveries accumulate.
        keqingViewModel.targetCityCodeParamsLiveData.observe(this) {
            if (!it.loadError) {
                targetCityCodes += it.list.filterNotNull()
            }
        }
        // Both requests are made only after all three observers are registered.
        getProvinceData()
        keqingViewModel.getTargetCityCodeParams()
    }

    /**
     * 初始化选中的数据，
     */
    private fun initSelectedCityIfNeed() {
        // Clearing the codes at the end means this runs at most once per initFilterData call.
        // Example: codes ["city_110108","province_110000"] with initIsSelectProvince false give
        // one bean with id "110108" and parent "110000".
        if (initSelectedCityCodes.isEmpty()) return
        //当前要选中的省
        val province = initSelectedCityCodes.firstOrNull { it.startsWith(PROVINCE_LEVEL) }
            ?.let { it.substring(it.indexOf(PROVINCE_LEVEL) + PROVINCE_LEVEL.length) }
        if (initIsSelectProvince) {//选中的是省
            // The province id is null when no "province_" code was passed.
            cityAdapter.selectCityList += SelectCityBean("", province, null, PROVINCE_LEVEL)
        } else {//选中的是市
            val cityList = initSelectedCityCodes.filter { it.startsWith(CITY_LEVEL) }
            cityList.forEach { city ->
                val cityCode = city.let { it.substring(it.indexOf(CITY_LEVEL) + CITY_LEVEL.length) }
                cityAdapter.selectCityList += SelectCityBean("", cityCode, province, CITY_LEVEL)
            }
        }
        //恢复一下之前保存的位置
        citySelectLastVisibleItemPosition = KeqingHelper.getCitySelectLastVisibleItemPosition()
        initSelectedCityCodes.clear()
    }

    private fun getProvinceData() {
        selectCareCityViewModel.getProvinceData()
    }

    /** 重置 **/
    private fun reset() {
        // Restores the target button's inactive look and clears the selection and saved scroll
        // position, but keeps targetCityCodes.
        tvTargetCity.apply {
            setTextColor(getColor(R.color.black_a40))
            setBackgroundResource(R.drawable.shape_f0f0f0_8dp)
        }
        KeqingHelper.saveCitySelectLastVisibleItemPosition(0)
        citySelectLastVisibleItemPosition = 0//清空滚动位置
        cityAdapter.selectCityList.clear()
        cityAdapter.notifyDataSetChanged()
    }

    /**
     * 数据组合规则：
     * 1. 如果选中的是省，生成一条省ID的数据，并保存该省下所有市ID
     * 2. 如果没有选中省，则把选中的市ID都保存下来
     * **/
    private fun okFilter() {
        // Confirming does nothing until a city list has loaded.
        if (cityAdapter.data.isEmpty()) return
        val list = ArrayList<String>()
        val province = cityAdapter.getItem(0)//city_adapter 0索引必定是省
        if (cityAdapter.selectCityList.isNotEmpty()) {
            //不管有没有选中省，都把省ID存下来
            list.add("${PROVINCE_LEVEL}${province.id}")
        }
        //判断是否选中了省
        val isSelectProvince = cityAdapter.selectCityList.firstOrNull() {
            it.city_id == province.id
        } != null//如果选中的是省，把所有市区ID保存起来
        if (isSelectProvince) {
            cityAdapter.data.filter { it.parent_id != null }.forEach {
                if (!it.id.isNullOrEmpty()) {
                    list.add("${CITY_LEVEL}${it.id}")
                }
            }
        } else {
            cityAdapter.selectCityList.forEach {
                if (!it.city_id.isNullOrEmpty()) {
                    list.add("${CITY_LEVEL}${it.city_id}")
                }
            }
        }
        // The dialog is not dismissed here.
        okListener?.invoke(this, list, isSelectProvince)
        //记住滚动的位置
        val position = (rvCity.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        // findLastVisibleItemPosition returns -1 when no row is visible, and nothing is saved
        // then.
        if (position >= 0) {
            KeqingHelper.saveCitySelectLastVisibleItemPosition(position)
        }
    }

    /**
     * Each setter returns this, so calls can be chained before the dialog is shown.
     */
    fun setOkListener(okListener: ((SelectCityBottomSheetDialog, List<String>, Boolean) -> Unit)?)
        : SelectCityBottomSheetDialog {
        this.okListener = okListener
        return this
    }

    fun setTargetListener(
        listener: ((selectCityDialog: SelectCityBottomSheetDialog, targetCities: List<String>) -> Unit)?
    ): SelectCityBottomSheetDialog {
        this.targetListener = listener
        return this
    }

    /**
     * 来自上一次的筛选数据
     *
     * 此数据的格式的前缀就是标识是省还是市
     * 传过来的数据这样子：city_110108,province_110000
     *
     * @param codes 格式：市-city_110000，省-province_110000
     *
     * @param isSelectProvince 指当前页面上一次选中的是省还是市,为的是还原上一次选中的模块,
     */
    fun initFilterData(codes: List<String>, isSelectProvince: Boolean): SelectCityBottomSheetDialog {
        // Codes are appended, so repeated calls add up until the province observer and
        // initSelectedCityIfNeed consume them.
        initSelectedCityCodes += codes
        initIsSelectProvince = isSelectProvince
        return this
    }

    /**
     * Appends, so repeated calls accumulate; the contents are never read, only whether the list is
     * empty.
     */
    fun initTargetCities(entities: List<String>): SelectCityBottomSheetDialog {
        initTargetCities += entities
        return this
    }

}
