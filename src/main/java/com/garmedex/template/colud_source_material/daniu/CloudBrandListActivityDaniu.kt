/*
 * Shows a three-column grid of cloud materials for one car series, filtered by principal id,
 * duration and tag ids, and lets the user pick materials into the shared SelectMaterials store
 * before going on to download. initView reads the intent extras and sets up the grid. initData
 * optionally loads the car-series list, then loads filter components and triggers a refresh.
 * Refresh and load-more go through getData into mViewModel.getMaterialBrand, and results come back
 * through the mListData observer. The filter dialog, the keyword screen result and the car-series
 * wheel popup each change mTagIds or storagePathCarSeriesId and then call autoRefresh, so every
 * filter change reloads from page 1.
 */
package com.garmedex.template.colud_source_material.daniu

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
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.garmedex.template.adapter.BrandMaterialAdapter
import com.garmedex.template.colud_source_material.CloudFilterTypeActivity
import com.garmedex.template.colud_source_material.CloudMaterialViewModel
import com.garmedex.template.colud_source_material.FilterTypeDialog
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.databinding.ActivityBrandCloudMaterialBinding
import com.garmedex.template.colud_source_material.BaseMVVMActivity
import com.garmedex.template.video_select.daliu.DownloadMaterialActivity
import com.garmedex.template.video_select.daliu.SelectAndPlayActivity
import com.garmedex.template.video_select.daliu.SelectMaterials
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this activity; mBinding and mViewModel come from the base class, and the
 * layout is passed to it through the constructor.
 */
@AndroidEntryPoint
class CloudBrandListActivityDaniu : Hilt_CloudBrandListActivityDaniu<ActivityBrandCloudMaterialBinding, CloudMaterialViewModel>(R.layout.activity_brand_cloud_material) {


    /**
     * When false, the car-series list is never loaded and the brand selector only shows a toast.
     */
    private val isCanChangeCarBand: Boolean by lazy { intent.getBooleanExtra("isCanChangeCarBand", true) }
    /**
     * Sent with every series, component, count and material request; it defaults to 0 when the
     * extra is absent.
     */
    private val duration: Long by lazy { intent.getLongExtra("duration", 0) }
    /**
     * Single mode keeps at most one selected id and drops the count from the add button label.
     */
    private val isSingle: Boolean by lazy { intent.getBooleanExtra("isSingle", false) }
    private val tvBrandName: TextView by lazy { findViewById(R.id.tvBrandName) }

    /**
     * Current car series sent with every request; "-1" or "0" from the intent shows a fixed label
     * instead of the series name.
     */
    private var storagePathCarSeriesId:String?=null

    private val tvKeyword: TextView by lazy { findViewById(R.id.tv_keyword) }
    private val clearText: View by lazy { findViewById(R.id.fl_clear_text) }
    private val tvCount: TextView by lazy { findViewById(R.id.tvCount) }
    private val flAdd: View by lazy { findViewById(R.id.fl_add) }


    private val tvAdd: TextView by lazy { findViewById(R.id.tv_add) }
    private val mAdapter: BrandMaterialAdapter by lazy {BrandMaterialAdapter(null, true) }
    /**
     * Stays null until the first getComponent call completes, and is set back to null whenever the
     * series changes.
     */
    private var mFilterDialog: FilterTypeDialog? = null


    private var storagePathPrincipalId: String? = null

    private var carSeriesName: String? = null
    /**
     * Comma-separated tag ids; getData can append the keyword's class id to this value itself, so
     * the id stays in later requests too.
     */
    private var mTagIds: String? = null


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        // SelectMaterials is shared state, so selections left by an earlier screen are cleared
        // before this one starts.
        SelectMaterials.selectedIds.clear()
        SelectMaterials.selectedMaterialBeans.clear()
        carSeriesName = intent.getStringExtra("carSeriesName")
        storagePathCarSeriesId = intent.getStringExtra("storagePathCarSeriesId")
        storagePathPrincipalId = intent.getStringExtra("storagePathPrincipalId")
        // Falls back to Global.principalId when the extra is missing or empty.
        if (storagePathPrincipalId.isNullOrEmpty()) {
            storagePathPrincipalId = Global.principalId
        }
        if (storagePathCarSeriesId=="-1"||storagePathCarSeriesId=="0"){
            tvBrandName.text = "不限"
        }else{
            tvBrandName.text = carSeriesName?:""
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.addItemDecoration(ItemDecorationGrid(3))
        recyclerView.adapter = mAdapter
        initLister()
    }

