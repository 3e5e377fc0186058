/*
 * Shows a two-column, paged grid of template items, filtered by a tag category and optionally by a
 * car series. Two bottom wheel-picker popups set those filters. Confirming a choice stores its id
 * and calls autoRefresh, and loadData passes the parent id, tag id and series id to the view
 * model. Results come back through createLiveData: the item matching the stored "is_using" key is
 * flagged, the page goes to the base adapter helper, and the car series popup is rebuilt from the
 * first item's series list. onResume compares the in-use flag with storage and redraws only the
 * rows that changed, while tapping an item checks permission and opens the detail pager with the
 * current list and paging state.
 */
package com.garmedex.aivideo.fragment.create

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.Tag
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.network.MMKVUtils
import com.garmedex.template.bean.Series
import com.garmedex.aivideo.databinding.FragmentCreateNewBinding
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.utils.ScreenUtils

/**
 * The generated Hilt base class supplies mBinding and mViewModel, which are used throughout;
 * TemplateBean is the item type of the paged list.
 */
@AndroidEntryPoint
class CreateItemFragment : Hilt_CreateItemFragment<FragmentCreateNewBinding, CreateViewModel, TemplateBean>(R.layout.fragment_create_new) {

    // 要作为参数传入的id
    private val id by lazy { arguments?.getString("id") }

    // 准备分类标签数据
    private val tagList: ArrayList<Tag> by lazy {
        // Falls back to an empty list when no argument was given; initView then leaves the tag
        // filter id null.
        arguments?.getParcelableArrayList<Tag>("tagList") ?: arrayListOf()
    }

    // 列表
    private var createAdapter: CreateAdapter? = null

    // 总数
    private var total = 0

    // 当前状态
    private lateinit var loadStatus: LoadStatusBean

    // 车系布局
    val carCategoryLayout: View by lazy {
        // Both layouts inflate the same resource, so each popup gets its own copy of the views;
        // lookups by the same ids on different instances do not collide.
        LayoutInflater.from(context).inflate(R.layout.create_car_categoty_popup_layout, null)
    }

