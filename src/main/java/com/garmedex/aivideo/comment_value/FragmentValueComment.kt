/*
 * Shows a comment list split into three pages (all, unreplied, replied) in a ViewPager2 that is
 * kept in step with a RadioGroup, under a date-range filter and a market-strategy filter. Each
 * filter opens a bottom PopupWindow holding a WheelView. Confirming a choice stores the range in
 * startTime/endTime or the index in strategyConfirmedPosition. It then reloads the counts on the
 * radio buttons through CrmApiService and asks the current FragmentCrmComment page to reload.
 * Strategy names arrive from CommentValueViewModel's LiveData and fill two parallel lists.
 */
package com.garmedex.aivideo.comment_value

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.bean.CountBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

class FragmentValueComment : Fragment(){
    private lateinit var mViewPager: ViewPager2

    /**
     * Created on the first open of the date filter. The position follows the wheel as it scrolls,
     * so it also holds an item the user scrolled to and then cancelled.
     */
    private var carCategorySelectPopup: PopupWindow? = null
    private  var carCategorySelectPosition: Int = 0
    /**
     * This field outlives the view. Page i must match radio child i, because the pager and the
     * RadioGroup map between each other through indexOfChild and getChildAt.
     */
    private val mListFragment = arrayListOf<FragmentCrmComment>()
    /**
     * Read lazily from the "authorID" argument set by newInstance. When no value was given it is
     * null and is passed to getListStatistics as null.
     */
    val mAuthorId by lazy {
        arguments?.getString("authorID")
    }
    private lateinit var mtvSelectDays: TextView
    private lateinit var tvSelectStrategy: TextView
    /**
     * Set only by setTime. Both ends come from the same TimeHelper pair and are sent with every
     * statistics request.
     */
    var startTime: String? = null
        private set
    var endTime: String? = null
        private set
    private val strategyList = ArrayList<String>()
    private val marketStrategyList = ArrayList<MarketStrategy>()

    private val commentValueViewModel by lazy {
        Utils.createViewModel(this, CommentValueViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission refills both lists in the same order, so index i in strategyList names
        // the strategy at index i in marketStrategyList. A strategy with no sceneName is shown as
        // "--".
        commentValueViewModel.marketStrategyListLiveData.observe(this){ list ->
            strategyList.clear()
            marketStrategyList.clear()
            list?.forEach {
                val data = it.sceneName ?: "--"
                strategyList.add(data)
            }
            list?.let {
                marketStrategyList.addAll(it)
            }
        }
    }

    /**
     * Labels for the date wheel. Each label must match a branch in setTime, or it falls back to
     * the 30-day range.
     */
    private val mFilterMenuDate by lazy {
        arrayListOf<String>("近7天", "近30天","本周" ,"本月")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_value_comment, container, false)
        mViewPager = view.findViewById(R.id.view_pager)
        mtvSelectDays = view.findViewById(R.id.select_day)
        tvSelectStrategy = view.findViewById(R.id.select_strategy)
        mRbComment = view.findViewById(R.id.rbCommentAll)
        rbCommentNoReply = view.findViewById(R.id.rbCommentNoReply)
        rbCommentHasReply = view.findViewById(R.id.rbCommentHasReply)
        // onCreateView can run again for the same fragment instance, and this guard stops the
        // three pages from being added twice.
        if (mListFragment.isEmpty()) {
            mListFragment.add(FragmentCrmComment.newInstance(0))
            mListFragment.add(FragmentCrmComment.newInstance(1))
            mListFragment.add(FragmentCrmComment.newInstance(2))
        }
        mViewPager.offscreenPageLimit = 1
        mViewPager.adapter = MyFragmentStateAdapter()
        mRg = view.findViewById(R.id.rg)
        initLister()

        (arguments?.getParcelable<CrmCommunityActivity.InitParams>("initParams"))?.also {
            val selectTime = it.selectTime
            setTime(selectTime)
            mtvSelectDays.text = selectTime
            when(it.replyStatus){
                //未回复、已回复
                1 -> {
                    // check() fires the listener while the pager is still on its old page and the
                    // button is not pressed. The page is therefore moved here, and chooseDo runs
                    // again to load that page.
                    mRg.check(R.id.rbCommentNoReply)
                    mViewPager.currentItem = mRg.indexOfChild(rbCommentNoReply)
                    chooseDo()
                }
                2 -> {
                    mRg.check(R.id.rbCommentHasReply)
                    mViewPager.currentItem = mRg.indexOfChild(rbCommentHasReply)
                    chooseDo()
                }
            }
        } ?: setTime("近7天")

        // Loads the tab counts with the range set above. sceneId is null here unless
        // marketStrategyList has already been filled.
        getData()
        return view
    }

