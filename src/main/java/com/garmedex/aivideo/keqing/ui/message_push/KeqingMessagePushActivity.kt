/*
 * Drives a notification-reminder settings screen. Three dropdown selectors each pick an interval
 * from a fixed string menu, and three groups of three image buttons act as single-choice options.
 * Each dropdown builds its own RankSelectTagPopupWindow on the first tap and reuses it afterwards.
 * The chosen string is written back into a public field and into the selector's label. On every
 * resume the notification permission is read again, and a mask covers the settings while it is
 * off. The initial load and pull-to-refresh both run loadData and then updateUi, which hides the
 * loading view and ends the refresh.
 */
package com.garmedex.aivideo.keqing.ui.message_push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityKeqingMessagePushBinding
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.NotifyUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeqingMessagePushActivity : Hilt_KeqingMessagePushActivity(
    R.layout.activity_keqing_message_push
) {
    companion object {
        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun launch(
            context: Context,
        ) {
            val intent = Intent(context, KeqingMessagePushActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * There is one cached popup per selector; each stays null until its selector is first tapped,
     * and that same instance is reused for every later tap.
     */
    private var popupNewPrivateLetterWarn: RankSelectTagPopupWindow? = null
    private var popupPrivateLetterLeaveInfo: RankSelectTagPopupWindow? = null
    private var popupValueComment: RankSelectTagPopupWindow? = null

    /**
     * These hold the current choices of the two private-letter selectors; they change only through
     * the popup callbacks and are passed back to the popup as the selected item each time it
     * opens.
     */
    var selectPrivateLetterLeaveInfo: String = "每2小时提醒"
    var selectNewPrivateLetterWarn: String = "立即提醒"

    /**
     * Both private-letter selectors share this list, so their two popups show the same five
     * entries; because it is lazy, it is built on the first selector tap that reads it.
     */
    private val privateLetterFilterMenu: MutableList<String> by lazy {
        mutableListOf(
            "立即提醒",
            "每5分钟",
            "每30分钟",
            "每1小时",
            "每2小时"
        )
    }

    /**
     * Holds the current choice for the third selector, taken from the two-entry menu below.
     */
    var selectValueComment: String = "每天11点提醒"
    private val valueCommentFilterMenu: MutableList<String> by lazy {
        mutableListOf(
            "每天11点提醒",
            "每天17点提醒"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
            updateUi()
        }
        // Swallows clicks so the settings below the mask stay inactive
        mBinding.viewMask.setOnClickListener {

        }
        // The view is disabled and then re-enabled 1000 ms later through postDelayed, which drops
        // repeated taps so the permission settings are not opened several times in a row.
        mBinding.tvSetting.setOnClickListener {
            it.isClickable = false
            NotifyUtils.openNotifyPermissionSetting(this)
            it.postDelayed({
                it.isClickable = true
            }, 1000L)
        }
        mBinding.selectorPrivateLetterLeaveInfo.setOnSelectedClick {
            // The callback updates the field first, so the next opening passes the new value as
            // selectedItem, and then refreshes the label.
            showPrivateLetterLeaveInfoPopup(mBinding.selectorPrivateLetterLeaveInfo.getSelectView(), selectPrivateLetterLeaveInfo, privateLetterFilterMenu, {
                this.selectPrivateLetterLeaveInfo = it
                mBinding.selectorPrivateLetterLeaveInfo.setSelectedText(it)
            })
        }
        mBinding.selectorNewPrivateLetter.setOnSelectedClick {
            showNewPrivateLetterWarnPopup(mBinding.selectorNewPrivateLetter.getSelectView(), selectNewPrivateLetterWarn, privateLetterFilterMenu, {
                this.selectNewPrivateLetterWarn = it
                mBinding.selectorNewPrivateLetter.setSelectedText(it)
            })
        }
        mBinding.selectorValueComment.setOnSelectedClick {
            showValueCommentPopup(mBinding.selectorValueComment.getSelectView(), selectValueComment, valueCommentFilterMenu, {
                this.selectValueComment = it
                mBinding.selectorValueComment.setSelectedText(it)
            })
        }
        // Each of the three included groups holds the same three image views. A tap marks that
        // view as selected within its own group only, because passing the group's root lets
        // updateIcUi reset just its siblings. The same 1000 ms tap lock as tvSetting applies.
        mBinding.icPrivateLetterLeaveInfo.let {
            it.ivAll.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icPrivateLetterLeaveInfo.root, mBinding.icPrivateLetterLeaveInfo.ivAll)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivTargetCity.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icPrivateLetterLeaveInfo.root, mBinding.icPrivateLetterLeaveInfo.ivTargetCity)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivNoWarn.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icPrivateLetterLeaveInfo.root, mBinding.icPrivateLetterLeaveInfo.ivNoWarn)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
        }
        mBinding.icNewPrivateLetter.let {
            it.ivAll.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icNewPrivateLetter.root, mBinding.icNewPrivateLetter.ivAll)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivTargetCity.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icNewPrivateLetter.root, mBinding.icNewPrivateLetter.ivTargetCity)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivNoWarn.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icNewPrivateLetter.root, mBinding.icNewPrivateLetter.ivNoWarn)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
        }
        mBinding.icValueComment.let {
            it.ivAll.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icValueComment.root, mBinding.icValueComment.ivAll)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivTargetCity.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icValueComment.root, mBinding.icValueComment.ivTargetCity)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
            it.ivNoWarn.setOnClickListener {
                it.isClickable = false
                updateIcUi(mBinding.icValueComment.root, mBinding.icValueComment.ivNoWarn)
                it.postDelayed({
                    it.isClickable = true
                }, 1000L)
            }
        }
    }

    /**
     * Acts as a single-choice group: the three images found by id under rootView are reset to the
     * unselected icon, and then selectedTv gets the selected icon. The reset must come first,
     * because selectedTv is one of those three views and would otherwise be overwritten. For
     * example, tapping ivNoWarn in icValueComment leaves ivAll and ivTargetCity of that group
     * unselected and does not touch the other two groups.
     */
    fun updateIcUi(
        rootView: View,
        selectedTv: AppCompatImageView
    ) {
        rootView.findViewById<AppCompatImageView>(R.id.iv_all).setImageResource(R.mipmap.ic_unselected_20_20)
        rootView.findViewById<AppCompatImageView>(R.id.iv_target_city).setImageResource(R.mipmap.ic_unselected_20_20)
        rootView.findViewById<AppCompatImageView>(R.id.iv_no_warn).setImageResource(R.mipmap.ic_unselected_20_20)
        selectedTv.setImageResource(R.mipmap.ic_selected_20_20)
    }

    /**
     * The check runs on every resume, not only once, so coming back from the notification settings
     * opened by tvSetting updates the status text and the mask.
     */
    override fun onResume() {
        super.onResume()
        checkNotifySetting()
    }

    /**
     * The first load follows the same loadData-then-updateUi order as pull-to-refresh.
     */
    override fun initData() {
        loadData()
        updateUi()
    }

    /**
     * When permission is open, the mask is hidden so the settings below take taps; when it is
     * closed, the mask is shown over them.
     */
    private fun checkNotifySetting() {
        if (NotifyUtils.isNotifyPermissionOpen(this)) {
            mBinding.tvStatus.text = "消息通知已开启"
            mBinding.viewMask.gone()
        } else {
            mBinding.tvStatus.text = "消息通知已关闭"
            mBinding.viewMask.visible()
        }
    }

    private fun loadData() {

    }

    /**
     * Swaps the loading view for the refresh layout and calls finishRefresh, so a pull-to-refresh
     * started by the user stops.
     */
    private fun updateUi() {
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()
        mBinding.refreshLayout.finishRefresh()
    }

    private fun showPrivateLetterLeaveInfoPopup(
        targetView: View,
        selectedItem: String,
        array: MutableList<String>,
        selectTagCallBack: (String) -> Unit,
        dismissListener: (() -> Unit)? = null
    ) {
        // The popup is built only once, so it keeps the selectTagCallBack, array, dismissListener
        // and anchor minimumWidth from the first call. Later calls change only what is passed to
        // showAsDropDown, which is the anchor and selectedItem.
        if (popupPrivateLetterLeaveInfo == null) {
            popupPrivateLetterLeaveInfo = RankSelectTagPopupWindow(
                this,
                selectTagCallBack, array, dismissListener, targetView.minimumWidth
            )
        }
        // Opens below targetView with no horizontal shift and a vertical gap of 3.getDp(), passing
        // the current choice along.
        popupPrivateLetterLeaveInfo?.showAsDropDown(
            targetView,
            0,
            3.getDp(),
            selectedItem
        )
    }

    private fun showNewPrivateLetterWarnPopup(
        targetView: View,
        selectedItem: String,
        array: MutableList<String>,
        selectTagCallBack: (String) -> Unit,
        dismissListener: (() -> Unit)? = null
    ) {
        // Follows the same build-once pattern as the leave-info popup but with its own cached
        // instance, so the two selectors that share privateLetterFilterMenu still keep separate
        // popups and callbacks.
        if (popupNewPrivateLetterWarn == null) {
            popupNewPrivateLetterWarn = RankSelectTagPopupWindow(
                this,
                selectTagCallBack, array, dismissListener, targetView.minimumWidth
            )
        }
        popupNewPrivateLetterWarn?.showAsDropDown(
            targetView,
            0,
            3.getDp(),
            selectedItem
        )
    }

    private fun showValueCommentPopup(
        targetView: View,
        selectedItem: String,
        array: MutableList<String>,
        selectTagCallBack: (String) -> Unit,
        dismissListener: (() -> Unit)? = null
    ) {
        // Built once with the two-entry valueCommentFilterMenu and then reused with the same
        // drop-down offset.
        if (popupValueComment == null) {
            popupValueComment = RankSelectTagPopupWindow(
                this,
                selectTagCallBack, array, dismissListener, targetView.minimumWidth
            )
        }
        popupValueComment?.showAsDropDown(
            targetView,
            0,
            3.getDp(),
            selectedItem
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
