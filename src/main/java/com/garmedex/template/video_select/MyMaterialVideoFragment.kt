/*
 * Shows a user's saved videos grouped under car labels, with a horizontal label strip above a
 * three-column grid of the chosen label's videos. initData fetches the car list from the network
 * and merges each car with material stored through PropertiesUtil. It then picks the label with
 * the newest modifyTime, and updateData copies that label's videos into listAdapter, the list the
 * grid displays. Label, item and child-view clicks all index into
 * listLabel[currentLabelIndex].listMaterial, so the grid must stay in the same order as that list.
 * A positive duration argument turns on picker mode, where one material can be selected and
 * confirmed into MaterialActivity.
 */
package com.garmedex.template.video_select

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.ui.BaseFragment
import com.garmedex.common.bean.CarBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.template.R
import com.garmedex.template.net.TemplateService
import com.garmedex.template.widget.MyRecyclerView2
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.utils.PathUtils
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material
import com.garmedex.aivideo.util.PropertiesUtil
import com.sdk.common.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MyMaterialVideoFragment : BaseFragment(R.layout.fragment_select_material) {

    companion object {

        /**
         * Bundle key for the value that the lazy duration property reads back.
         */
        val DURATION = "duration"

        /**
         * The default of 0 leaves picker mode off, because every duration > 0 check then fails and
         * clickView taps do nothing.
         */
        fun newInstance(duration: Long = 0) = MyMaterialVideoFragment().apply {
            arguments = Bundle().apply {
                putLong(DURATION, duration)
            }
        }
    }

    /**
     * Index into listLabel of the label on screen; every grid listener resolves positions through
     * it, so it must be valid before updateData runs.
     */
    private var currentLabelIndex = 0

    /**
     * Material chosen in picker mode; it is matched against other items by produceTime, not by
     * identity.
     */
    private var currentMaterial: Material? = null
    lateinit var rv_content: RecyclerView
    lateinit var li_no_data: View

    lateinit var rv_label: MyRecyclerView2

    lateinit var btn_confirm: View

    lateinit var fl_confirm: View

    /**
     * caseID and caseName are overwritten from the last material passed to clickDo.
     */
    var caseID: String = ""

   var caseName: String = ""

    /**
     * listLabel holds the fixed store entry first, then one CarMaterial per car from the server;
     * listAdapter is the grid's backing list and is rebuilt by updateData.
     */
    private val listLabel: MutableList<CarMaterial> = ArrayList()
    private val listAdapter: MutableList<Material> = ArrayList()
    private val listDataAll: MutableList<Material> = ArrayList()
    private val mAdapterLabel: StudyLableAdapter by lazy {
        StudyLableAdapter(R.layout.item_study_label, listLabel)
    }
    private val centerLayoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
    }
    private val mAdapter: StudyMediaSelectAdapter by lazy {
        StudyMediaSelectAdapter(R.layout.item_material_choose, listAdapter)
    }
    /**
     * Stays -1 until an item is clicked.
     */
    private var jumpPosition: Int = -1

    /**
     * Falls back to 0 when there are no arguments; getLong also returns 0 for a missing key.
     */
    private val duration: Long by lazy {
        arguments?.getLong(DURATION) ?: 0
    }


    override fun initView() {
        AftTrackUtil.track("MyMaterial_View", hashMapOf())

        // mRootView must already be inflated here, or the !! throws.
        rv_label = mRootView!!.findViewById(R.id.rv_label)
        rv_content = mRootView!!.findViewById(R.id.rv_content)
        li_no_data = mRootView!!.findViewById(R.id.li_no_data)
        fl_confirm = mRootView!!.findViewById(R.id.fl_confirm)
        btn_confirm = mRootView!!.findViewById(R.id.btn_confirm)
        rv_label.layoutManager = centerLayoutManager

        rv_label.addItemDecoration(ItemDecorationGrid(8))

        rv_label.adapter = mAdapterLabel

        // Moves the checked flag from the old label to the tapped one, reloads the grid and
        // centres the label; tapping the current label does nothing.
        mAdapterLabel.setOnItemClickListener { adapter, view, position ->
            if (position != currentLabelIndex) {
                val lastLabel = listLabel[currentLabelIndex]
                lastLabel.isChecked = false
                listLabel[position].isChecked = true
                currentLabelIndex = position
                mAdapterLabel.notifyDataSetChanged()
                updateData()
                centerLayoutManager.smoothScrollToPosition(rv_label, RecyclerView.State(), position)
            }
        }

        rv_content.layoutManager = GridLayoutManager(activity, 3)

        rv_content.addItemDecoration(ItemDecorationGrid(8))

        // Only a positive duration overrides the adapter's own targetDuration.
        if (duration > 0) {
            mAdapter.targetDuration = duration
        }

        rv_content.adapter = mAdapter


        // With SINGLE_TOP plus CLEAR_TOP, an existing MaterialActivity in the back stack is
        // brought forward with the activities above it cleared, instead of a new copy being
        // stacked; nothing happens without a selected path.
        btn_confirm.setOnClickListener {
            if (Utils.isFastClick) {
                currentMaterial?.path?.let { materialPath ->
                    val intentJump = Intent(requireActivity(), MaterialActivity::class.java)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentJump.putExtra("path", materialPath)
                    startActivity(intentJump)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            jumpPosition = position
            // The position is read from the label's list rather than listAdapter; after updateData
            // both hold the same items in the same order. The last argument tells the player
            // whether picker mode is on.
            val material: Material = listLabel[currentLabelIndex].listMaterial[position]
            MaterialPlayActivity.launch(requireActivity(),material.path, material.name,material.id,duration>0)

        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                showDeleteTip(position)
            } else if (view.id == R.id.iv_save) {
                showSaveTip(position)
            } else if (view.id == R.id.clickView) {
                // Selection happens only in picker mode and only when the material's duration is
                // larger than targetDuration.
                if (duration > 0) {
                    val material: Material = listLabel[currentLabelIndex].listMaterial[position]
                    if (material.duration > mAdapter.targetDuration) {
                        clickDo(position)
                    }
                }
            }
        }
    }

    override fun initData() {
        getCarData()
    }

    override fun onEvent() {

    }


    /**
     * Toggles the selection. Tapping the selected item (same produceTime) clears it. Otherwise the
     * previous item is unflagged and redrawn and the tapped one becomes current: with A selected,
     * tapping B clears A, refreshes A's row and selects B. A StudyChooseVideoActivity host
     * receives the new path, which is null after a deselect.
     */
    private fun clickDo(position: Int) {
        val material: Material = listLabel[currentLabelIndex].listMaterial[position]
        if (material.produceTime == currentMaterial?.produceTime) {
            currentMaterial = null
            material.isSelected = false
        } else {
            if (currentMaterial != null) {
                val last = currentMaterial
                last?.isSelected = false
                // indexOf gives -1 when the previous pick belongs to another label, so only a row
                // in the current list is refreshed.
                val index = listLabel[currentLabelIndex].listMaterial.indexOf(last)
                if (index > -1 && index < mAdapter.itemCount) {
                    mAdapter.notifyItemChanged(index)
                }
            }
            material.isSelected = true
            currentMaterial = material
        }
        mAdapter.notifyItemChanged(position)
        val activity = activity
        if (activity is StudyChooseVideoActivity) {
            activity.updateData(currentMaterial?.path)
        }

        // These follow the tapped material even when the tap just deselected it.
        this.caseID = material.id;
        this.caseName = material.name;
        // The confirm area stays visible only while a selection with a non-empty path exists.
        fl_confirm.visibility = if ((currentMaterial?.path
                ?: "").isEmpty()
        ) View.INVISIBLE else View.VISIBLE
    }


    private fun getCarData() {
        // Labels load once; a non-empty listLabel skips the request, so recreating the view does
        // not duplicate labels.
        if (listLabel.isNotEmpty()) return
        NetworkApi.getRetrofit(TemplateService::class.java).getCars()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CarBean>>>() {
                override fun onSuccess(response: BaseResponse<List<CarBean>>) {
                    // The store label always comes first, either read from storage or created with
                    // no materials.
                    var carMaterialHome = PropertiesUtil.getMaterial("100000")
                    if (carMaterialHome == null) {
                        carMaterialHome = CarMaterial("100000", "门店")
                    }
                    listLabel.add(carMaterialHome)
                    response.data?.let { carBeans ->
                        carBeans.forEach {
                            // Stored data for a car is reused so its saved videos survive. The
                            // server image replaces the stored image only when it is non-empty.
                            var carMaterial = PropertiesUtil.getMaterial(it.id)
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
                    }

                    // Keeps the index of the largest modifyTime, and ties keep the earlier label.
                    // For example, times [0, 50, 30] give index 1, and all zeros leave index 0.
                    if (listLabel.isNotEmpty()) {
                        listLabel.apply {
                            var lastModifyTime = 0L
                            this.forEachIndexed { index, carMaterial ->
                                if (carMaterial.modifyTime > lastModifyTime) {
                                    lastModifyTime = carMaterial.modifyTime
                                    currentLabelIndex = index
                                }
                            }
                        }
                        // Picker mode always opens on the store label.
                        if (duration > 0) {
                            currentLabelIndex = 0
                        }
                        listLabel[currentLabelIndex].isChecked = true

                        mAdapterLabel.notifyDataSetChanged()
                        // The scroll and grid fill are posted 200 ms later on the main looper,
                        // after the label adapter has been notified.
                        val handler = Handler(requireActivity().mainLooper)
                        handler.postDelayed(
                            {
                                centerLayoutManager.smoothScrollToPosition(
                                    rv_label, RecyclerView.State(), currentLabelIndex
                                )
                                updateData()
                            }, 200
                        )
                    }
                }

                // On failure listLabel stays empty, so a later getCarData call requests again.
                override fun onFailure(e: Throwable) {

                }
            })
    }

    /**
     * Rebuilds the grid from the current label, or shows the empty view when the label has no
     * materials. isUsed is set when duration reaches targetDuration * 1000; with targetDuration 5,
     * an item of 5000 or more is marked.
     */
    private fun updateData() {
        val list = listLabel[currentLabelIndex].listMaterial
        listAdapter.clear()
        if (list == null || list.isEmpty()) {
            rv_content.visibility = View.GONE
            li_no_data.visibility = View.VISIBLE
        } else {
            rv_content.visibility = View.VISIBLE
            li_no_data.visibility = View.GONE
            listAdapter.addAll(list)
            listAdapter.forEach {
                it.isUsed = it.duration >= mAdapter.targetDuration * 1000
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * On confirm, deletes the file and clears the selection if it was this item. It then removes
     * the entry from the label's list, saves the label through PropertiesUtil and refreshes the
     * grid.
     */
    private fun showDeleteTip(position: Int) {
        val builder: CommonDialog.Builder = CommonDialog.Builder(requireActivity())
        builder.dialogContext = "确定删除成片？"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {
                val data = mAdapter.data.get(position)
                val file = File(data.path)
                file.delete()
                if (data.produceTime == currentMaterial?.produceTime) {
                    currentMaterial = null
                    fl_confirm.visibility = View.INVISIBLE
                }
                val list: MutableList<Material> = listLabel[currentLabelIndex].listMaterial
                list.remove(data)
                // The label's checked flag is cleared before the label is saved and set again after.
                listLabel[currentLabelIndex].isChecked = false
                PropertiesUtil.saveCarMaterial(listLabel[currentLabelIndex])
                listLabel[currentLabelIndex].isChecked = true
                updateData()
            }
        builder.build().show()
    }

    /**
     * On confirm, copies the video to a file named after the current millisecond time. The save
     * counts as successful only when both files exist and have the same length, and only then is
     * the media scanner told about the new file.
     */
    private fun showSaveTip(position: Int) {
        val builder: CommonDialog.Builder = CommonDialog.Builder(requireActivity())
        builder.dialogContext = "确定保存到相册？"
        builder.cancelBtnText = "取消"
        builder.sureBtnText = "确定"
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {
                val data = mAdapter.data.get(position)
                val newPath: String = PathUtils.getVideoSavePath(System.currentTimeMillis().toString() + ".mp4")

                copySdcardFile(data.path, newPath)
                val source = File(data.path)
                val target = File(newPath)
                if (source.isFile && target.isFile && target.length() == source.length()) {
                    FileUtils.notifySystemToScan(newPath)
                    ToastUtils.showShort("保存相册成功")
                } else {
                    ToastUtils.showShort("保存相册失败")
                }

            }
        builder.build().show()
    }


    /**
     * Copies in 1024-byte chunks. Errors are printed, not thrown, so callers must check the result
     * themselves, as showSaveTip does with file lengths. Each stream is closed in its own try, so
     * a failed close of one still lets the other close.
     */
    private fun copySdcardFile(fromFile: String, toFile: String) {
        var fosfrom: InputStream? = null
        var fosto: OutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int = 0
            // read returns -1 at the end of the stream, which ends the loop.
            while ((fosfrom.read(bt).also { c = it }) > 0) {
                fosto.write(bt, 0, c)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                fosfrom?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fosto?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