    /**
     * With series changing allowed, the first returned series replaces whatever series came in the
     * intent; a null or empty list leaves the screen without any request or refresh.
     */
    override fun initData() {
        if (isCanChangeCarBand) {
            mViewModel.getCarSeries(storagePathPrincipalId, duration) { it ->
                if (!it.isNullOrEmpty()) {
                    // Entries are appended; the wheel popup builds its items from this list the
                    // first time it opens.
                    mMenuList.addAll(it)
                    carSeriesName = mMenuList[0].name
                    tvBrandName.text = carSeriesName
                    storagePathCarSeriesId = mMenuList[0].id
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
     * Starts at 1, is reset to 1 by refresh and incremented by load-more; the mListData observer
     * reads it to choose between replacing and appending.
     */
    private var page = 1

    private fun getData() {
        // The request needs a series id, so an empty one stops here with a toast.
        if (storagePathCarSeriesId.isNullOrEmpty()) {
            "车系不能为空".toast(this)
            return
        }
        // The keyword view's tag holds the class id picked on the keyword screen or in the dialog.
        // Merging example: mTagIds "3,5" and tag "7" give "3,5,7"; "3," gives "3,7"; null gives
        // "7"; an id already in the list leaves it unchanged.
        val minClassId: String? = tvKeyword.tag as String?
        if (!minClassId.isNullOrEmpty()) {
            val mTagIdsArray = mTagIds?.split(",")
            if (mTagIdsArray?.contains(minClassId) != true) {
                mTagIds = if (mTagIds.isNullOrEmpty()) {
                    minClassId
                } else if (mTagIds?.endsWith(",")==true) {
                    "$mTagIds$minClassId"
                } else {
                    "$mTagIds,$minClassId"
                }
            }
        }
        // The callback only closes both the refresh and load-more indicators; the list itself
        // arrives through mViewModel.mListData.
        mViewModel.getMaterialBrand(duration, storagePathCarSeriesId, storagePathPrincipalId, mTagIds, page) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 获取类型和其他分类
     */
    private fun getTypeAndTagData() {
        // Once components for the current series, principal and duration arrive, the dialog is
        // rebuilt from mViewModel.listType and listOtherClass.
        mViewModel.getComponent("0", null, storagePathCarSeriesId, storagePathPrincipalId, duration) {
            mFilterDialog = FilterTypeDialog(this, mViewModel.listType, mViewModel.listOtherClass)
            // Previews the count for the ids picked in the dialog. The keyword class id is merged
            // in only when those ids are non-empty, so ids "2,4" with tag "9" query "2,4,9", while
            // empty ids query with an empty string.
            mFilterDialog?.getCountCallBack = { ids, tvCount ->
                var mType: String = ids
                val minClassId: String? = tvKeyword.tag as String?
                if (!minClassId.isNullOrEmpty() && mType.isNotEmpty()) {
                    val mTypeArray = mType.split(",")
                    if (!mTypeArray.contains(minClassId)) {
                        mType = if (mType.endsWith(",")) {
                            "$mType$minClassId"
                        } else {
                            "$mType,$minClassId"
                        }
                    }
                }
                mViewModel.getCount(null, storagePathCarSeriesId, storagePathPrincipalId, mType, duration) {
                    tvCount?.text = "( $it 素材 )"
                    mFilterDialog?.count = it
                }
            }
            // An empty selection clears mTagIds. When mTagIds ends up empty, the keyword is also
            // cleared, even if a minClassBean was just applied.
            mFilterDialog?.sureCallBack = { type, minClassBean ->
                if (type.length > 0) {
                    mTagIds = type
                } else {
                    mTagIds = null
                }
                if (minClassBean != null) {
                    tvKeyword.text = minClassBean.name ?: ""
                    tvKeyword.tag = minClassBean.id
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
     * 初始化监听器
     */
    private fun initLister() {
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setOnBackClick { onBackPressed() }

        // Refresh always restarts from the first page.
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }

        // The page is incremented before the request, so the observer sees a page above 1 and
        // appends.
        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            getData()
        }
        // Page 1 replaces the adapter data and later pages append. The header shows the view
        // model's total, not the loaded count.
        mViewModel.mListData.observe(this) { list ->
            if (page == 1) {
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
            tvCount.text = "素材 ( ${mViewModel.materialotal} )"
            // An empty adapter shows the custom toast and swaps the grid for the empty view.
            if (mAdapter.itemCount==0) {
                ToastUtils.showCustomShort(R.layout.toast_view)
                mBinding.recycleView.visibility = View.GONE
                mBinding.tvEmpty.visibility = View.VISIBLE
            } else {
                mBinding.recycleView.visibility = View.VISIBLE
                mBinding.tvEmpty.visibility = View.GONE
            }

            // Once loaded items equal the total, for example 25 of 25 after three pages, load-more
            // is switched off until the next refresh.
            if (mAdapter.itemCount == mViewModel.materialotal) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Only proceeds when Utils.isFastClick() returns true. The tapped bean is added to
        // selectedMaterialBeans, but not to selectedIds, before the preview opens.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (Utils.isFastClick()) {
                val bean = mAdapter.data[position] as MaterialBean
                if (!SelectMaterials.selectedMaterialBeans.contains(mAdapter.data[position])) {
                    SelectMaterials.selectedMaterialBeans.add(mAdapter.data[position])
                }
                SelectAndPlayActivity.launch(
                    this,
                    bean.getRealPlayUrl(),
                    "",
                    bean.id ?: "",
                    3,
                    isSingle
                )
            }
        }
        // Toggles selection for the tap on the view_select child. A null id is treated as "".
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.view_select) {
                var id = (mAdapter.data[position] as MaterialBean).id
                if (id == null) {
                    id = ""
                }
                if (SelectMaterials.selectedIds.contains(id)) {
                    SelectMaterials.selectedIds.remove(id)
                } else {
                    // Adding is refused at SelectMaterials.max entries with its tip; removing
                    // never hits this check.
                    if (SelectMaterials.selectedIds.size >= SelectMaterials.max) {
                        ToastUtils.showShort(SelectMaterials.tips)
                        return@setOnItemChildClickListener
                    }
                    // In single mode the previous id is dropped, so only the new one remains.
                    if (isSingle) {
                        SelectMaterials.selectedIds.clear()
                    }
                    SelectMaterials.selectedIds.add(id)
                }
                // The bean is added whether the id was just added or removed, so
                // selectedMaterialBeans can hold beans whose ids are no longer selected.
                if (!SelectMaterials.selectedMaterialBeans.contains(mAdapter.data[position])) {
                    SelectMaterials.selectedMaterialBeans.add(mAdapter.data[position])
                }
                updateBottomUI()
            }
        }

        //关键字
        tvKeyword.setOnClickListener {
            // Clicks are blocked for 500 ms so a double tap cannot open two screens; the same
            // pattern guards the other buttons below.
            tvKeyword.setClickable(false)
            val keyWord = tvKeyword.text.toString().trim()
            val jumpIntent = Intent(this, CloudFilterTypeActivity::class.java)
            jumpIntent.putExtra("storagePathPrincipalId", storagePathPrincipalId)
            jumpIntent.putExtra("storagePathCarSeriesId", storagePathCarSeriesId)
            jumpIntent.putExtra("duration", duration)
            jumpIntent.putExtra("keyWord", keyWord)
            // The result is handled in onActivityResult under code_request.
            startActivityForResult(jumpIntent, code_request)
            tvKeyword.postDelayed(Runnable { tvKeyword.setClickable(true) }, 500)
        }

        findViewById<View>(R.id.liChooseBrand).setOnClickListener {
            it.setClickable(false)
            // A fixed series only gets a toast; an empty series list makes the tap do nothing.
            if (!isCanChangeCarBand) {
                ToastUtils.showShort("请使用同款车的素材")
            } else if (mMenuList.isNotEmpty()) {
                showCategoryPopup()
            }
            it.postDelayed(Runnable { it.setClickable(true) }, 500)
        }
        findViewById<View>(R.id.tvFilter).setOnClickListener {
            it.setClickable(false)
            // An empty listType means the component data has not arrived yet.
            if (mViewModel.listType.isEmpty()) {
                "正在获取数据，请稍等片刻或者下拉刷新再次获取".toast(this)
            } else {
                mFilterDialog?.show()
            }
            it.postDelayed(Runnable { it.setClickable(true) }, 500)
        }

        // Clears the tags, the keyword and its tag, and the dialog's own state, then reloads from
        // page 1.
        clearText.setOnClickListener {
            mTagIds = null
            tvKeyword.text = ""
            tvKeyword.tag = ""
            mFilterDialog?.reset()
            mBinding.refreshLayout.autoRefresh()
        }

        tvKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button is visible only while the keyword text is non-blank.
            override fun afterTextChanged(s: Editable?) {
                clearText.visibility = if (s.toString().trim().isEmpty()) View.GONE else View.VISIBLE
            }
        })

        tvAdd.setOnClickListener { view ->
            view.setClickable(false)
            // More than 10 ids only shows a toast; otherwise the download screen opens without
            // extras.
            if (SelectMaterials.selectedIds.size > 10) {
                ToastUtils.showShort("最多选择10个素材")
            }else {
                val jump = Intent(this, DownloadMaterialActivity::class.java)
                startActivity(jump)
            }
            view.postDelayed(Runnable { view.setClickable(true) }, 500)
        }
    }

    override fun onEvent() {

    }

    companion object {
        /**
         * Request code for the keyword screen, checked in onActivityResult.
         */
        val code_request: Int = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a non-OK result, leave the filters unchanged.
        if (requestCode == code_request && resultCode == Activity.RESULT_OK) {
            val keyWord = data?.getStringExtra("keyWord")
            val minClassId = data?.getStringExtra("minClassId")
            // mTagIds is replaced outright by the returned value and becomes null when the extra
            // is absent.
            mTagIds = data?.getStringExtra("tagIds")
            tvKeyword.text = keyWord ?: ""
            tvKeyword.tag = minClassId
            // Brings the dialog in line with the keyword screen's choice so its selection and
            // count match the new filters.
            val minClassBean = mViewModel.findMinClassById(minClassId)
            mFilterDialog?.updateData(minClassBean, mTagIds)
            mViewModel.getCount(
                null,
                storagePathCarSeriesId,
                storagePathPrincipalId,
                mTagIds,
                duration
            ) { mFilterDialog?.updateCount(it) }
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Filled by initData; the popup's wheel adapter is built from it only once, in
     * prepareCarSelectPopup.
     */
    private val mMenuList: ArrayList<CarSeriesBean> by lazy { ArrayList<CarSeriesBean>() }
    private var carCategorySelectPopup: PopupWindow? = null
    /**
     * Wheel index kept across openings; the item-selected listener updates it and the sure button
     * reads it.
     */
    private var selectPosition = 0

    private val carCategoryLayout: View by lazy { LayoutInflater.from(this).inflate(R.layout.create_car_categoty_popup_layout, null) }

    private val categorySelect: WheelView by lazy { carCategoryLayout.findViewById(R.id.car_category_select) }

    /**
     * The first call builds the popup and calls itself once more; the second call finds it
     * non-null, restores the last index, dims the window and shows it at the bottom.
     */
    private fun showCategoryPopup() {
        if (carCategorySelectPopup != null) {
            categorySelect.setCurrentItem(selectPosition)
            lucencyBackground()
            carCategorySelectPopup?.showAtLocation(tvBrandName, Gravity.BOTTOM, 0, 0)
            return
        }

        prepareCarSelectPopup()
        showCategoryPopup()
    }

    private fun prepareCarSelectPopup() {
        carCategorySelectPopup = PopupWindow()
        carCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                // The index lookup sits in a try block so an out-of-range position shows a toast
                // instead of crashing; the popup is dismissed either way.
                val item = mMenuList[selectPosition]
                selectCarCategory(item)
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            carCategorySelectPopup?.dismiss()
        }

        carCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener { carCategorySelectPopup?.dismiss() }
        val sure = carCategoryLayout.findViewById<TextView>(R.id.sure)
        sure.text = "选择"
        carCategorySelectPopup?.apply {
            contentView = carCategoryLayout
            categorySelect.setOnItemSelectedListener { index -> selectPosition = index }
        }
        setPopupStyle(carCategorySelectPopup)
        setSelectViewStyle(categorySelect)
        val list_ss = ArrayList<String>()
        for (s in mMenuList) {
            val name = s.name ?: ""
            list_ss.add(name)
        }
        setCarCategoryDataList(list_ss)
    }

    /**
     * Changes the series, reloads, and rebuilds the filter dialog for it. mTagIds and the keyword
     * are kept, and until getComponent returns the filter button has no dialog to show.
     */
    private fun selectCarCategory(item: CarSeriesBean) {
        val name = item.name
        tvBrandName.text = name ?: ""
        storagePathCarSeriesId = item.id

        mBinding.refreshLayout.autoRefresh()
        mFilterDialog = null
        getTypeAndTagData()
    }

    /**
     * Full-width, focusable popup whose dismissal restores the window alpha.
     */
    private fun setPopupStyle(mPopupWindow: PopupWindow?) {
        mPopupWindow?.let {
            it.animationStyle = R.style.PopupAnimation
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.isFocusable = true
            it.isOutsideTouchable = true
            // A transparent background drawable is set together with outside-touchable so taps
            // outside the popup dismiss it.
            it.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            it.isOutsideTouchable = true
            it.setOnDismissListener { cancelBackground() }
        }
    }

    /**
     * Five visible rows at 60 dp each, non-cyclic, so the wheel stops at the first and last
     * series.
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

    private fun setCarCategoryDataList(list: ArrayList<String>) {
        categorySelect.setAdapter(ArrayWheelAdapter(list))
    }

    /**
     * Dims the activity to 0.3 alpha while the popup is shown; cancelBackground undoes both the
     * alpha and the flag.
     */
    private fun lucencyBackground() {
        val lp = window.attributes
        lp.alpha = 0.3f
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    private fun cancelBackground() {
        val lp = window.attributes
        lp.alpha = 1f
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * Every item is notified with the "part" payload so the adapter can update selection marks
     * across the grid. The bottom bar hides when nothing is selected and shows the count unless in
     * single mode.
     */
    private fun updateBottomUI() {
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, "part")
        if (SelectMaterials.selectedIds.isEmpty()) {
            flAdd.visibility = View.GONE
        } else {
            flAdd.visibility = View.VISIBLE
            if (isSingle) {
                tvAdd.text = "添加"
            }else {
                tvAdd.text = "添加 ( ${SelectMaterials.selectedIds.size} )"
            }
        }

    }

    /**
     * Redraws the selection state from SelectMaterials whenever the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        updateBottomUI()

    }

    /**
     * Clears the shared selection so it does not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelectMaterials.selectedIds.clear()
        SelectMaterials.selectedMaterialBeans.clear()
    }
}