    private lateinit var mRbComment: RadioButton
    private lateinit var rbCommentHasReply: RadioButton
    private lateinit var rbCommentNoReply: RadioButton
    private lateinit var mRg: RadioGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the strategy request. Its results arrive in the observer registered in onCreate.
        getStrategyList()
    }

    private fun initLister() {
        mRg.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = mRg.findViewById<View>(checkedId)
            // isPressed is true only for a user tap. A check made from onPageSelected or from the
            // initial params leaves the pager alone, so the pager and the group do not keep
            // driving each other.
            if (radioButton.isPressed) {
                mViewPager.currentItem = mRg.indexOfChild(radioButton)
            }
            // Runs on every change of the checked id, whether from a tap or a swipe, so each tab
            // switch sends a tracking event and reloads the shown page.
            chooseDo()
        }

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the radio selection on the swiped page. Checking an id that is already
                // checked does not fire the listener again.
                mRg.check(mRg.getChildAt(position).id)
            }
        })

        // 点击后300毫秒内不可再次点击
        val selectDaysView = mtvSelectDays
        selectDaysView.setOnClickListener {
            selectDaysView.isClickable = false
            showDaysCategoryPopup()
            selectDaysView.postDelayed({ selectDaysView.isClickable = true }, 300L)
        }

        val selectStrategyView = tvSelectStrategy
        // Passes strategyList itself, but the wheel adapter is built from it only on the first
        // open.
        selectStrategyView.setOnClickListener {
            selectStrategyView.isClickable = false
            showStrategyPopup(strategyList)
            selectStrategyView.postDelayed({ selectStrategyView.isClickable = true }, 300L)
        }
    }


    /**
     * Sends one tracking event per page index and asks that page's fragment to reload. It reads
     * mViewPager.currentItem, so callers must move the pager first.
     */
    private fun chooseDo() {
        val map = HashMap<String, Any>()
        when (mViewPager.currentItem) {
            0 -> {
                AftTrackUtil.track("zxmk_xx_jzplqb_click", map)
            }
            1 -> {
                AftTrackUtil.track("zxmk_xx_jzplwhf_click", map)
            }
            2 -> {
                AftTrackUtil.track("zxmk_xx_jzplyhf_click", map)
            }
        }
        mListFragment[mViewPager.currentItem].getData()
    }

    /**
     * 当前选中市场策略的sceneId，策略列表为空时为null
     */
    val sceneId : String? get() {
        // strategyConfirmedPosition indexes marketStrategyList in parallel with strategyList. An
        // empty list gives null, meaning no strategy filter.
        return if (marketStrategyList.isNotEmpty()) marketStrategyList[strategyConfirmedPosition].sceneId else null
    }

    /**
     * Requests counts for the author, the current range and the confirmed strategy. A missing
     * count becomes an empty string, so a null total shows only "全部" and a tab, while a total of
     * 12 shows "全部\t12".
     */
    private fun getData( ){
        val sceneId = sceneId
        NetworkApi.getRetrofit(CrmApiService::class.java)
                .getListStatistics(mAuthorId,startTime, endTime,sceneId)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<CountBean?>>() {
                    override fun onSuccess(data: BaseResponse<CountBean?>) {
                            val total = data.data?.total ?:""
                            val repliedCount = data.data?.repliedCount ?:""
                            val unReplyCount = data.data?.unReplyCount ?:""

                            mRbComment.text =  "全部\t"+total
                            rbCommentNoReply.text = "未回复\t"+unReplyCount
                            rbCommentHasReply.text = "已回复\t"+repliedCount
                    }

                    override fun onFailure(e: Throwable) {
                        // Falls back to a fixed message when the throwable has no localized
                        // message.
                        ToastUtils.showShort(e.localizedMessage ?:"获取数据失败")
                    }
                })
    }

    private fun getStrategyList() {
        commentValueViewModel.getStrategyList()
    }

    /**
     * Returns the instances held in mListFragment instead of building new ones. This way chooseDo
     * and the filters call getData on the same objects the pager shows.
     */
    inner class MyFragmentStateAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return mListFragment[position]
        }

        override fun getItemCount(): Int {
            return mListFragment.size
        }
    }

    /**
     * Inflated once without a parent and reused each time the date popup opens.
     */
    private val carCategoryLayout: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.create_car_categoty_popup_layout, null)
    }
    private val carCategorySelect: WheelView by lazy { carCategoryLayout.findViewById(R.id.car_category_select) }
    /**
     * On the first call it builds the popup and calls itself once, and that call takes the show
     * branch. Later calls restore the wheel to carCategorySelectPosition, dim the window, switch
     * the arrow icon and show the popup.
     */
    private fun showDaysCategoryPopup() {
        if (carCategorySelectPopup == null) {
            prepareCarSelectPopup()
            showDaysCategoryPopup()
        } else {
            carCategorySelect.currentItem = carCategorySelectPosition
            lucencyBackground()
            mtvSelectDays.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_is_select_img),
                null
            )
            // showAtLocation uses the anchor only for its window token. Gravity.BOTTOM places the
            // popup at the bottom of the window.
            carCategorySelectPopup?.showAtLocation(mtvSelectDays, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun prepareCarSelectPopup() {
        carCategorySelectPopup = PopupWindow()
        // Applies the label at carCategorySelectPosition. An exception from selectDateCategory
        // becomes a toast, and the popup is dismissed in both cases.
        carCategoryLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                selectDateCategory(mFilterMenuDate[carCategorySelectPosition])
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            carCategorySelectPopup?.dismiss()
        }

        // Cancel only dismisses, so the time range is unchanged. The wheel still reopens at the
        // scrolled item, because carCategorySelectPosition kept it.
        carCategoryLayout.findViewById<View>(R.id.cancel).setOnClickListener {
            carCategorySelectPopup?.dismiss()
        }
        carCategorySelectPopup?.contentView = carCategoryLayout

        carCategorySelect.setOnItemSelectedListener { position -> carCategorySelectPosition = position }


        // setPopupStyle also installs the dismiss listener that undoes the dimming.
        setPopupStyle(carCategorySelectPopup)
        setSelectViewStyle(carCategorySelect)
        setCarCategoryDataList(mFilterMenuDate)
    }

    /**
     * setTime must run before getData, because getData reads startTime and endTime. With
     * needRefresh false only the counts update. Example: choosing "本周" takes the range from
     * TimeHelper.getThisWeek, reloads the counts and the current page, and tracks "本周" as
     * filterItem.
     */
    private fun selectDateCategory(day:String,needRefresh: Boolean = true) {
        mtvSelectDays.isSelected = true
        mtvSelectDays.text = day
        setTime(day)
        getData()
        if (needRefresh) {
            mListFragment[mViewPager.currentItem].getData()
        }
        mtvSelectDays.setTextColor(Color.parseColor("#ffffff"))

        val map = HashMap<String,Any>()
        map["filterItem"] = day
        AftTrackUtil.track("zxmk_xx_jzplsjsx_click", map)
    }



    /**
     * A focusable, outside-touchable popup with a transparent background closes on an outside tap.
     * The dismiss listener restores the window alpha and both filter arrows, whichever popup
     * closed.
     */
    private fun setPopupStyle(popupWindow: PopupWindow?) {
        if (popupWindow != null){
            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            popupWindow.isOutsideTouchable = true
            popupWindow.setOnDismissListener {
                cancelBackground()
                //恢复选择项右侧的图标
                mtvSelectDays.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_img),
                    null
                )
                tvSelectStrategy.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_img),
                    null
                )
            }
        }
    }

    /**
     * Gives both wheels the same look: five visible rows of 60 dp, a non-cyclic list and a
     * full-width divider line.
     */
    private fun setSelectViewStyle(categorySelect: WheelView) {
        categorySelect.apply {
            setDividerType(WheelView.DividerType.LINE_FILL)
            setDividerColor(Color.parseColor("#0d000000"))
            setDividerMargin(30.getDp())
            itemsVisibleCount = 5
            itemHeight = 60.getDp()
            setDividerWidth(1.getDp())
            isCyclic = false
            setTextColorCenter(Color.parseColor("#000000"))
            setTextSize(16f)
        }
    }

    /**
     * Maps a date label to a (start, end) pair from TimeHelper. A null or unknown label falls back
     * to the 30-day range, so an initial selectTime that matches no label still yields a range.
     */
    private fun setTime(selectTime: String?) {
        val timePair = when(selectTime){
            "近7天" -> {
                 TimeHelper.get7Day()
            }
            "近30天" ->{
                TimeHelper.get30DayTime()
            }
            "本周" ->{
                TimeHelper.getThisWeek()
            }
            "本月" ->{
                TimeHelper.getThisMonth()
            }
            else ->{
                TimeHelper.get30DayTime()
            }
        }
        startTime = timePair.first
        endTime = timePair.second
    }

    private fun setCarCategoryDataList(list: ArrayList<String>) {
        val carCategoryListAdapter = ArrayWheelAdapter(list)
        carCategorySelect.adapter = carCategoryListAdapter
    }

    /**
     * Dims the host activity window to 30% alpha. Each show is paired with cancelBackground, which
     * the shared dismiss listener calls.
     */
    private fun lucencyBackground() {
        val lp = requireActivity().window.attributes
        lp.alpha = 0.3f
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    private fun cancelBackground() {
        val lp = requireActivity().window.attributes
        lp.alpha = 1f
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requireActivity().window.attributes = lp
    }

    /**
     * A second inflation of the same layout, so the strategy popup has its own views and wheel,
     * apart from the date popup.
     */
    private val strategyLayout: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.create_car_categoty_popup_layout, null)
    }
    private val strategySelect: WheelView by lazy { strategyLayout.findViewById(R.id.car_category_select) }
    private var strategySelectPopup: PopupWindow? = null
    private var strategySelectPosition: Int = 0
    /**
     * strategySelectPosition follows the wheel while it scrolls. This one changes only on confirm
     * and is what sceneId reads, so a cancelled scroll leaves the filter unchanged.
     */
    private var strategyConfirmedPosition: Int = 0
    /**
     * Uses the same build-then-recurse pattern as showDaysCategoryPopup. The list argument is used
     * only when the popup is first built.
     */
    fun showStrategyPopup(list:ArrayList<String>) {
        if (strategySelectPopup == null) {
            initStrategyPopup(list)
            showStrategyPopup(list)
        } else {
            strategySelect.currentItem = strategySelectPosition
            lucencyBackground()
            tvSelectStrategy.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_is_select_img),
                null
            )
            strategySelectPopup?.showAtLocation(mtvSelectDays, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun initStrategyPopup(list:ArrayList<String>) {
        strategySelectPopup = PopupWindow()
        // Any exception from selectStrategyCategory becomes a toast, and the popup is dismissed
        // either way.
        strategyLayout.findViewById<View>(R.id.sure).setOnClickListener {
            try {
                selectStrategyCategory()
            } catch (e: Exception) {
                ToastUtils.showShort("抱歉，数据出现错误，请刷新重试")
            }
            strategySelectPopup?.dismiss()
        }

        strategyLayout.findViewById<View>(R.id.cancel).setOnClickListener {
            strategySelectPopup?.dismiss()
        }
        strategySelectPopup?.contentView = strategyLayout

        strategySelect.setOnItemSelectedListener { position -> strategySelectPosition = position }


        setPopupStyle(strategySelectPopup)
        setSelectViewStyle(strategySelect)
        strategySelect.adapter = ArrayWheelAdapter(list)
    }

    /**
     * The confirmed position is stored before getData so that sceneId sends the new strategy. The
     * label then shows the name at the same index of strategyList.
     */
    private fun selectStrategyCategory( needRefresh: Boolean = true) {
        strategyConfirmedPosition = strategySelectPosition
        getData()
        if (needRefresh) {
            mListFragment[mViewPager.currentItem].getData()
        }
        tvSelectStrategy.isSelected = true
        tvSelectStrategy.text = strategyList[strategySelectPosition]
        tvSelectStrategy.setTextColor(Color.parseColor("#ffffff"))
        //埋点
        AftTrackUtil.track("zxmk_kq_jzplmzclsx_click", HashMap())

    }



    /**
     * @param initParams 初始化过滤项
     */
    companion object {
        /**
         * Both values go into the arguments Bundle, which is kept when the fragment is recreated.
         * A null initParams makes onCreateView default to the 7-day range.
         */
        fun newInstance(authorID: String?,initParams: CrmCommunityActivity.InitParams?): FragmentValueComment {
            return FragmentValueComment().apply {
                arguments = Bundle().apply {
                    putString("authorID", authorID)
                    putParcelable("initParams",initParams)
                }
            }
        }

    }


}
