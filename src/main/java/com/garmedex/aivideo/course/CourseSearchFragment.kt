/*
 * Runs a course search screen in which a search box, a list of past keywords and a paged result
 * list share one area, and the code switches between them by changing visibility. The IME search
 * key and taps on history entries lead to doSearch, which calls refreshData and shows the loading
 * view. loadData then reads the trimmed box text and asks the view model for courses, and the
 * result LiveData fills the list. The isFirstEnter flag makes the first loadData call only hide
 * loading, and until then it keeps focus changes from showing history.
 */
package com.garmedex.aivideo.course

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.TemplateSearchHistoryAdapter
import com.garmedex.aivideo.databinding.FragmentTemplateSearchBinding
import com.garmedex.aivideo.videmodel.LocalTemplateSearchHistory
import com.garmedex.college.bean.CourseListBean
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.KeyboardUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CourseSearchFragment :
    Hilt_CourseSearchFragment<FragmentTemplateSearchBinding, CourseSearchViewModel>(R.layout.fragment_template_search) {

    companion object {
        /**
         * Read back in onCreate, but newInstance never writes these keys, so fragments it creates
         * keep param1 and param2 null.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        private const val TAG = "template_search"

        private const val MSG_SEARCH = 1

        @JvmStatic
        fun newInstance() : CourseSearchFragment {
            // Attaches an empty Bundle, so arguments is non-null in onCreate but getString finds
            // no values.
            val fragment = CourseSearchFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var param1: String? = null
    private var param2: String? = null

    // 是否初次进入
    private var isFirstEnter = true

    /**
     * Found lazily inside the included history bar on first use, so these fields must not be read
     * before mBinding exists; initView and initListener are the first readers.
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
    private val tvNoRecentSearchContent : View by lazy {
        mBinding.icHistoryBar.findViewById(R.id.tv_no_recent_search_content)
    }



    /**
     * Same lazy lookup, done inside the included search bar.
     */
    private val ivClearText: View by lazy {
        mBinding.icSearch.findViewById(R.id.iv_clear_text)
    }
    private val etSearch: AppCompatEditText by lazy {
        mBinding.icSearch.findViewById(R.id.et_search)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mSmartRefreshLayout = mBinding.refreshLayout,
            recyclerView = mBinding.rvSearchResult,
            adapter = createAdapter,
            loading = mBinding.loading,
            layoutManager = LinearLayoutManager(requireActivity())
        )
        // Each item gets 8 dp on the left and right and 12 dp on the top and bottom; at density
        // 3.0 that is 24 px and 36 px, so two stacked cards end up 24 dp apart.
        mBinding.rvSearchResult.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val density = view.resources.displayMetrics.density
                outRect.set((8 * density).toInt(), (12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt())
            }
        })
        //设置空视图
        if (createAdapter.emptyLayout != null && createAdapter.emptyLayout!!.childCount != 0) {
            // Uses the first child of the adapter's empty layout; the guard above skips this when
            // there is no empty layout or it has no children.
            val rootView = createAdapter.emptyLayout!![0]
            val tvTip: TextView? = rootView?.findViewById(R.id.tv_tip)
            tvTip?.text = "没有课程"
        }
        // 设置搜索历史
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvSearchHis.layoutManager = layoutManager
        mBinding.rvSearchHis.adapter = templateSearchHistoryAdapter
        initListener()
        // Passing true means an empty history hides the bar and list outright instead of showing
        // the no-recent label.
        setSearchHistory(true)
        initOther()
        etSearch.hint = "请输入课程名称搜索"
    }

    override fun initDataCallback() {
        // Every result replaces the page data and swaps the history for the result list; it also
        // ends the loading view that doSearch turned on.
        mViewModel.searchTemplateResultLiveData.observe(viewLifecycleOwner) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            hideSearchHis()
            showSearchResult()
            hideLoading()
        }
        mViewModel.saveSearchHisItemLiveData.observe(viewLifecycleOwner) {
            // A null or empty keyword is ignored, so blank entries never reach the stored history.
            if (it?.isNotEmpty() == true) {
                mViewModel.saveSearchHistory(it)
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // The first call only clears the loading view and the flag; after that, each call queries
        // with the current box text, and an empty box starts no query.
        if(isFirstEnter) {
            hideLoading()
            isFirstEnter = false
        } else {
            val keyword = etSearch.text.toString().trim()
            if (keyword.isNotEmpty()) {
                mViewModel.queryCourseByKeyword(keyword)
            }
        }
    }


    private val templateSearchHistoryAdapter: TemplateSearchHistoryAdapter by lazy {
        TemplateSearchHistoryAdapter()
    }

    private val createAdapter: CourseListAdapter by lazy {
        CourseListAdapter()
    }

    private fun showLoading() {
        mBinding.loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mBinding.loading.visibility = View.GONE
    }

    private fun initListener() {
        mBinding.icSearch.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            // Finishes the whole host activity, not just this fragment.
            cancel()
        }
        ivClearText.setOnClickListener {
            clearSearchEdt()
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including setText calls made by this class.
                controlClearIcon()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = etSearch.text.toString().trim()
                KeyboardUtil.closeKeyboard(etSearch)
                searchInputUnFocus()
                if (keyword.isEmpty()) {
                    "请输入课程名".toast(requireContext())
                    return@setOnEditorActionListener true
                }
                doSearch(keyword)
            }
            return@setOnEditorActionListener false
        }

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

            val item = createAdapter.data[position] as CourseListBean
            val route =
                CommonAutoServiceLoader.getRoute()
            route?.toCourseDetailsPageWithIndex(requireActivity(),item.courseId?:"",item.courseName?:"",position,13)
        }

        templateSearchHistoryAdapter.setOnItemClickListener { _, _, position ->
            val item = templateSearchHistoryAdapter.data[position]
            // The text is set before doSearch because loadData takes its keyword from the box, not
            // from the argument.
            etSearch.setText(item.name)
            searchInputUnFocus()
            KeyboardUtil.closeKeyboard(etSearch)
            doSearch(item.name)
        }
    }

    private fun controlClearIcon() {
        val keyword = etSearch.text.toString().trim()
        // An empty box hides the clear icon and reloads the history, so deleting the last
        // character brings the history back.
        if (keyword.isEmpty()) {
            ivClearText.visibility = View.GONE

            //清空文字--历史搜索列表
            setSearchHistory(false)
        } else {
            ivClearText.visibility = View.VISIBLE
        }
    }

    /**
     * 取消
     */
    private fun cancel() {
        requireActivity().finish()
    }

    /**
     * 清空搜索框内容
     */
    private fun clearSearchEdt() {
        // setText("") fires controlClearIcon, which reloads the history first. The lines after
        // that empty the result list, hide it, force normal mode and reopen the keyboard.
        etSearch.setText("")
        createAdapter.setNewInstance(ArrayList())
        hideSearchResult()
        showSearchHisInNormalMode()
        searchInputFocus()
        KeyboardUtil.openKeyboard(etSearch)
    }
    /**
     * 展示历史记录
     */
    private fun showSearchHisInNormalMode() {
        mBinding.icHistoryBar.visibility = View.VISIBLE
        tvEnterDeleteMode.visibility = View.VISIBLE
        tvClear.visibility = View.GONE
        tvFinish.visibility = View.GONE
        mBinding.rvSearchHis.visibility = View.VISIBLE
    }
    /**
     * 以编辑模式展示历史记录
     */
    private fun showSearchHisInEditMode() {
        mBinding.icHistoryBar.visibility = View.VISIBLE
        tvEnterDeleteMode.visibility = View.GONE
        tvClear.visibility = View.VISIBLE
        tvFinish.visibility = View.VISIBLE
        mBinding.rvSearchHis.visibility = View.VISIBLE
    }
    /**
     * 隐藏历史记录
     */
    private fun hideSearchHis() {
        mBinding.icHistoryBar.visibility = View.GONE
        mBinding.rvSearchHis.visibility = View.GONE
    }
    /**
     * 展示搜索结果
     */
    private fun showSearchResult() {
        mBinding.refreshLayout.visibility = View.VISIBLE
    }
    /**
     * 隐藏搜索结果
     */
    private fun hideSearchResult() {
        mBinding.refreshLayout.visibility = View.GONE
    }
    /**
     * 执行具体搜索动作
     */
    private fun doSearch(keyword: String) {
        // The keyword argument is used only for the log and the tracking event; the query itself
        // comes from the box when loading runs. The loading view stays until the result observer
        // hides it.
        refreshData()
        LogUtil.debug(TAG, "refreshData,keyword:$keyword")
        AftTrackUtil.track("xxmk_xy_kcss_click",
            hashMapOf<String, Any>(
                "keywords" to keyword
            )
        )
        showLoading()
    }
    /**
     * 清空历史记录
     */
    private fun clearHistory() {
        // After removal the history is empty, so the reload takes the empty branch and shows the
        // no-recent label.
        mViewModel.removeAllSearchHistory()
        setSearchHistory(false)
    }
    /**
     * 退出删除模式
     */
    private fun exitDeleteStatus() {
        val searchHistoryList = templateSearchHistoryAdapter.data
        // The flags are cleared on the adapter's own entries, and the list is then set again so
        // the rows redraw without delete controls.
        for (searchHistory in searchHistoryList) {
            searchHistory.isDeletedMode = false
        }
        templateSearchHistoryAdapter.setNewData(searchHistoryList)
        showSearchHisInNormalMode()
    }
    /**
     * 进入删除搜索项模式
     */
    private fun enterDeleteStatus() {
        val searchHistoryList = templateSearchHistoryAdapter.data
        for (searchHistory in searchHistoryList) {
            searchHistory.isDeletedMode = true
        }

        templateSearchHistoryAdapter.setNewData(searchHistoryList)

        // Registered again on each entry into delete mode. Each deletion reloads the history with
        // deleteMode true, so the new entries are flagged again and the clear and finish buttons
        // stay visible. Deleting the only entry leaves an empty list, which switches to normal
        // mode with the no-recent label.
        templateSearchHistoryAdapter.setDeleteSearchHistoryListener {
            mViewModel.removeSearchHistory(it)
            setSearchHistory(false, true)
        }
        showSearchHisInEditMode()
    }

    /**
     * 设置搜索历史
     */
    private fun setSearchHistory(firstEnter: Boolean, deleteMode: Boolean = false) {
        // The list is fetched from the view model again on each call, so the flags set on earlier
        // adapter items do not carry over.
        val searchHistoryList = mViewModel.getSearchHistory()
        if (searchHistoryList.isEmpty()) {
            if (firstEnter) {
                hideSearchHis()
            } else {
                showSearchHisInNormalMode()
                // Overrides normal mode: with nothing stored, the delete-mode entry button is
                // hidden and the label is shown instead.
                tvEnterDeleteMode.visibility = View.GONE
                tvNoRecentSearchContent.visibility = View.VISIBLE
                templateSearchHistoryAdapter.setNewData(ArrayList())
            }
        } else {
            // Delete mode changes no visibility here, so the edit-mode buttons stay as they are.
            if (deleteMode) {
                for (item in searchHistoryList) {
                    item.isDeletedMode = true
                }
            } else {
                showSearchHisInNormalMode()
                hideSearchResult()
                tvNoRecentSearchContent.visibility = View.GONE
            }
            templateSearchHistoryAdapter.setNewData(searchHistoryList)
        }
    }
    /**
     * 初始化其他
     */
    private fun initOther() {
        searchInputFocus()
        // Opening the keyboard waits 100 ms on the fragment's lifecycleScope, so the call is
        // cancelled if that lifecycle is destroyed first.
        lifecycleScope.launch {
            delay(100L)
            KeyboardUtil.openKeyboard(etSearch)
        }
    }
    private fun searchInputFocus() {
        etSearch.setFocusable(true)
        etSearch.setFocusableInTouchMode(true)
        etSearch.requestFocus()
    }
    private fun searchInputUnFocus() {
        // Moves focus to the search bar container, which takes it away from the box, so a later
        // tap on the box counts as gaining focus again.
        mBinding.icSearch.setFocusable(true)
        mBinding.icSearch.setFocusableInTouchMode(true)
        mBinding.icSearch.requestFocus()
    }
}
