/*
 * Base class for paged rank-list fragments, adding rank-specific helpers on top of
 * PageNewFragment's paging. Subclasses supply toTopAndRefresh, prepareGold and clearGoldInfo.
 * prepareGoldData takes the first item of a refreshed page out of the list and hands it to
 * prepareGold. noNeedBigger100 builds the function that appends items until rank 100 is passed.
 * Drop-down tag popups and a confirm dialog are created on demand and kept in fields, and a
 * refresh asked for while the page is not resumed is parked in changePaltfrom until loadOnce runs.
 */
package com.garmedex.common.rank_common

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.R
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.getDp
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * DATA is the page's item type; layoutId is passed to PageNewFragment unchanged.
 */
abstract class RankFragment<BINDING : ViewDataBinding, MODEL : BaseViewModel, DATA>(layoutId: Int) : PageNewFragment<BINDING, MODEL, DATA>(layoutId) {

    /**
     * Set when a refresh is requested while the page is not resumed; the refresh then runs in [loadOnce].
     */
    private var changePaltfrom = false

    /**
     * Each popup is built on its first show call and reused afterwards, so later calls keep the
     * first call's item list, callbacks, width and backgrounds; only the anchor and selected value
     * change per call.
     */
    private var popupFilterRepeat: RankSelectTagPopupWindow? = null
    private var popup: RankSelectTagPopupWindow? = null
    private var popupPlatform: RankSelectTagPopupWindow? = null
    private var dialog: CommonDialog? = null

    abstract fun toTopAndRefresh()

    fun showFilterRepeatPopup(
            likeBtn: View,
            selectRank: String,
            array: List<String>,
            selectTagCallBack: (String) -> Unit,
            dismissListener: (() -> Unit)? = null
    ) {
        if (popupFilterRepeat == null) {
            popupFilterRepeat =
                    RankSelectTagPopupWindow(requireActivity(), selectTagCallBack, array, dismissListener, likeBtn.minimumWidth)
        }
        // The popup drops below the anchor with no horizontal offset and 3 dp lower, and
        // selectRank is passed on every call, unlike the constructor arguments.
        popupFilterRepeat?.showAsDropDown(likeBtn, 0, getDp(3), selectRank)
    }

    /**
     * Works like showFilterRepeatPopup but with its own popup instance and drawable backgrounds,
     * which only take effect on the first call.
     */
    fun showPopup(
            likeBtn: View,
            selectRank: String,
            array: List<String>,
            selectTagCallBack: (String) -> Unit,
            dismissListener: (() -> Unit)? = null,
            @DrawableRes backgroundId: Int = R.drawable.shape_1e1e2c_16dp,
            @DrawableRes textViewBackground: Int = R.drawable.selector_242432_1e1e2c_16dp
    ) {
        if (popup == null) {
            popup =
                    RankSelectTagPopupWindow(requireActivity(), selectTagCallBack, array, dismissListener, likeBtn.minimumWidth, backgroundId, textViewBackground)
        }
        popup?.showAsDropDown(likeBtn, 0, getDp(3), selectRank)
    }

    /**
     * A third independent popup that behaves like showPopup, so the platform list keeps its own
     * items and callbacks.
     */
    fun showPlatformPopup(
            likeBtn: View,
            selectRank: String,
            array: List<String>,
            selectTagCallBack: (String) -> Unit,
            dismissListener: (() -> Unit)? = null,
            @DrawableRes backgroundId: Int = R.drawable.shape_1e1e2c_16dp,
            @DrawableRes textViewBackground: Int = R.drawable.selector_242432_1e1e2c_16dp
    ) {
        if (popupPlatform == null) {
            popupPlatform =
                    RankSelectTagPopupWindow(requireActivity(), selectTagCallBack, array, dismissListener, likeBtn.minimumWidth, backgroundId, textViewBackground)
        }
        popupPlatform?.showAsDropDown(likeBtn, 0, getDp(3), selectRank)
    }



    /**
     * Builds a new CommonDialog on each call and stores it in dialog, replacing any earlier
     * reference; onDestroy dismisses only the dialog held at that time.
     */
    fun showDialog(
            dialogContext1: String, cancelBtnText1: String, sureBtnText1: String,
            title: String? = null, cancelCallback: (() -> Unit)? = null,
            sureCallback: (() -> Unit)? = null
    ) {
        val builder = CommonDialog.Builder(requireActivity()).apply {
            doWithDialogBuilder(
                this, dialogContext1, cancelBtnText1,
                sureBtnText1, title, cancelCallback, sureCallback
            )
        }
        dialog = builder.build()
        dialog?.show()
    }

    /**
     * super.onDestroy runs first, then dialog, popup and popupFilterRepeat are dismissed and their
     * fields set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
        popup?.dismiss()
        popup = null
        popupFilterRepeat?.dismiss()
        popupFilterRepeat = null
    }

    /**
     * Copies texts and callbacks into the builder. A null title leaves the builder's title
     * untouched, and the listeners wrap the callbacks so a null callback does nothing.
     */
    private fun doWithDialogBuilder(
            builder: CommonDialog.Builder?, dialogContext1: String, cancelBtnText1: String,
            sureBtnText1: String, titleTxt: String?, cancelCallback: (() -> Unit)? = null,
            sureCallback: (() -> Unit)? = null
    ) {
        builder?.apply {
            dialogContext = dialogContext1
            cancelBtnText = cancelBtnText1
            sureBtnText = sureBtnText1
            titleTxt?.let { title = titleTxt }
            cancelBtnClickListener = { cancelCallback?.invoke() }
            sureBtnClickListener = {
                sureCallback?.invoke()
            }
        }
    }


