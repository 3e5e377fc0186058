/*
 * Shows a bottom-sheet filter of up to four nested levels of FilterTypeBean tags plus a group of
 * other classes, and passes the chosen tag ids to callbacks set by the caller. A tap goes to
 * clickDo, which unchecks other beans with the same tagTypeId and toggles the tapped one. It then
 * has showChildType rebuild the adapter list from materialList1 down through checked children into
 * materialList2 to materialList4, with listOtherClass appended. The isChecked flags live on the
 * shared beans, so listType, listOtherClass, the level lists and the adapter all see one state.
 */
package com.garmedex.template.colud_source_material

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.FilterTypeBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.common.utils.ToastUtils

class FilterTypeDialog(
    val activity: Activity,
    val listType: ArrayList<FilterTypeBean>,
    val listOtherClass: ArrayList<FilterTypeBean>
) {

    /**
     * materialList1 holds the top-level rows; each deeper list holds a header row followed by the
     * children of every checked row one level up.
     */
    private val materialList1: ArrayList<FilterTypeBean> by lazy { arrayListOf() }
    private val materialList2: ArrayList<FilterTypeBean> by lazy { arrayListOf() }
    private val materialList3: ArrayList<FilterTypeBean> by lazy { arrayListOf() }
    private val materialList4: ArrayList<FilterTypeBean> by lazy { arrayListOf() }
    /**
     * The lazy view lookups below must first run after setContentView in init, because lazy keeps
     * whatever findViewById returned, null included.
     */
    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    private val ivClose by lazy { dialog.findViewById<View>(R.id.ivClose) }
    private val tvReset by lazy { dialog.findViewById<View>(R.id.tvReset) }
    private val btnConfirm by lazy { dialog.findViewById<View>(R.id.li_confirm) }
    private val tvSure by lazy { dialog.findViewById<View>(R.id.tv_sure) }
    private val tvCount by lazy { dialog.findViewById<TextView>(R.id.tv_count) }
    private val mAdapter by lazy { FilterTypeAdapter2() }
    private val chooseList = arrayListOf<FilterTypeBean>()
    /**
     * Starts empty, so confirm is blocked only after updateCount has stored "0".
     */
    var count: String = ""


    /**
     * Rebuilds the top level from the adapter's current rows, skipping isSingleLevelClass beans.
     * showChildType reads materialList1, so this must follow each setData that replaces the root
     * list.
     */
    private fun initMaterialList1() {
        materialList1.clear()
        mAdapter.dataList.forEach {
            if (it.isSingleLevelClass != true) {
                materialList1.add(it)
            }
        }
    }

    init {
        dialog.behavior.isDraggable = false
        dialog.setContentView(R.layout.dialog_filter_type)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = FlexboxLayoutManager(activity)
        recyclerView?.adapter = mAdapter
        mAdapter.setData(listType)
        initMaterialList1()
        ivClose?.setOnClickListener {
            dialog.dismiss()
        }
        tvReset?.setOnClickListener {
            reset()
        }
        btnConfirm?.setOnClickListener {
            if (count == "0") {
                ToastUtils.showCustomShort(R.layout.toast_view)
                return@setOnClickListener
            }
            chooseList.clear()
            // chooseList is taken before the adapter data is replaced below, so the reported ids
            // match what the user saw checked.
            mAdapter.dataList.forEach {
                if (it.isChecked == true) {
                    chooseList.add(it)
                }
            }
            // Take the checked item, never a synthetic header, from the deepest level that has one
            var minClass: FilterTypeBean? = null
            // forEach keeps overwriting, so the last checked non-header bean in a level wins.
            materialList4.forEach {
                if (it.isChecked == true && !isHeader(it)) {
                    minClass = it
                }
            }
            if (minClass == null) {
                materialList3.forEach {
                    if (it.isChecked == true && !isHeader(it)) {
                        minClass = it
                    }
                }
            }
            if (minClass == null) {
                materialList2.forEach {
                    if (it.isChecked == true && !isHeader(it)) {
                        minClass = it
                    }
                }
            }
            if (minClass == null) {
                materialList1.forEach {
                    if (it.isChecked == true && !isHeader(it)) {
                        minClass = it
                    }
                }
            }
            // Re-roots at the chosen bean: its children, behind a checked header with an empty id,
            // become the new materialList1, and showChildType expands from there. If the bean has
            // no children, materialList1 ends empty and the adapter shows only listOtherClass.
            if (minClass != null) {
                val b = minClass!!
                val list = arrayListOf<FilterTypeBean>()
                val childList = b.childList
                if (!childList.isNullOrEmpty()) {
                    list.add(
                        FilterTypeBean("", childList[0].tagTypeName, childList[0].pid, isChecked = true)
                    )
                    list.addAll(childList)
                }
                materialList1.clear()
                list.forEach {
                    if (it.isSingleLevelClass != true) {
                        materialList1.add(it)
                    }
                }
                val listAdapter = showChildType(b)
                mAdapter.setData(listAdapter)
            }
            // Ids are joined with a trailing comma; for example, checked ids 5 and 9 give "5,9,".
            // A selection of only headers gives an empty string.
            val tagIds = StringBuilder()
            chooseList.forEach {
                if (!isHeader(it)) {
                    tagIds.append("${it.id},")
                }
            }
            // The dialog is dismissed before sureCallBack runs, so the callback can reopen it or
            // call updateData.
            dialog.dismiss()
            sureCallBack(tagIds.toString(), minClass)
        }
        mAdapter.onItemClick = {
            clickDo(it)
        }
    }

    private fun clickDo(bean: FilterTypeBean) {
        mAdapter.dataList.forEach {
            // Allows one choice per tagTypeId: every other bean of that type is unchecked, then
            // the tapped bean is toggled. Tapping a checked bean leaves its type with nothing
            // checked, and a null flag counts as false.
            if (it.tagTypeId == bean.tagTypeId) {
                if (bean.id != it.id) {
                    it.isChecked = false
                }
            }
        }
        bean.isChecked = !(bean.isChecked ?: false)
        val listAdapter = showChildType(bean)
        mAdapter.setData(listAdapter)
        checkIsEnable()
    }

    private fun checkIsEnable() {
        var enable = false
        // Header rows are created checked, so any expanded level alone turns the buttons on.
        mAdapter.dataList.forEach {
            if (it.isChecked == true) {
                enable = true
                return@forEach
            }
        }
        tvReset?.isEnabled = enable
        tvSure?.isEnabled = enable
        chooseList.clear()
        mAdapter.dataList.forEach {
            if (it.isChecked == true) {
                chooseList.add(it)
            }
        }
        val tagIds = StringBuilder()
        chooseList.forEach {
            if (!isHeader(it)) {
                tagIds.append("${it.id},")
            }
        }
        // The caller gets the id string and the count view; it can report back through
        // updateCount.
        getCountCallBack(tagIds.toString(), tvCount)
    }

    /**
     * Headers are the rows made here: an empty or null id from confirm and updateData, and "one",
     * "two", "three" from showChildType. A real bean with one of those ids is treated the same
     * way.
     */
    private fun isHeader(bean: FilterTypeBean): Boolean =
        bean.id.isNullOrEmpty() || bean.id == "one" || bean.id == "two" || bean.id == "three"

    /**
     * With data, replaces the root, then recomputes level 1, button state and the count callback
     * before showing. With null, it shows the current state.
     */
    fun show(data: ArrayList<FilterTypeBean>?) {
        data?.let {
            mAdapter.setData(it)
            initMaterialList1()
            checkIsEnable()
        }
        dialog.show()
    }

    fun show() {
        dialog.show()
        // Redraws after showing, so flags changed directly on the beans appear.
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Clears every flag in the tree, then returns the root to listType and reports the now empty
     * selection.
     */
    fun reset() {
        chooseList.clear()
        setAllIsCheckFalse()
        mAdapter.setData(listType)
        initMaterialList1()
        checkIsEnable()
    }

    /**
     * With a null bean the root is listType alone. Otherwise it is the bean's children behind a
     * checked empty-id header, followed by listOtherClass. otherId is a comma list: "3,7" rechecks
     * the listOtherClass beans with ids 3 and 7, and unknown ids match nothing. Button state and
     * count are left unchanged here.
     */
    fun updateData(bean: FilterTypeBean?, otherId: String?) {
        setAllIsCheckFalse()
        val list = arrayListOf<FilterTypeBean>()
        if (bean == null) {
            list.addAll(listType)
        } else {
            val childList = bean.childList
            if (!childList.isNullOrEmpty()) {
                list.add(FilterTypeBean("", childList[0].tagTypeName, childList[0].pid, isChecked = true))
                list.addAll(childList)
            }
            list.addAll(listOtherClass)
        }
        if (!otherId.isNullOrEmpty()) {
            val split = otherId.split(",")
            split.forEach {
                for (re in listOtherClass) {
                    if (re.id == it) {
                        re.isChecked = true
                        break
                    }
                }
            }
        }
        mAdapter.setData(list)
        initMaterialList1()
    }

    /**
     * Builds the adapter list after b is selected. If b sits in a level, every deeper level is
     * unchecked so stale choices below it drop. Levels 2 to 4 are then regenerated from the
     * checked rows one level up, each group led by a checked header carrying the first child's
     * tagTypeName and pid. Example: b checked at level 1 with children x and y gives
     * materialList1, header "one", x, y, then listOtherClass.
     */
    private fun showChildType(b: FilterTypeBean): ArrayList<FilterTypeBean> {
        val listAdapter = arrayListOf<FilterTypeBean>()
        materialList1.forEach { re ->
            if (re.id == b.id) {
                materialList2.forEach {
                    it.isChecked = false
                }
                materialList3.forEach {
                    it.isChecked = false
                }
                materialList4.forEach {
                    it.isChecked = false
                }
            }
        }
        materialList2.forEach { re ->
            if (re.id == b.id) {
                materialList3.forEach {
                    it.isChecked = false
                }
                materialList4.forEach {
                    it.isChecked = false
                }
            }
        }
        materialList3.forEach { re ->
            if (re.id == b.id) {
                materialList4.forEach {
                    it.isChecked = false
                }
            }
        }
        // Unchecking comes before the clear because the flags stay on the shared child beans,
        // which can appear again in the rebuilt levels.
        materialList2.clear()
        materialList3.clear()
        materialList4.clear()
        materialList1.forEach {
            if (it.isChecked == true) {
                val childList = it.childList
                if (!childList.isNullOrEmpty()) {
                    materialList2.add(FilterTypeBean("one", childList[0].tagTypeName, childList[0].pid, isChecked = true))
                    materialList2.addAll(childList)
                }
            }
        }
        // Reads the level-2 list just built, so each level expands only below rows checked in the
        // current pass.
        materialList2.forEach {
            if (it.isChecked == true) {
                val childList = it.childList
                if (!childList.isNullOrEmpty()) {
                    materialList3.add(FilterTypeBean("two", childList[0].tagTypeName, childList[0].pid, isChecked = true))
                    materialList3.addAll(childList)
                }
            }
        }
        materialList3.forEach {
            if (it.isChecked == true) {
                val childList = it.childList
                if (!childList.isNullOrEmpty()) {
                    materialList4.add(FilterTypeBean("three", childList[0].tagTypeName, childList[0].pid, isChecked = true))
                    materialList4.addAll(childList)
                }
            }
        }
        listAdapter.addAll(materialList1)
        listAdapter.addAll(materialList2)
        listAdapter.addAll(materialList3)
        listAdapter.addAll(materialList4)
        listAdapter.addAll(listOtherClass)
        return listAdapter
    }

    /**
     * These must be assigned before the first tap, confirm, reset or show(data), since lateinit
     * throws when an unset callback is invoked.
     */
    lateinit var resetCallBack: (String) -> Unit
    lateinit var sureCallBack: (String, bean: FilterTypeBean?) -> Unit
    lateinit var getCountCallBack: (String, tv: TextView?) -> Unit

    /**
     * Clears four levels, the same depth as materialList1 to materialList4, and the other classes.
     */
    fun setAllIsCheckFalse() {
        listOtherClass.forEach {
            it.isChecked = false
        }
        listType.forEach { a ->
            a.isChecked = false
            a.childList?.forEach { b ->
                b.isChecked = false
                b.childList?.forEach { c ->
                    c.isChecked = false
                    c.childList?.forEach { d ->
                        d.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * The count view may be absent from the layout; then only the stored count used by confirm
     * changes.
     */
    fun updateCount(count: String) {
        this.count = count
        tvCount?.text = "( $count 素材 )"
    }

}
