/*
 * Runs a template search screen with a search field, a list of recent searches and a paged
 * two-column grid of matching templates. initView sets up the result list, listeners and the
 * history list, then focuses the field and opens the keyboard. A search starts from the keyboard's
 * search action or a history tap, and goes through doSearch and the inherited refreshData.
 * loadData then asks TemplateSearchViewModel for the trimmed field text, and the result LiveData
 * fills the grid and hides the history. The isFirstEnter flag and the loadStatus and total fields
 * are shared across these paths, so the first loadData call and the focus listener depend on when
 * they run.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.TemplateSearchHistoryAdapter
import com.garmedex.aivideo.databinding.FragmentTemplateSearchBinding
import com.garmedex.aivideo.fragment.create.CreateAdapter
import com.garmedex.aivideo.videmodel.TemplateSearchViewModel
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.KeyboardUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class TemplateSearchFragment :
    Hilt_TemplateSearchFragment<FragmentTemplateSearchBinding, TemplateSearchViewModel>(R.layout.fragment_template_search) {

    private var param1: String? = null
    private var param2: String? = null

    private val templateSearchHistoryAdapter by lazy {
        TemplateSearchHistoryAdapter()
    }

    /**
     * Assigned only in loadData. gotoCaseDetail reads its page and size, so opening a result
     * before loadData has run throws an uninitialized-property error.
     */
    private lateinit var loadStatus: LoadStatusBean

    /**
     * Holds the total count from the latest search result, which is passed to the detail screen so
     * it can page on.
     */
    private var total = 0
    /**
     * Half the screen width minus getDp(18) and getDp(6). For example, on a 1080-wide screen where
     * those calls give 54 and 18, each card is 540 - 54 - 18 = 468.
     */
    private val itemWidth by lazy {
        ScreenUtils.getScreenSize(requireContext())[0] / 2f - getDp(18) - getDp(6)
    }

    private val createAdapter by lazy {
        CreateAdapter(itemWidth)
    }
    /**
     * These views are looked up lazily inside the included bars, so the first access must come
     * after mBinding is inflated.
     */
    private val tvFinish: View by lazy {
        mBinding.icHistoryBar.findViewById(R.id.tv_finish)
    }

    private val tvClear: View by lazy {
        mBinding.icHistoryBar.findViewById(R.id.tv_clear)
    }
    private val tvEnterDeleteMode: View by lazy {
        mBinding.icHistoryBar.findViewById(R.id.tv_remove_entry)
    }
    private val tvNoRecentSearchContent: View by lazy {
        mBinding.icHistoryBar.findViewById(R.id.tv_no_recent_search_content)
    }
    private val ivClearText: View by lazy {
        mBinding.icSearch.findViewById(R.id.iv_clear_text)
    }
    private val etSearch: AppCompatEditText by lazy {
        mBinding.icSearch.findViewById(R.id.et_search)
    }

    /**
     * Stays true until the first loadData call. That call only hides the loading view instead of
     * querying, and until then gaining focus does not reopen the history list.
     */
    private var isFirstEnter = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * The paging setup must come before the empty layout is patched, because emptyLayout is read
     * from the adapter that this call wires.
     */
    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvSearchResult,
            createAdapter,
            mBinding.loading,
            layoutManager = GridLayoutManager(requireContext(), 2)
        )
        mBinding.rvSearchResult.addItemDecoration(GridSpacingItemDecoration(2, 16, false, false))

        // Replaces the empty-state tip with the no-template text, but only when the adapter
        // already has an empty layout with at least one child.
        if(createAdapter.emptyLayout != null && createAdapter.emptyLayout!!.childCount != 0) {
            createAdapter.emptyLayout?.get(0)?.findViewById<TextView>(R.id.tv_tip)?.run {
                text = requireContext().getString(R.string.no_template)
            }
        }

        initListener()
        // Passing true hides the history bar when there is no history, instead of showing the "no
        // recent search" row.
        setSearchHistory(true)
        initOther()
    }

    override fun initDataCallback() {
        // Each result replaces the grid contents through the shared paging helper, stores its
        // total and hides both the history list and the spinner.
        mViewModel.searchTemplateResultLiveData.observe(viewLifecycleOwner){
            this.total = it.total
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            hideSearchHis()
            hideLoading()
        }

        // Null or empty keywords are ignored, so blank searches never enter the stored history.
        mViewModel.saveSearchHisItemLiveData.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()){
                mViewModel.saveSearchHistory(it)
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        this.loadStatus = loadStatus
        // The first call happens during setup with no keyword yet, so it only clears the spinner
        // and flips the flag. Later calls query with the trimmed text, and an empty field sends no
        // query.
        if (isFirstEnter){
            hideLoading()
            isFirstEnter = false
        } else{
            val keyword = etSearch.text.toString().trim()
            if (keyword.isNotEmpty()){
                mViewModel.queryTemplateByKeyword(keyword)
            }
        }
    }

    private fun showLoading(){
        mBinding.loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.loading.visibility = View.GONE
    }

    private fun initListener() {
        mBinding.icSearch.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            cancel()
        }

        ivClearText.setOnClickListener {
            clearSearchEdt()
        }

        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                controlClearIcon()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Only the search action is handled. An empty keyword shows a toast and consumes the event
        // by returning true, while a real search falls through to false.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = etSearch.text.toString().trim()   //获取editText中的文字
                KeyboardUtil.closeKeyboard(etSearch) //隐藏键盘
                searchInputUnFocus() //使编辑框失去焦点
                if (keyword.isEmpty()) { //判断输入是否为空
                    toast(requireActivity().getString(R.string.no_input_tip), requireContext())
                    return@setOnEditorActionListener true
                }
                doSearch(keyword)
            }
            false
        }

        // Gaining focus reloads the history in normal mode, except before the first loadData call.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isFirstEnter) {
                setSearchHistory(false)
            }
        }

        tvClear.setOnClickListener {
            clearHistory()
        }

        tvFinish.setOnClickListener {
            exitDeleteStatus()
        }

        tvEnterDeleteMode.setOnClickListener {
            enterDeleteStatus()
        }

        createAdapter.setOnItemClickListener { _, _, position ->
            gotoCaseDetail(position)
        }

        // setText also fires the text watcher, so the clear icon shows before the search runs.
        templateSearchHistoryAdapter.setOnItemClickListener { _, _, position ->
            val item = templateSearchHistoryAdapter.data[position]
            etSearch.setText(item.name)
            searchInputUnFocus() //使编辑框失去焦点
            KeyboardUtil.closeKeyboard(etSearch) //隐藏键盘
            doSearch(item.name)
        }
    }

    /**
     * Runs on every text change. Clearing the field hides the clear icon and shows the history
     * again, including the "no recent search" row when there is none.
     */
    private fun controlClearIcon() {
        val keyword = etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            ivClearText.visibility = View.GONE
            setSearchHistory(false)
        } else {
            ivClearText.visibility = View.VISIBLE
        }
    }

    /**
     * Without the "/produce" permission, this opens the permission screen and nothing else.
     * Otherwise it sends the whole loaded list as JSON, with the current page, page size, total
     * and tapped position, so the detail screen can continue paging from there.
     */
    private fun gotoCaseDetail(position: Int) {
        if (!userHasPermission("/produce")) {
            UserPermissionAspectActivity.launch(requireContext())
            return
        }
        val keyword = etSearch.text.toString().trim()
        val queryParams = CaseDetailPagingActivity.QueryParams(
            groupId = null,
            current = loadStatus.current,
            size = loadStatus.pageSize,
            total = total,
            categoryId = null,
            carSeriesId = null,
            position = position,
            templateBeanListSize = createAdapter.data.size,
            guideShootName = keyword,
        )
        val dataStr =
            GsonUtils.toJson(createAdapter.data, object : TypeToken<List<TemplateBean>>() {}.type)
        CaseDetailPagingActivity.launch(
            requireContext(),
            dataStr,
            queryParams,
            10,
            0
        )
    }

    private fun cancel() {
        requireActivity().finish()
    }

    /**
     * setText("") also triggers controlClearIcon, so setSearchHistory(false) runs here too, before
     * the history is forced into normal mode.
     */
    private fun clearSearchEdt() {
        etSearch.setText("")
        createAdapter.setNewInstance(ArrayList())
        hideSearchResult()
        showSearchHisInNormalMode()
        searchInputFocus()
        KeyboardUtil.openKeyboard(etSearch)
    }

    private fun showSearchHisInNormalMode() {
        mBinding.icHistoryBar.visibility = View.VISIBLE
        tvEnterDeleteMode.visibility = View.VISIBLE
        tvClear.visibility = View.GONE
        tvFinish.visibility = View.GONE
        mBinding.rvSearchHis.visibility = View.VISIBLE
    }

    private fun showSearchHisInEditMode() {
        mBinding.icHistoryBar.visibility = View.VISIBLE
        tvEnterDeleteMode.visibility = View.GONE
        tvClear.visibility = View.VISIBLE
        tvFinish.visibility = View.VISIBLE
        mBinding.rvSearchHis.visibility = View.VISIBLE
    }

    private fun hideSearchHis() {
        mBinding.icHistoryBar.visibility = View.GONE
        mBinding.rvSearchHis.visibility = View.GONE
    }

    private fun showSearchResult() {
        mBinding.refreshLayout.visibility = View.VISIBLE
    }

    private fun hideSearchResult() {
        mBinding.refreshLayout.visibility = View.GONE
    }

    /**
     * Only shows the spinner after refreshData. The spinner is hidden again when the result
     * LiveData emits.
     */
    private fun doSearch(keyword: String) {
        refreshData()
        LogUtil.debug(TAG, "refreshData,keyword:$keyword")
        AftTrackUtil.track(
            "czmk_mblb_ss_click", hashMapOf<String, Any>("keywords" to keyword)
        )
        showLoading()
    }

    private fun clearHistory() {
        mViewModel.removeAllSearchHistory()
        setSearchHistory(false)
    }

    /**
     * Flags are changed on the adapter's own items, and the same list is passed back to setNewData
     * to redraw them.
     */
    private fun exitDeleteStatus() {
        val searchHistoryList = templateSearchHistoryAdapter.data
        searchHistoryList.forEach {
            it.isDeletedMode = (false)
        }
        templateSearchHistoryAdapter.setNewData(searchHistoryList)
        showSearchHisInNormalMode()
    }

    /**
     * Marks every history item for deletion and installs the delete listener again each time this
     * runs.
     */
    private fun enterDeleteStatus() {
        val searchHistoryList = templateSearchHistoryAdapter.data
        searchHistoryList.forEach {
            it.isDeletedMode = (true)
        }
        templateSearchHistoryAdapter.setNewData(searchHistoryList)

        // setSearchHistory reloads the list from the view model, so delete mode is applied again
        // to the remaining items. When the last item is removed, the list stays in normal mode and
        // shows the empty row.
        templateSearchHistoryAdapter.setDeleteSearchHistoryListener { keyword->
            mViewModel.removeSearchHistory(keyword)
            setSearchHistory(false)
            if (templateSearchHistoryAdapter.data.isNotEmpty()) {
                enterDeleteStatus()
            }
        }

        showSearchHisInEditMode()
    }

    /**
     * The parameter shadows the isFirstEnter field. It is true only for the call from initView.
     */
    private fun setSearchHistory(isFirstEnter: Boolean) {
        val searchHistoryList = mViewModel.getSearchHistory()
        if (searchHistoryList.isEmpty()) { //没有历史记录
            // On first entry an empty history hides the whole bar. Later it shows the bar with the
            // "no recent search" row, hides the delete-mode button and empties the list.
            if (isFirstEnter) {
                hideSearchHis()
            } else {
                showSearchHisInNormalMode()
                tvEnterDeleteMode.visibility = View.GONE
                tvNoRecentSearchContent.visibility = View.VISIBLE
                templateSearchHistoryAdapter.setNewData(ArrayList())
            }
        } else { //有历史记录
            showSearchHisInNormalMode()
            hideSearchResult()

            tvNoRecentSearchContent.visibility = View.GONE
            // Two vertical spans (1 is StaggeredGridLayoutManager.VERTICAL). The layout manager
            // and adapter are attached again on each call that has history.
            val mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, 1)
            mBinding.rvSearchHis.layoutManager = mStaggeredGridLayoutManager
            mBinding.rvSearchHis.adapter = templateSearchHistoryAdapter
            templateSearchHistoryAdapter.setNewData(searchHistoryList)
        }
    }

    private fun initOther() {
        searchInputFocus() //使编辑框获得焦点
        // The keyboard opens 100 ms after focus is requested. Because it runs in lifecycleScope,
        // the delayed call is dropped if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(100)
            KeyboardUtil.openKeyboard(etSearch)
        }

    }

    private fun searchInputFocus() {
        etSearch.isFocusable = true
        etSearch.isFocusableInTouchMode = true
        etSearch.requestFocus()
    }

    /**
     * Takes focus away from the edit field by moving it to the enclosing search bar.
     */
    private fun searchInputUnFocus() {
        mBinding.icSearch.isFocusable = true
        mBinding.icSearch.isFocusableInTouchMode = true
        mBinding.icSearch.requestFocus()
    }

    companion object {
        private const val TAG = "template_search"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        private const val MSG_SEARCH = 1
        /**
         * Factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment TemplateSearchFragment.
         */
        @JvmStatic
        fun newInstance() =
            TemplateSearchFragment().apply {
                // The bundle is empty, so param1 and param2 stay null in onCreate.
                arguments = Bundle().apply {
                }
            }
    }
}
