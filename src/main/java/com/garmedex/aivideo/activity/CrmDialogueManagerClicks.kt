package com.garmedex.aivideo.activity

import android.view.View
import com.garmedex.aivideo.keqing.ui.dialog.PrivateMsgManagerFilterBottomSheetDialog
import com.garmedex.aivideo.keqing.ui.dialog.SelectCityBottomSheetDialog

/** A tap runs [onSingleClick] once; the view takes no tap again until delayMillis have passed. */
internal abstract class CrmDialogueManagerSingleClick(
    private val view: View,
    private val delayMillis: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        onSingleClick()
        view.postDelayed(ReenableClickRunnable(view), delayMillis)
    }

    abstract fun onSingleClick()
}

/** PP reach filter on/off. */
internal class TvPplkSingleClickListener(view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() = activity.tvPplkClick()
}

/** "No lead info" filter. */
internal class TvNotLeaveInfoSingleClickListener(view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() = activity.tvNotLeaveInfoClick()
}

/** "Has lead info" filter. */
internal class TvHasLeaveInfoSingleClickListener(view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() = activity.tvHasLeaveInfoClick()
}

/** City filter: the city sheet opens on the last choice; its cities (or target cities) filter the list. */
internal class TvSelectCitySingleClickListener(view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() {
        SelectCityBottomSheetDialog.newInstance()
            .initFilterData(activity.filterCityList, false)
            .initTargetCities(activity.targetCityList)
            .setOkListener { dialog, cities, _ ->
                activity.filterCityList = ArrayList(cities)
                activity.targetCityList = ArrayList()
                activity.updateCityFilterUi(cities)
                activity.reloadDialogueList()
                dialog.dismiss()
            }
            .setTargetListener { dialog, targetCities ->
                activity.targetCityList = ArrayList(targetCities)
                activity.updateCityFilterUi(targetCities)
                activity.reloadDialogueList()
                dialog.dismiss()
            }
            .show(activity.supportFragmentManager, "SelectCityBottomSheetDialog")
    }
}

/** Scene, keyword rule, reply type and car series filters, in one sheet. */
internal class IvFilterSingleClickListener(view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() {
        PrivateMsgManagerFilterBottomSheetDialog.newInstance()
            .initSelected(
                PrivateMsgManagerFilterBottomSheetDialog.PrivateMsgManagerFilterParams(
                    activity.liveSceneId, activity.chatSceneId, activity.keyWordRuleId, activity.replyType, activity.seriesList
                )
            )
            .setOkClickListener { dialog, params ->
                activity.liveSceneId = params.liveSceneId
                activity.chatSceneId = params.chatSceneId
                activity.keyWordRuleId = params.keyWordRuleId
                activity.replyType = params.replyType
                val series = params.seriesList.orEmpty().toList()
                activity.seriesList.clear()
                activity.seriesList.addAll(series)
                activity.ivFilterUi()
                activity.reloadDialogueList()
                dialog.dismiss()
            }
            .show(activity.supportFragmentManager, "PrivateMsgManagerFilterBottomSheetDialog")
    }
}

/** The statistics range menu behind the private-letter selector's icon. */
internal class SelectorTitleIconSingleClickListener(private val view: View, delayMillis: Long, private val activity: CrmDialogueManagerActivity) :
    CrmDialogueManagerSingleClick(view, delayMillis) {
    override fun onSingleClick() = activity.showFilterMenu(view)
}

/** The private-letter time range chosen: list restricted to it and reloaded. */
internal class PrivateLetterSelectCallback(private val activity: CrmDialogueManagerActivity) : (String) -> Unit {
    override fun invoke(selected: String) {
        activity.selectedPrivateLetter = selected
        activity.mBinding.selectorPrivateLetter.setSelectedText(selected)
        val time = com.garmedex.aivideo.keqing.helper.KeqingHelper.getTime(selected)
        activity.startTime = time.first
        activity.endTime = time.second
        activity.reloadDialogueList()
    }
}
