/*
 * Shows video materials grouped by car and lets the user pick some of them. It fetches the car
 * list from the server once, merges it with materials stored through PropertiesUtil, and fills a
 * horizontal label row and a three-column grid with the current label's materials. Selection state
 * lives in the shared set SelectMaterials.selectedIds, which the grid adapter reads and
 * itemClickSelect changes. After each change the grid is redrawn and, when the host is
 * MaterialActivityDaniu, its bottom bar is refreshed. The confirm button opens
 * MaterialActivityDaniu with the path of the last material selected.
 */
package com.garmedex.template.video_select.daliu

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.ui.BaseFragment
import com.garmedex.common.bean.CarBean
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.template.R
import com.garmedex.template.net.TemplateService
import com.garmedex.template.video_select.StudyLableAdapter
import com.garmedex.template.widget.MyRecyclerView2
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material
import com.garmedex.aivideo.util.PropertiesUtil
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.Utils

/**
 * duration is the length a material must exceed by more than 100 to be usable; isSingle makes each
 * new selection replace the previous ones.
 */
class MyMaterialVideoFragmentDaniu(val duration: Long = 0, val isSingle: Boolean) :
    BaseFragment(R.layout.fragment_select_material) {
    var caseID: String = ""
    var caseName: String = ""
    /**
     * The material most recently added to the selection; it is cleared only when that same
     * instance is deselected, and confirm reads its path.
     */
    private var currentMaterial: Material? = null

    //车辆列表
    private val listLabel = ArrayList<CarMaterial>()

    //选中的车辆素材
    private val listAdapter = ArrayList<Material>()
    /**
     * Materials of stored cars, collected once while loading and copied into
     * SelectMaterials.listAll.
     */
    private val listDataAll = ArrayList<Material>()
    /**
     * Index into listLabel; it is meaningful only after getCarData has filled the list.
     */
    private var currentLabelIndex = 0  //当前车辆

    private val mAdapterLabel: StudyLableAdapter by lazy { StudyLableAdapter(R.layout.item_study_label, listLabel) }
    private val centerLayoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * The adapter is handed the shared selectedIds set, so changes made in itemClickSelect show up
     * on its next redraw.
     */
    private val mAdapter by lazy { MaterialListAdapter(listAdapter, SelectMaterials.selectedIds) }

    lateinit var rv_label: MyRecyclerView2
    lateinit var rv_content: RecyclerView
    lateinit var li_no_data: View
    lateinit var fl_confirm: View
    lateinit var btn_confirm: View

    override fun initView() {
        val params = HashMap<String, Any>()
        AftTrackUtil.track("MyMaterial_View", params)

        // mRootView must already be inflated by BaseFragment here; the !! throws otherwise.
        rv_label = mRootView!!.findViewById(R.id.rv_label)
        rv_content = mRootView!!.findViewById(R.id.rv_content)
        li_no_data = mRootView!!.findViewById(R.id.li_no_data)
        fl_confirm = mRootView!!.findViewById(R.id.fl_confirm)
        btn_confirm = mRootView!!.findViewById(R.id.btn_confirm)

        //联动选择车
        rv_label.apply {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationGrid(8))
            adapter = mAdapterLabel
        }
        // A click on the already checked label does nothing; otherwise the old check is moved, the
        // grid is reloaded and the row scrolls so the chosen label is centred.
        mAdapterLabel.setOnItemClickListener { adapter, view, position ->
            val old = currentLabelIndex
            if (position != old) {
                listLabel[old].isChecked = false
                listLabel[position].isChecked = true
                currentLabelIndex = position
                mAdapterLabel.notifyDataSetChanged()
                updateData()
                centerLayoutManager.smoothScrollToPosition(rv_label, RecyclerView.State(), position)
            }
        }


        //素材列表
        rv_content.layoutManager = GridLayoutManager(activity, 3)
        rv_content.addItemDecoration(ItemDecorationGrid(8))
        rv_content.adapter = mAdapter
        // Runs only when Utils.isFastClick is true, and does nothing if no material is selected or
        // its path is null. SINGLE_TOP with CLEAR_TOP brings an existing MaterialActivityDaniu
        // back to the top instead of stacking a new one.
        btn_confirm.setOnClickListener {
            if (Utils.isFastClick) {
                currentMaterial?.path?.let {
                    val intentJump = Intent(requireActivity(), MaterialActivityDaniu::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.putExtra("path", it)
                    startActivity(intentJump)

                }

            }
        }

        // The position indexes the current label's listMaterial, which after updateData holds the
        // same items in the same order as listAdapter. Only usable materials open the preview;
        // each full-width yen sign in the name is replaced by a hyphen first.
        mAdapter.itemClick = {
            val m = listLabel[currentLabelIndex].listMaterial[it]
            if (m.isUsed) {//使用
                val name = m.name.replace("\uffe5", "-")
                SelectAndPlayActivity.launch(
                    requireActivity(),
                    m.path,
                    name,
                    m.produceTime.toString(),
                    2,
                    isSingle
                )
            } else {//不使用
                ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
            }

        }
        // The select control on a grid item toggles selection rather than opening the preview.
        mAdapter.itemClickSelect = {
            val m = listAdapter[it]
            itemClickSelect(m)
        }

    }


    //多选逻辑
    private fun itemClickSelect(m: Material) {
        if (m.isUsed) {//使用
            // The key is produceTime as a string, so materials with the same produceTime share one
            // selection state.
            if (SelectMaterials.selectedIds.contains(m.produceTime.toString())) {
                SelectMaterials.selectedIds.remove(m.produceTime.toString())
                if (currentMaterial === m) {
                    currentMaterial = null
                }
            } else {
                // The limit is checked before the single-mode clear, so with max 1 and one item
                // selected, picking another shows the tip instead of replacing it.
                if (SelectMaterials.selectedIds.size >= SelectMaterials.max) {
                    ToastUtils.showShort(SelectMaterials.tips)
                    return
                }
                if (isSingle) {
                    SelectMaterials.selectedIds.clear()
                }
                SelectMaterials.selectedIds.add(m.produceTime.toString())
                currentMaterial = m
            }
            updateAdapterUI()

        } else {//不使用
            ToastUtils.showShort("无法选择时长小于被替换视频的片段\n请回到回到轨道直接添加该片段")
        }
    }

    /**
     * 刷新局部
     */
    fun updateAdapterUI() {
        // The "part" payload asks the adapter for a partial bind of every row.
        mAdapter.notifyItemRangeChanged(0, listAdapter.size, "part")
        val activity = getActivity()
        if (activity is MaterialActivityDaniu) {
            activity.updateBottomUI()
        }
    }

    override fun initData() {
        getCarData()
    }

    override fun onEvent() {
    }

    private fun getCarData() {
        // Guards against refetching once data exists; a failed request leaves the list empty, so
        // the next initData call tries again.
        if (listLabel.isNotEmpty()) {//已经获取过数据
            return
        }
        NetworkApi.getRetrofit(TemplateService::class.java)
            .getCars()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CarBean>>>() {
                override fun onSuccess(response: BaseResponse<List<CarBean>>) {
                    //第一个是门店
                    var carDir = PropertiesUtil.getMaterial("100000")
                    if (carDir == null) {
                        carDir = CarMaterial("100000", "门店")
                    }
                    listLabel.add(carDir)
                    //服务端返回的车辆列表
                    response.data?.forEach {
                        // A car without stored materials starts empty; a non-empty server image
                        // overrides the stored one.
                        var carMaterial: CarMaterial? = PropertiesUtil.getMaterial(it.id)
                        if (carMaterial == null) {
                            carMaterial = CarMaterial(it.id, it.name)
                        } else {
                            listDataAll.addAll(carMaterial.listMaterial)
                        }
                        if (!TextUtils.isEmpty(it.image)) {
                            carMaterial.image = it.image
                        }
                        listLabel.add(carMaterial)
                    }
                    if (listLabel.isNotEmpty()) {
                        // Picks the label with the largest modifyTime, and the first one wins a
                        // tie. For example, times 0, 5, 9, 9 give index 2. If no time is above 0,
                        // the index stays at its initial 0.
                        var max = 0L
                        listLabel.forEachIndexed { index, b ->
                            if (b.modifyTime > max) {
                                max = b.modifyTime
                                currentLabelIndex = index
                            }
                        }
                        // With a positive duration, the store label is always the one opened
                        // first.
                        if (duration > 0) {
                            currentLabelIndex = 0
                        }
                        listLabel[currentLabelIndex].isChecked = true
                        mAdapterLabel.notifyDataSetChanged()
                        // The scroll and the grid load are delayed by 200; requireActivity throws
                        // if the fragment has been detached by then.
                        Handler(requireActivity().mainLooper).postDelayed({
                            centerLayoutManager.smoothScrollToPosition(rv_label, RecyclerView.State(), currentLabelIndex)
                            updateData()
                        }, 200)

                    }
                    //初始化所有素材
                    val activity = getActivity()
                    // Each collected material is appended as SelectData(produceTime string, path);
                    // no duplicate check is made here.
                    if (activity is MaterialActivityDaniu) {
                        if (listDataAll.isNotEmpty()) {
                            listDataAll.forEach {
                                val dTemp =
                                    SelectData(it.produceTime.toString(), it.path)
                                SelectMaterials.listAll.add(dTemp)
                            }
                        }
                    }
                }

                // Errors are ignored and the views stay empty.
                override fun onFailure(e: Throwable) {
                }
            })
    }

    private fun updateData() {
        val list = listLabel[currentLabelIndex].listMaterial

        //时长判断
        list.forEach {
            // Usable only when strictly longer than duration + 100: with duration 3000, a material
            // of 3101 is usable and one of 3100 is not.
            it.isUsed = it.duration > duration + 100
        }
        listAdapter.clear()
        // An empty label hides the grid and shows the no-data view.
        if (list.isEmpty()) {
            rv_content.visibility = View.GONE
            li_no_data.visibility = View.VISIBLE
        } else {
            rv_content.visibility = View.VISIBLE
            li_no_data.visibility = View.GONE
            listAdapter.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }


}
