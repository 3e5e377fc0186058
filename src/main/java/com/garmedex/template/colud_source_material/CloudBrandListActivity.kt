/*
 * Shows a paged three-column grid of cloud materials for one car series and principal, narrowed by
 * comma-separated tag ids plus a keyword class id kept in the keyword view's tag. initView reads
 * the intent and wires the listeners, and initData may first fetch the series list. Both routes
 * end by firing the refresh layout, whose callbacks call getData, and results come back through
 * the view model's mListData observer. The series picker, the filter dialog, the clear button and
 * the keyword screen's result all rewrite storagePathCarSeriesId, mTagIds or the keyword, then
 * trigger autoRefresh so the list reloads from page 1. A bus subscription closes the screen on one
 * event and is disposed in onDestroy.
 */
package com.garmedex.template.colud_source_material

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.bean.CarSeriesBean
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.adapter.WheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.garmedex.template.adapter.BrandMaterialAdapter
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.databinding.ActivityBrandCloudMaterialBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * The base class takes the binding and view model types and the layout id, and exposes them as
 * mBinding and mViewModel.
 */
@AndroidEntryPoint
class CloudBrandListActivity : Hilt_CloudBrandListActivity<ActivityBrandCloudMaterialBinding, CloudMaterialViewModel>(R.layout.activity_brand_cloud_material) {