    // 标签布局
    val tagCategoryLayout: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.create_car_categoty_popup_layout, null)

    }

    /**
     * Resolved on first access from the car layout's own view tree, separate from
     * tagCategorySelect.
     */
    val carCategorySelect: WheelView by lazy {
        carCategoryLayout.findViewById(R.id.car_category_select)
    }

    val tagCategorySelect: WheelView by lazy {
        tagCategoryLayout.findViewById(R.id.car_category_select)
    }

    // 车系最近选择
    private var carCategorySelectPosition = 0

    // 标签最近选择
    private var tagCategorySelectPosition = 0

    /**
     * Stays null until a loaded page carries a non-empty series list; until then
     * showCarCategoryPopup only logs.
     */
    private var carCategorySelectPopup: PopupWindow? = null

    private var tagCategorySelectPopup: PopupWindow? = null

    /**
     * Filled in the same order as the series list, so a wheel index is also an index into that
     * list.
     */
    private val carCategoryItemsData: MutableList<String> = mutableListOf()

    private val tagCategoryItemsData: MutableList<String> = mutableListOf()

    // 当前选择的车系id
    private var selectCarCategoryId: String? = null

    // 当前选择的标签id
    private var selectTagCategoryId: String? = null

    // 当前正在使用的id
    var isUsingId: String? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Item width is half the screen width minus getDp(18) and getDp(6), matching the
        // two-column grid below.
        val width = ScreenUtils.getScreenSize(requireContext())[0] / 2f - getDp(18) - getDp(6)
        createAdapter = CreateAdapter(width)
        // Span count 2 matches the GridLayoutManager passed to prepareDefaultPageViewStatus.
        mBinding.videoMaterialList.addItemDecoration(GridSpacingItemDecoration(2, 16, false, false))
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout, mBinding.videoMaterialList, createAdapter, mBinding.loading,
            layoutManager = GridLayoutManager(requireContext(), 2)
        )

        // 设置列表item点击事件
        createAdapter?.setOnItemClickListener { _, _, position -> checkClick(position) }

        // 首次进入的时候全部状态被选中
        if (selectCarCategoryId == null) {
            // With no series chosen, the All button shows as selected and the series button does
            // not.
            mBinding.allCategory.isSelected = true
            mBinding.selectCarCategory.isSelected = false
        }

        // 全部状态按钮点击
        mBinding.allCategory.setOnClickListener { view ->

            // 防抖
            view.isClickable = false

            // 设置状态
            mBinding.allCategory.isSelected = true
            // Clearing the series id makes the next loadData send null for the series.
            mBinding.selectCarCategory.isSelected = false
            selectCarCategoryId = null
            mBinding.selectCarCategory.setTextColor(Color.parseColor("#99ffffff"))
            // Resets the saved wheel index so the car picker reopens on its first entry.
            carCategorySelectPosition = 0
            mBinding.selectCarCategory.text = "选择车系"
            mBinding.refreshLayout.autoRefresh()

            // Debounce: the button ignores taps for one second, then re-enables itself.
            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        // 车系标签点击
        mBinding.selectCarCategory.setOnClickListener { view ->

            // 防抖
            view.isClickable = false

            showCarCategoryPopup()

            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        // 分类状态初始化
        tagCategorySelectPosition = 0
        // The first tag is the default filter; its name and id are set before any load.
        if (tagList.isNotEmpty()) {
            mBinding.selectCategory.text = tagList[tagCategorySelectPosition].categoryName
            selectTagCategoryId = tagList[tagCategorySelectPosition].id
        }

        // 标签点击
        mBinding.selectCategory.setOnClickListener { view ->

            // 防抖
            view.isClickable = false

            showCategoryPopup()

            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        // 准备标签选择弹窗
        prepareTagSelectPopup(tagList)
    }

    // 校验用户是否有制片权限
    private fun checkClick(position: Int) {
        // Without the permission, it opens the permission screen and returns without launching
        // details.
        if (!userHasPermission("/produce")) {
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        // Carries the parent id, page state, total, both filter ids and the tapped position to the
        // detail screen; the list size falls back to 1 if the adapter is null.
        val queryParams = CaseDetailPagingActivity.QueryParams(
            id, loadStatus.current, loadStatus.pageSize,
            total, selectTagCategoryId, selectCarCategoryId,
            position, createAdapter?.data?.size ?: 1, null
        )
        // Nothing is launched when the adapter is null. The TypeToken keeps the generic element
        // type when the list is serialized to JSON.
        createAdapter?.data?.let {
            CaseDetailPagingActivity.launch(
                requireContext(),
                GsonUtils.toJson(
                    it,
                    object : TypeToken<List<TemplateBean>>() {}.type
                ),
                queryParams,
                10,
                0
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataCallback() {
        // Observed with the fragment itself as lifecycle owner.
        mViewModel.createLiveData.observe(this) {
            total = it.total
            // Lazy, so storage is read at most once per page, on the first comparison, and not at
            // all for an empty list.
            val isUsingIdGet by lazy { MMKVUtils.defaultMMKV()?.decodeString("is_using") }
            it.list.forEach { tem ->
                if (tem.id == isUsingIdGet) {
                    tem.isUsing = true
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            // Runs on every delivered page, so each non-empty successful page rebuilds the series
            // popup and its wheel adapter.
            setCarSeriesSelect(it)
        }
    }

    // 设置车系选择数据
    private fun setCarSeriesSelect(it: CommonPageStatusBean<TemplateBean>) {
        // On a load error or an empty page, the previously built popup is kept.
        if (!it.loadError && it.list.isNotEmpty()) {
            val seriesList = it.list[0].seriesList
            if (seriesList != null && seriesList.isNotEmpty()) {
                // Only the first item's seriesList is used.
                prepareCarSelectPopup(ArrayList(seriesList))
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Saved so checkClick can pass the current page and page size to the detail screen.
        this.loadStatus = loadStatus
        mViewModel.getVideoMaterial(id, selectTagCategoryId, selectCarCategoryId)
    }

    // 获取自定义标签id
    fun getCustomTag(): String? {
        return id
    }

    // 选择分类之后的放法
    private fun selectTagCategory(tag: Tag, index: Int) {
        // Index 0 counts as the default tag: dimmed text and unselected state; any other index
        // highlights the button.
        if (index == 0) {
            mBinding.selectCategory.setTextColor(Color.parseColor("#99ffffff"))
            mBinding.selectCategory.isSelected = false
        } else {
            mBinding.selectCategory.setTextColor(Color.parseColor("#ffffff"))
            mBinding.selectCategory.isSelected = true
        }
        mBinding.selectCategory.text = tag.categoryName
        selectTagCategoryId = tag.id
        mBinding.refreshLayout.autoRefresh()
    }

    // 车系选择之后的逻辑
    private fun selectCarCategory(series: Series, refresh: Boolean = true) {
        mBinding.allCategory.isSelected = false
        mBinding.selectCarCategory.isSelected = true
        mBinding.selectCarCategory.text = series.name
        mBinding.selectCarCategory.setTextColor(Color.parseColor("#ffffff"))
        selectCarCategoryId = series.id
        if (refresh) {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a stored in-use value that changed while the fragment was
        // hidden shows up on the list.
        setNearUse()
    }

    // 设置使用逻辑
    private fun setNearUse() {
        val mmkv = MMKVUtils.defaultMMKV()
        val isUsing = mmkv?.decodeString("is_using")
        // Example: isUsingId "a", stored "b". The row with id "a" is cleared, the row with id "b"
        // is set, and both are notified. An id not in the list leaves its index at -1 and causes
        // no notify.
        if (isUsingId != isUsing) {
            var last = -1
            var current = -1
            createAdapter?.data?.forEachIndexed { index, templateBean ->
                if (templateBean.id == isUsingId) {
                    last = index
                    templateBean.isUsing = false
                }
                if (templateBean.id == isUsing) {
                    current = index
                    templateBean.isUsing = true
                }
            }
            if (last != -1) {
                // The "change" payload lets the adapter rebind only part of the row instead of the
                // whole item.
                createAdapter?.notifyItemChanged(last, "change")
            }
            if (current != -1) {
                createAdapter?.notifyItemChanged(current, "change")
            }
            // Saved even when neither id was found in the list, so the next resume only reacts to
            // a newer stored value.
            isUsingId = isUsing
        }
    }

    // 选择框选择
    private fun prepareTagSelectPopup(tagList: ArrayList<Tag>) {
        // Creates a new PopupWindow on each call; showCategoryPopup calls this again only while
        // the field is null.
        tagCategorySelectPopup = PopupWindow()
        tagCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                // An out-of-range index is caught and shown as a toast; the popup is dismissed
                // either way.
                selectTagCategory(tagList[tagCategorySelectPosition], tagCategorySelectPosition)
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            tagCategorySelectPopup?.dismiss()
        }
        tagCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener {
            tagCategorySelectPopup?.dismiss()
        }
        tagCategorySelectPopup?.apply {
            contentView = tagCategoryLayout
            // Scrolling only records the index; the filter changes only on confirm, and cancel
            // leaves the recorded index as it is.
            tagCategorySelect.setOnItemSelectedListener {
                tagCategorySelectPosition = it
            }
        }
        setPopupStyle(tagCategorySelectPopup)
        setSelectViewStyle(tagCategorySelect)
        setTagategoryDataList(tagList)
    }

    /**
     * Styling shared by both wheels: five visible rows, non-cyclic, black centre text.
     */
    private fun setSelectViewStyle(categorySelect: WheelView) {
        categorySelect.setDividerType(WheelView.DividerType.LINE_FILL)
        categorySelect.setDividerColor(Color.parseColor("#0d000000"))
        categorySelect.setDividerMargin(getDp(30))
        categorySelect.setItemsVisibleCount(5)
        categorySelect.setItemHeight(getDp(60))
        categorySelect.setDividerWidth(getDp(1))
        categorySelect.setCyclic(false)
        categorySelect.setTextColorCenter(Color.parseColor("#000000"))
        categorySelect.setTextSize(16f)
    }

    private fun prepareCarSelectPopup(seriesList: ArrayList<Series>) {
        carCategorySelectPopup = PopupWindow()
        carCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                // Uses the default refresh, so confirming a series always reloads the list.
                selectCarCategory(seriesList[carCategorySelectPosition])
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            carCategorySelectPopup?.dismiss()
        }
        carCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener {
            carCategorySelectPopup?.dismiss()
        }
        carCategorySelectPopup?.apply {
            contentView = carCategoryLayout
            carCategorySelect.setOnItemSelectedListener {
                carCategorySelectPosition = it
            }
        }
        setPopupStyle(carCategorySelectPopup)
        setSelectViewStyle(carCategorySelect)
        setCarCategoryDataList(seriesList)
    }

    /**
     * Focusable and outside-touchable with a background drawable, so taps outside close the popup.
     */
    private fun setPopupStyle(mPopupWindow: PopupWindow?) {
        mPopupWindow?.apply {
            this.animationStyle = R.style.PopupAnimation
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.isFocusable = true
            this.isOutsideTouchable = true
            this.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            this.isOutsideTouchable = true
            // Whichever popup closes, this restores the window alpha and resets both buttons'
            // arrow icons.
            this.setOnDismissListener {
                cancelBackground()
                mBinding.selectCarCategory.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_img), null
                )
                mBinding.selectCategory.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_img), null
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCarCategoryPopup() {
        if (carCategorySelectPopup != null) {
            // Scrolls the wheel back to the last recorded index before showing; the tag popup does
            // not do this.
            carCategorySelect.setCurrentItem(carCategorySelectPosition)
            //设置背景颜色
            lucencyBackground()
            mBinding.selectCarCategory.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_is_select_img),
                null
            )
            // Shown at the bottom of the window, using refreshLayout to supply the window token.
            carCategorySelectPopup?.showAtLocation(
                mBinding.refreshLayout,
                Gravity.BOTTOM, 0, 0
            )
        } else {
            LogUtil.debug(TAG, "car series list fail")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCategoryPopup() {
        if (tagCategorySelectPopup != null) {
            //设置背景颜色
            lucencyBackground()
            mBinding.selectCategory.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_is_select_img),
                null
            )
            tagCategorySelectPopup?.showAtLocation(
                mBinding.refreshLayout,
                Gravity.BOTTOM, 0, 0
            )
        } else {
            // Builds the popup and calls itself once; the field is then non-null, so the second
            // call shows it.
            prepareTagSelectPopup(tagList)
            showCategoryPopup()
        }
    }

    fun getCarCategoryItems(): List<String> {
        // Returns the same mutable list that setCarCategoryDataList clears and refills, not a
        // copy.
        return carCategoryItemsData
    }

    fun getTagCategoryItems(): List<String> {
        return tagCategoryItemsData
    }

    // 设置车系列表
    fun setCarCategoryDataList(seriesList: ArrayList<Series>) {
        // Clears and refills the same list object, then gives the wheel a new adapter; a null name
        // becomes a fixed placeholder.
        carCategoryItemsData.clear()
        seriesList.forEach {
            carCategoryItemsData.add(it.name ?: "错误")
        }
        carCategorySelect.setAdapter(ArrayWheelAdapter(carCategoryItemsData))
    }

    // 设置标签列表
    fun setTagategoryDataList(tagList: ArrayList<Tag>) {
        // Same refill as for car series; the order matches tagList, so wheel indexes map directly
        // to tags.
        tagCategoryItemsData.clear()
        tagList.forEach {
            tagCategoryItemsData.add(it.categoryName ?: "错误")
        }
        tagCategorySelect.setAdapter(ArrayWheelAdapter(tagCategoryItemsData))
    }

    //设置添加屏幕的背景透明度
    fun lucencyBackground() {
        // Dims the whole activity window to 0.3 alpha while a popup shows; cancelBackground sets
        // it back to 1.
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 0.3f//0.0-1.0
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    //恢复屏幕的背景透明度
    fun cancelBackground() {
        val lp: WindowManager.LayoutParams = requireActivity().window.attributes
        lp.alpha = 1f//0.0-1.0
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    companion object {
        private const val TAG = "create_item"

        /**
         * A null tagList is stored as-is, and the lazy tagList falls back to an empty list.
         */
        fun newInstance(id: String?, tagList: ArrayList<Tag>?) = CreateItemFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putParcelableArrayList("tagList", tagList)
            }
        }
    }
}
