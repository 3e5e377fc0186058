/*
 * Shows a non-draggable bottom sheet of filter tags in a wrapping flex layout, where each tag type
 * allows one checked tag and a checked tag's children are expanded inline as extra rows. show()
 * clears every check flag, stores the previous show, color and scene selection, replays clicks on
 * the matching scene (type "3") and color (type "2") tags, then opens the sheet. Each selection
 * change rebuilds a comma-joined id string and passes it to getCountCallBack with the count view.
 * Confirm builds the final ids and names and passes them to sureCallBack. All three lateinit
 * callbacks must be assigned before show() or any click.
 */
package com.pelnedex.business.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.adapter.FilterTypeAdapter2
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.business.R

class FilterTypeDialog(val activity: Activity) {
    var listTypeAll: ArrayList<FilterTypeBean>? = null
    var preShowId: String? = null
    var preShowName: String? = null
    var preSceneId: String? = null
    var preColorId: String? = null

    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)

    /**
     * Confirm passes, in order, the joined ids, the display name, the show id, the color id and
     * the scene id.
     */
    lateinit var sureCallBack: ((newID: String, newName: String, backName: String, colorId: String, sceneId: String) -> Unit)

    lateinit var getCountCallBack: ((ids: String, tvCount: TextView?, isMustRemoteFiltrate: Boolean) -> Unit)
    lateinit var resetCallBack: ((String) -> Unit)

    private val ivClose: View? by lazy { dialog.findViewById<View>(R.id.ivClose) }
    private val tvReset: View? by lazy { dialog.findViewById<View>(R.id.tvReset) }
    private val btnConfirm: View? by lazy { dialog.findViewById<View>(R.id.li_confirm) }
    private val tvSure: View? by lazy { dialog.findViewById<View>(R.id.tv_sure) }
    private val tvCount: TextView? by lazy { dialog.findViewById<TextView>(R.id.tv_count) }

    private val mAdapter by lazy { FilterTypeAdapter2() }
    private val chooseList = ArrayList<FilterTypeBean>()

    init {
        dialog.behavior.isDraggable = false
        dialog.setContentView(R.layout.dialog_filter_type)
        dialog.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(activity)
            it.adapter = mAdapter
        }

        ivClose?.setOnClickListener { dialog.dismiss() }
        // Clears every check, restores the list given to show(), and refreshes the count with the
        // tip flag off.
        tvReset?.setOnClickListener {
            chooseList.clear()
            mAdapter.dataList.forEach { it.isChecked = false }
            listTypeAll?.let { it1 -> mAdapter.setData(it1) }
            checkIsEnable()
        }

        btnConfirm?.setOnClickListener {
            dialog.dismiss()
            var newName: String? = null
            var showId: String? = null
            chooseList.clear()
            mAdapter.dataList.forEach { if (it.isChecked == true) chooseList.add(it) }
            var newId = ""

            if (preShowId?.isNotEmpty() == true) {
                newId += preShowId
                newId += ","
            }
            // tagTypeId must be numeric text here, because toInt() throws otherwise. Sorting puts
            // the highest type first, so with preShowId "7" and checked a (type 2) and b (type 5),
            // newId becomes "7,b,a".
            if (chooseList.size > 1) chooseList.sortByDescending { it.tagTypeId?.toInt() }
            chooseList.forEach {
                newId += it.id
                newId += ","
            }
            if (newId.isNotEmpty()) {
                newId = newId.substring(0, newId.length - 1)
            }
            // A name and id are taken only when the top-sorted tag has a type above 3. Checking
            // only types 2 and 3 gives "", so the stored pre values are used instead.
            newName = if (chooseList.size > 0 && (chooseList[0].tagTypeId?.toInt() ?: 0) > 3) chooseList[0].name else ""
            showId = if (chooseList.size > 0 && (chooseList[0].tagTypeId?.toInt() ?: 0) > 3) chooseList[0].id else ""
            var newSceneId = ""
            var newColorId = ""
            val sceneList = chooseList.filter { it.tagTypeId == "3" }
            val colorList = chooseList.filter { it.tagTypeId == "2" }
            if (sceneList.isNotEmpty()) newSceneId = sceneList[0].id.toString()
            if (colorList.isNotEmpty()) newColorId = colorList[0].id.toString()
            if (newName.isNullOrEmpty()) {
                newName = preShowName
            }
            if (showId.isNullOrEmpty()) {
                showId = preShowId
            }
            // The callback is skipped if the show name or show id is still null, which can happen
            // before show() has run.
            if (newName != null && showId != null) sureCallBack(newId, newName, showId, newColorId, newSceneId)
        }
        mAdapter.onItemClick = { bean ->
            clickDo(bean)
        }
    }

    /**
     * Unchecks the other tags of the same type, so each type has one choice, then toggles the
     * bean, or forces it on when isMustCheck is set. The adapter list is rebuilt with the bean's
     * children expanded.
     */
    private fun clickDo(bean: FilterTypeBean, isMustCheck: Boolean = false, isNeedUpdateCount: Boolean = true) {
        mAdapter.dataList.forEach {
            if (it.tagTypeId == bean.tagTypeId && bean.id != it.id) {
                it.isChecked = false
            }
        }
        bean.isChecked = if (isMustCheck) true else !(bean.isChecked ?: false)
        showChildType(mAdapter.dataList, bean).let { mAdapter.setData(it) }

        // 选中筛选类型才会点击更新筛选条件
        if (isNeedUpdateCount) checkIsEnable(true)
    }

    /**
     * Reset is enabled only while some tag is checked, and confirm is always enabled. Unlike
     * confirm, ids keep list order without sorting, e.g. preShowId "7" with checked x, y gives
     * "7,x,y".
     */
    private fun checkIsEnable(enableTip: Boolean = false) {
        val isSel = mAdapter.dataList.firstOrNull { it.isChecked == true }
        tvReset?.isEnabled = isSel != null
        btnConfirm?.isEnabled = true
        tvSure?.isEnabled = true
        tvCount?.visibility = View.VISIBLE
        chooseList.clear()
        mAdapter.dataList.forEach { if (it.isChecked == true) chooseList.add(it) }
        var newId = ""
        newId += preShowId
        if (preShowId?.isNotEmpty() == true) {
            newId += ","
        }
        chooseList.forEach {
            newId += it.id
            newId += ","
        }
        if (newId.isNotEmpty()) {
            newId = newId.substring(0, newId.length - 1)
        }
        getCountCallBack(newId, tvCount, enableTip)
    }

    fun show(data: ArrayList<FilterTypeBean>?, showId: String, showName: String, colorId: String, sceneId: String) {
        listTypeAll = data
        // Recurses through childList so nested tags also start unchecked.
        data?.forEach { updateFilterBeanCheck(it) }
        data?.let { mAdapter.setData(it) }
        preShowId = showId
        preShowName = showName
        preColorId = colorId
        preSceneId = sceneId
        // Replays use isMustCheck, so matched tags end up checked whatever their state was.
        // isNeedUpdateCount is off, so the count is fetched once afterwards.
        listTypeAll?.filter {
            (it.tagTypeId == "3" && sceneId.isNotEmpty() && sceneId == it.id)
                    || (it.tagTypeId == "2" && colorId.isNotEmpty() && colorId == it.id)
        }?.let {
            // 模拟点击几次
            it.forEach { fil ->
                clickDo(fil, true, false)

            }
        }
        checkIsEnable()

        dialog.show()
    }

    /**
     * Walks the tree depth-first and sets isChecked to false at every level.
     */
    private fun updateFilterBeanCheck(it: FilterTypeBean) {
        it.isChecked = false
        it.childList?.forEach { inter -> updateFilterBeanCheck(inter) }
    }

    /**
     * 选中筛选类型后将子类型平级展示；先删除旧的，展示新的
     * @param bean 当前选择的数据
     */
    private fun showChildType(data: ArrayList<FilterTypeBean>, bean: FilterTypeBean): ArrayList<FilterTypeBean> {
        // The loop below moves the start to just after the last item sharing the bean's tagTypeId,
        // replacing this indexOf value.
        var startIndexRemove = data.indexOf(bean)
        var endIndexRemove = -1
        data.forEachIndexed { index, it ->
            if (it.tagTypeId == bean.tagTypeId) startIndexRemove = index + 1
        }
        // The first isNeedElement item after the start marks the end of the previously expanded
        // rows. For [2a, 2b, c1, c2, 3a], the start is 2 and the end is 4, so c1 and c2 are
        // removed.
        for (i in startIndexRemove until data.size) {
            if (data[i].isNeedElement == true) {
                endIndexRemove = i
                break
            }
        }

        // 如果是最后一项；没有下一个数据类型的标题
        val isLast = endIndexRemove == -1
        if (isLast) endIndexRemove = data.size

        // Removed rows are unchecked first, so they will not expand again later.
        data.subList(startIndexRemove, endIndexRemove).forEach {
            // 去除选中
            it.isChecked = false
        }
        // Clearing the subList removes those rows from the adapter's own list in place.
        data.subList(startIndexRemove, endIndexRemove).clear()

        val newList = ArrayList<FilterTypeBean>()
        // 将当前点击的子类型数据 插入到下一条；会完整展示出隐藏的部分
        val listChild = arrayListOf<FilterTypeBean>()
        // Only isNeedElement items are copied over. Each checked item with children queues a
        // generated title row plus the children, and the queue is flushed just before the next
        // title row.
        data.forEach {
            if (it.isTitle == true) {
                newList.addAll(listChild)
                listChild.clear()
            }
            if (it.isNeedElement == true) newList.add(it)
            if (it.isChecked == true) {
                val childList = it.childList
                if (!childList.isNullOrEmpty()) {
                    // The generated title has a null id and takes its type name and pid from the
                    // first child.
                    listChild.add(FilterTypeBean(null, childList[0].tagTypeName, childList[0].pid, isTitle = true))
                    listChild.addAll(childList)
                }
            }
        }
        // Flushes children queued after the last title so they still appear at the end.
        if (listChild.isNotEmpty()) {
            newList.addAll(listChild)
            listChild.clear()
        }

        return newList
    }

}