    /**
     * Intent extras are read lazily on first access and are null when the extra is absent.
     */
    private val caseID by lazy { intent.getStringExtra("caseID") }
    private val caseName by lazy { intent.getStringExtra("caseName") }
    private val clipID by lazy { intent.getStringExtra("clipID") }
    /**
     * Defaults to true, so a caller that omits the extra lets the user change series.
     */
    internal val isCanChangeCarBand by lazy { intent.getBooleanExtra("isCanChangeCarBand", true) }
    /**
     * Zero when absent; item clicks treat any duration at or below zero differently.
     */
    internal val duration by lazy { intent.getLongExtra("duration", 0L) }
    private val storyboardRuleCodes by lazy { intent.getStringArrayListExtra("storyboardRuleCodes") }
    /**
     * These lookups are lazy, so they must not be touched before the layout is set.
     */
    private val tvBrandName by lazy { findViewById<TextView>(R.id.tvBrandName) }
    internal val tvKeyword by lazy { findViewById<TextView>(R.id.tv_keyword) }
    private val clearText by lazy { findViewById<View>(R.id.fl_clear_text) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tvCount) }
    private val mAdapter by lazy { BrandMaterialAdapter(null) }
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it, and the observer
     * replaces or appends data by checking it.
     */
    private var page = 1

    /**
     * Tags the keyword-screen launch so onActivityResult can match its reply.
     */
    companion object {
        val code_request = 0x64
    }

    override fun onEvent() {}

    /**
     * "-1" and "0" are treated like a missing id, meaning no specific series.
     */
    internal var storagePathCarSeriesId: String? = null
    internal var storagePathPrincipalId: String? = null
    private var carSeriesName: String? = null
    /**
     * Comma-separated tag ids sent with each list and count query; null or empty means no tag
     * filter.
     */
    internal var mTagIds: String? = null
    /**
     * Filled once in initData; its indexes match the wheel positions in the series popup.
     */
    internal val mMenuList by lazy { ArrayList<CarSeriesBean>() }
    /**
     * Null until getComponent returns, and rebuilt whenever the series changes.
     */
    internal var mFilterDialog: FilterTypeDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        carSeriesName = intent.getStringExtra("carSeriesName")
        storagePathCarSeriesId = intent.getStringExtra("storagePathCarSeriesId")
        storagePathPrincipalId = intent.getStringExtra("storagePathPrincipalId")
        // Falls back to the global principal when the extra is missing or empty.
        if (storagePathPrincipalId.isNullOrEmpty()) {
            storagePathPrincipalId = Global.principalId
        }
        // Placeholder ids show a fixed label instead of the passed name.
        if (storagePathCarSeriesId == "-1" || storagePathCarSeriesId == "0") {
            tvBrandName.text = "不限"
        } else {
            tvBrandName.text = carSeriesName ?: ""
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.addItemDecoration(ItemDecorationGrid(3))
        recyclerView.adapter = mAdapter
        // Listeners, including the refresh callbacks, must be in place before initData calls
        // autoRefresh.
        initLister()
        rxBusFinishActivity()
    }

    override fun initData() {
        // When the series can change, the list is fetched first so a real series id exists before
        // filters and materials load. Otherwise the intent's id is used as given.
        if (isCanChangeCarBand) {
            mViewModel.getCarSeries(storagePathPrincipalId, duration) {
                // A null or empty series list stops here, so neither filters nor materials are
                // loaded.
                if (!it.isNullOrEmpty()) {
                    mMenuList.addAll(it)
                    // For example, an intent id of "0" is replaced by the first series' id and
                    // name.
                    if (storagePathCarSeriesId.isNullOrEmpty() || storagePathCarSeriesId == "-1" || storagePathCarSeriesId == "0") {
                        carSeriesName = mMenuList[0].name
                        storagePathCarSeriesId = mMenuList[0].id
                    }
                    // With an id but no name, the name comes from the series with that id, and
                    // then from the first series if none matches.
                    if (carSeriesName.isNullOrEmpty()) {
                        val matched = mMenuList.firstOrNull { storagePathCarSeriesId == it.id }
                        if (matched != null) carSeriesName = matched.name
                    }
                    if (carSeriesName.isNullOrEmpty() && mMenuList.isNotEmpty()) {
                        carSeriesName = mMenuList[0].name
                    }
                    tvBrandName.text = carSeriesName
                    getTypeAndTagData()
                    mBinding.refreshLayout.autoRefresh()
                }
            }
        } else {
            getTypeAndTagData()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Loads the current page. It refuses to run without a series id and shows a toast instead.
     */
    private fun getData() {
        if (storagePathCarSeriesId.isNullOrEmpty()) {
            "车系不能为空".toast(this)
            return
        }
        // Append the selected keyword class id to the tag filter if it is not already there
        val keyword = tvKeyword.tag as String?
        if (!keyword.isNullOrEmpty() && mTagIds?.split(",")?.contains(keyword) != true) {
            // For example, a keyword of "9" turns null into "9", "3,5" into "3,5,9" and "3,5,"
            // into "3,5,9". The result is stored in mTagIds, so later pages and refreshes keep it,
            // and the contains check stops it being added twice.
            mTagIds = if (mTagIds.isNullOrEmpty()) keyword else if (mTagIds?.endsWith(",") == true) "${mTagIds}${keyword}" else "${mTagIds},${keyword}"
        }
        // The callback stops both the refresh and the load-more indicators, whichever is running;
        // the items themselves arrive through mListData.
        mViewModel.getMaterialBrand(duration, storagePathCarSeriesId, storagePathPrincipalId, mTagIds, page) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Loads the filter categories for the current series and principal, then builds a new filter
     * dialog from the view model's type and class lists.
     */
    private fun getTypeAndTagData() {
        mViewModel.getComponent("0", null, storagePathCarSeriesId, storagePathPrincipalId, duration) {
            mFilterDialog = FilterTypeDialog(this, mViewModel.listType, mViewModel.listOtherClass)
            // The dialog passes its selected ids and its own count view. The keyword is appended
            // only when ids are non-empty, so ids "2" with keyword "9" are queried as "2,9".
            // mTagIds is left unchanged.
            mFilterDialog?.getCountCallBack = { ids, tvCount ->
                val keyword = tvKeyword.tag as String?
                var keywordIds = ids
                if (!keyword.isNullOrEmpty() && keywordIds.isNullOrEmpty().not()) {
                    if (keywordIds.split(",").contains(keyword) == false) {
                        keywordIds = if (keywordIds.endsWith(",")) "${keywordIds}${keyword}" else "${keywordIds},${keyword}"
                    }
                }
                mViewModel.getCount(null, storagePathCarSeriesId, storagePathPrincipalId, keywordIds, duration) {
                    tvCount?.text = "( ${it} 素材 )"
                    mFilterDialog?.count = it
                }
            }
            // An empty selection clears mTagIds. A null minClass keeps the current keyword.
            mFilterDialog?.sureCallBack = { idString, minClass ->
                if (idString.isNullOrEmpty().not()) {
                    mTagIds = idString
                } else {
                    mTagIds = null
                }
                if (minClass != null) {
                    tvKeyword.text = minClass.name ?: ""
                    tvKeyword.tag = minClass.id
                }
                if (mTagIds.isNullOrEmpty()) {
                    tvKeyword.text = ""
                    tvKeyword.tag = ""
                }
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The popup layout is inflated once and reused each time the series picker opens.
     */
    private val carCategoryLayout: View by lazy { LayoutInflater.from(this).inflate(R.layout.create_car_categoty_popup_layout, null) }
    private val categorySelect: WheelView by lazy { carCategoryLayout.findViewById(R.id.car_category_select) }
    private var carCategorySelectPopup: PopupWindow? = null
    /**
     * Index last chosen on the wheel; it is restored when the popup reopens and read by the
     * confirm button.
     */
    private var selectPosition = 0

    private fun initLister() {
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setOnBackClick { onBackPressed() }

        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh always starts again from the first page.
            page = 1
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            getData()
        }
        mViewModel.mListData.observe(this, {
            // Page 1 replaces the adapter data, and later pages append to it.
            if (page == 1) mAdapter.setNewData(it) else mAdapter.addData(it)
            tvCount.text = "素材 ( ${mViewModel.materialotal} )"
            // An empty result shows a toast and the empty view in place of the grid.
            if (mAdapter.itemCount == 0) {
                ToastUtils.showCustomShort(R.layout.toast_view)
                mBinding.recycleView.visibility = View.GONE
                mBinding.tvEmpty.visibility = View.VISIBLE
            } else {
                mBinding.recycleView.visibility = View.VISIBLE
                mBinding.tvEmpty.visibility = View.GONE
            }
            // Paging stops once the adapter holds as many items as the reported total, for example
            // 25 items after pages of 12, 12 and 1.
            if (mAdapter.itemCount == mViewModel.materialotal) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            if (Utils.isFastClick()) {
                // Only the tapped item is sent, as a one-element JSON list.
                val list = arrayListOf(mAdapter.data[position] as MaterialBean)
                // pageForm is 2 when no positive duration was passed, otherwise 1.
                val pageForm = if (duration <= 0L) 2 else 1
                val json = GsonUtils.toJson(list)
                val entity = CloudPlayActivity.LaunchParams(0, json, pageForm, caseID, caseName, clipID, "2", duration)
                CloudPlayActivity.launch(this, entity)
            }
        }

        tvKeyword.setOnClickListener {
            // The view is disabled for one second so repeated taps cannot open the screen twice.
            it.isClickable = false
            val keyWord = tvKeyword.text.toString().trim()
            val jumpIntent = Intent(this, CloudFilterTypeActivity::class.java)
            jumpIntent.putExtra("storagePathPrincipalId", storagePathPrincipalId)
            jumpIntent.putExtra("storagePathCarSeriesId", storagePathCarSeriesId)
            jumpIntent.putExtra("duration", duration)
            jumpIntent.putExtra("keyWord", keyWord)
            startActivityForResult(jumpIntent, code_request)
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }

        val liChooseBrand = findViewById<View>(R.id.liChooseBrand)
        liChooseBrand.setOnClickListener {
            it.isClickable = false
            // A fixed series gets a toast; an empty series list makes the tap do nothing.
            if (!isCanChangeCarBand) {
                ToastUtils.showShort("请使用同款车的素材")
            } else if (mMenuList.isNotEmpty()) {
                showCategoryPopup()
            }
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
        val tvFilter = findViewById<View>(R.id.tvFilter)
        tvFilter.setOnClickListener {
            it.isClickable = false
            // An empty type list means getComponent has not finished, so a hint is shown. A null
            // dialog also does nothing.
            if (mViewModel.listType.isEmpty()) {
                "正在获取数据，请稍等片刻或者下拉刷新再次获取".toast(this)
            } else {
                mFilterDialog?.show()
            }
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
        // Clears both the tag ids and the keyword, resets the dialog's selection, then reloads.
        clearText.setOnClickListener {
            mTagIds = null
            tvKeyword.text = ""
            tvKeyword.tag = ""
            mFilterDialog?.reset()
            mBinding.refreshLayout.autoRefresh()
        }
        tvKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty and hides the clear button.
                if (s.toString().trim().isNullOrEmpty()) {
                    clearText.visibility = View.GONE
                } else {
                    clearText.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled result, leave the filters unchanged.
        if (requestCode == code_request && resultCode == Activity.RESULT_OK) {
            val keyWord = data?.getStringExtra("keyWord")
            val minClassId = data?.getStringExtra("minClassId")
            // The returned tag ids replace mTagIds entirely; a missing extra clears them.
            mTagIds = data?.getStringExtra("tagIds")
            tvKeyword.text = keyWord ?: ""
            tvKeyword.tag = minClassId
            // The dialog is synced to the chosen class and tags so reopening it shows the same
            // filter, and its count is refreshed separately.
            val minClassBean = mViewModel.findMinClassById(minClassId)
            mFilterDialog?.updateData(minClassBean, mTagIds)
            mViewModel.getCount(null, storagePathCarSeriesId, storagePathPrincipalId, mTagIds, duration) {
                mFilterDialog?.updateCount(it)
            }
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * On the first call the popup is built and the method calls itself once, which then takes the
     * show branch because the popup now exists.
     */
    fun showCategoryPopup() {
        if (carCategorySelectPopup != null) {
            categorySelect.currentItem = selectPosition
            // The window is dimmed before showing; the dismiss listener set in setPopupStyle
            // restores it.
            lucencyBackground()
            carCategorySelectPopup?.showAtLocation(tvBrandName, Gravity.BOTTOM, 0, 0)
        } else {
            prepareCarSelectPopup()
            showCategoryPopup()
        }
    }

    /**
     * Builds the series popup. Wheel labels are copied from mMenuList here, so series added later
     * do not appear, and a null name shows as an empty label.
     */
    private fun prepareCarSelectPopup() {
        carCategorySelectPopup = PopupWindow()
        carCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                // Any exception, such as an index outside mMenuList, shows a toast; the popup is
                // dismissed either way.
                selectCarCategory(mMenuList[selectPosition])
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            carCategorySelectPopup?.dismiss()
        }
        carCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener { carCategorySelectPopup?.dismiss() }
        carCategoryLayout.findViewById<TextView>(R.id.sure).text = "选择"
        carCategorySelectPopup?.contentView = carCategoryLayout
        categorySelect.setOnItemSelectedListener { index -> selectPosition = index }
        setPopupStyle(carCategorySelectPopup)
        setSelectViewStyle(categorySelect)
        val listSs = ArrayList<String>()
        for (i in mMenuList) {
            listSs.add(i.name ?: "")
        }
        setCarCategoryDataList(listSs)
    }

    /**
     * Shows the new series, reloads the list and rebuilds the filter dialog for it. mTagIds and
     * the keyword are left as they were.
     */
    private fun selectCarCategory(item: CarSeriesBean) {
        tvBrandName.text = item.name ?: ""
        storagePathCarSeriesId = item.id
        mBinding.refreshLayout.autoRefresh()
        // Until getComponent returns, the filter button finds no dialog and does nothing.
        mFilterDialog = null
        getTypeAndTagData()
    }

    private fun setPopupStyle(mPopupWindow: PopupWindow?) {
        if (mPopupWindow != null) {
            mPopupWindow.animationStyle = R.style.PopupAnimation
            mPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable and outside-touchable let a tap outside or the back key dismiss the popup.
            mPopupWindow.isFocusable = true
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.setOnDismissListener { cancelBackground() }
        }
    }

    private fun setSelectViewStyle(categorySelect: WheelView) {
        categorySelect.setDividerType(WheelView.DividerType.LINE_FILL)
        categorySelect.setDividerColor(Color.parseColor("#0d000000"))
        categorySelect.setDividerMargin(getDp(30))
        // Five visible rows of 60dp set the wheel's height.
        categorySelect.setItemsVisibleCount(5)
        categorySelect.setItemHeight(getDp(60))
        categorySelect.setDividerWidth(getDp(1))
        categorySelect.setCyclic(false)
        categorySelect.setTextColorCenter(Color.parseColor("#000000"))
        categorySelect.setTextSize(16f)
    }

    private fun setCarCategoryDataList(list: ArrayList<String>) {
        categorySelect.adapter = ArrayWheelAdapter(list) as WheelAdapter<String?>?
    }

    /**
     * Sets the whole activity window to 30% alpha while the popup is open; cancelBackground sets
     * it back to full opacity.
     */
    private fun lucencyBackground() {
        val lp = window.attributes
        lp.alpha = 0.3f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    private fun cancelBackground() {
        val lp = window.attributes
        lp.alpha = 1f
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    private var rxDispose: Disposable? = null
    private fun rxBusFinishActivity() {
        // Receives every RxBean posted on the bus and finishes only on the
        // "storyboard_path_return" event; the error handler is empty.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<Any>().javaClass, { bean ->
            if (bean.event == "storyboard_path_return")
                finish()
        }) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the bus subscription so a destroyed activity gets no more events.
        rxDispose?.dispose()
    }

}