    /**
     * Arrow drawable shown at the end of the my-rank text; it is resolved once on first use, which
     * needs the fragment to be attached to an activity.
     */
    private val nextImg by lazy { ContextCompat.getDrawable(requireActivity().applicationContext, R.mipmap.rank_next_img) }

    /**
     * Null when the fragment has no arguments; when arguments exist but lack the type key,
     * Bundle.getInt yields 0.
     */
    val rankType by lazy { arguments?.getInt("type") }

    /**
     * Adds items up to rank 100 and ends loading more at the first item ranked beyond it.
     * @param getRank returns null to place the item after the adapter's current data
     */
    fun noNeedBigger100(getRank: (DATA) -> Int?): (BaseQuickAdapter<DATA, *>?, List<DATA>) -> Unit = { adapter, getList ->
        for (data in getList) {
            // A null rank places the item at the adapter's last index, so it is added: with 5
            // items the position is 4. With no adapter, the fallback 102 gives 101, which ends
            // loading and stops the loop. Once any rank exceeds 100, the remaining items in
            // getList are not added.
            val position = if (getRank.invoke(data) == null) (adapter?.data?.size ?: 102) - 1 else getRank.invoke(data)
            if (position != null) {
                if (position <= 100) {
                    adapter?.addData(data)
                    continue
                } else {
                    // loadMoreEnd(false) marks loading as finished and keeps the end-of-list view
                    // visible.
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                    break
                }
            }
        }
    }

    /**
     * Clears the end drawable while the my-rank request is running; clickability is left as it
     * was.
     */
    fun doWithStartGetMyRank(myRank: AppCompatTextView) {
        myRank.text = " 我的：加载中"
        myRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * A rank of 100 or less shows the place text with the arrow and becomes clickable, so rank 37
     * reads as 37th place. A rank above 100, or a null rank, shows the not-ranked text, with no
     * arrow and no click.
     */
    fun doWithGetMyRank(myRank: AppCompatTextView, rank: Int?) {
        rank?.also {
            if (it <= 100) {
                myRank.isClickable = true
                myRank.setCompoundDrawablesWithIntrinsicBounds(null, null, nextImg, null)
                myRank.text = "我的：第${it}名"
            } else {
                myRank.text = "我的：未上榜"
                myRank.isClickable = false
                myRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } ?: run {
            myRank.text = " 我的：未上榜"
            myRank.isClickable = false
            myRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * The failure state removes the arrow and clickability, the same as the not-ranked branch.
     */
    fun doWithGetMyRankFailed(myRank: AppCompatTextView) {
        myRank.text = " 我的：加载失败"
        myRank.isClickable = false
        myRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    abstract fun clearGoldInfo()

    abstract fun prepareGold(data: DATA)

    /**
     * Only on the refresh page is the first item treated as the gold entry. It is passed to
     * prepareGold before being removed from list in place, so the list shrinks by one. An empty
     * first page calls clearGoldInfo instead, and later pages are left as they are.
     */
    fun prepareGoldData(it: CommonPageStatusBean<DATA>) {
        it.apply {
            if (CommonPageViewModel.isRefresh(pageNum)) {
                //第一页可能会有金榜
                if (list.isNotEmpty()) {
                    val data = list[0]
                    prepareGold(data)
                    list.removeAt(0)
                } else {
                    clearGoldInfo()
                }
            }
        }
    }

    /**
     * A resumed page refreshes at once. Otherwise the request is parked only when needLoad is
     * false, because a pending first load in loadOnce already calls refreshData.
     */
    fun nowPageToTopAndRefresh() {
        if (isResumed) {
            toTopAndRefresh()
        } else {
            if (!needLoad) {
                changePaltfrom = true
            }
        }
    }

    /**
     * A pending first load runs refreshData. Otherwise a parked request is used once: the flag is
     * cleared before toTopAndRefresh, so the refresh runs a single time.
     */
    override fun loadOnce() {
        if (needLoad) {
            needLoad = false
            refreshData()
        } else if (changePaltfrom) {
            changePaltfrom = false
            toTopAndRefresh()
        }
    }

    companion object {
        const val EXPLOSIVE = 1
        const val SOAR = 2
        const val DILIGENT = 3
        const val ASSEMBLE_USERS = 4
        const val EFFECTIVE_PASSENGER = 5
        const val OPERATION_VIDEO = 6
        const val OPERATION_PRIVATE_MSG = 7
        const val ASSEMBLE_USERS_SINGLE_TOP = 8
        const val EFFECTIVE_PASSENGER_SINGLE_TOP = 9
        const val LEARN = 10
        const val PUBLISH_VIDEO_LIST = 10

        /**
         * Ranks 1, 2 and 3 clear the text and show a medal drawable at the start. Any other value
         * writes cnt as text at 16 sp and removes the drawables. The medal branches do not reset
         * textSize, so a reused view keeps the size set earlier.
         */
        fun rankPosition(cnt: Int?, rankNum: TextView) {
            when (cnt) {
                1 -> {
                    rankNum.text = ""
                    rankNum.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(rankNum.context, R.mipmap.gold_activity_img), null, null, null
                    )
                }
                2 -> {
                    rankNum.text = ""
                    rankNum.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(rankNum.context, R.mipmap.copper_activity_img), null, null, null
                    )
                }
                3 -> {
                    rankNum.text = ""
                    rankNum.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(rankNum.context, R.mipmap.silver_activity_img), null, null, null
                    )
                }
                else -> {
                    rankNum.text = cnt.toString()
                    rankNum.textSize = 16f
                    rankNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}
