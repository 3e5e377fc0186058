/*
 * Lists the user's saved video materials grouped by car label, with one horizontal row of labels
 * and a three-column grid of the selected label's materials. onCreate builds the views, then
 * getCarData loads cars from the server and merges each with its stored CarMaterial from
 * PropertiesUtil. The label with the newest modifyTime is selected first. updateData then fills
 * the grid from listLabel[currentIndex]. The delete and save dialogs act on the grid item at the
 * tapped position; delete also writes the changed label back to storage.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.StudyMyMaterialAdapter
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.video_play.VideoPlayActivity
import com.garmedex.common.bean.CarBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.template.video_select.StudyLableAdapter
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.utils.PathUtils
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList

class MyMaterialVideoActivity : BaseActivity() {

    /**
     * Index into listLabel of the selected label; updateData, the delete dialog and the label
     * click handler all read it, so it must stay within listLabel's bounds.
     */
    private var currentIndex = 0

    /**
     * The first entry is the default label with id "100000", followed by one label per car in
     * server order.
     */
    private val listLabel = ArrayList<CarMaterial>()

    private val mAdapterLabel by lazy { StudyLableAdapter(R.layout.item_study_label, listLabel) }

    private val rvLabel by lazy { findViewById<RecyclerView>(R.id.rv_label) }

    /**
     * The adapter is built on this same list, so updateData clears and refills it in place and
     * then calls notifyDataSetChanged.
     */
    private val listData = mutableListOf<Material?>()
    private val mAdapter by lazy { StudyMyMaterialAdapter(R.layout.item_study_my_material_video, listData) }

    private val rv_content by lazy { findViewById<RecyclerView>(R.id.rv_content) }

    private val li_no_data by lazy { findViewById<NestedScrollView>(R.id.li_no_data) }

    /**
     * Shared by the label click handler and the delayed first scroll, so both can centre a label
     * with smoothScrollToPosition.
     */
    private val centerLayoutManager by lazy { CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersionBar(R.color.color_171722, false)

        setContentView(R.layout.activity_my_marterial_video)
        val afanToolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        afanToolBar.setOnBackClick { onBackPressed() }

        initUI()
        getCarData()

        AftTrackUtil.track("MyMaterial_View", hashMapOf())
    }


    private fun initUI() {
        rvLabel.layoutManager = centerLayoutManager
        rvLabel.addItemDecoration(ItemDecorationGrid(8))
        rvLabel.adapter = mAdapterLabel
        // A click on the already selected label is ignored; otherwise the check flag moves from
        // the old label to the clicked one before the grid reloads.
        mAdapterLabel.setOnItemClickListener { adapter, view, position ->
            if (position != currentIndex) {
                listLabel[currentIndex].isChecked = false
                listLabel[position].isChecked = true
                currentIndex = position
                mAdapterLabel.notifyDataSetChanged()
                updateData()
                centerLayoutManager.smoothScrollToPosition(
                    rvLabel,
                    RecyclerView.State(),
                    position
                )
            }
        }

        rv_content.layoutManager = GridLayoutManager(this, 3)
        rv_content.addItemDecoration(ItemDecorationGrid(6))
        rv_content.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                VideoPlayActivity.launch(this,
                    listData[position]?.path,null,false)

            }

        }
        // The delete icon opens the delete dialog; a click on any other child view opens the save
        // dialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                showDeleteTip(position)
            } else {
                showSaveTip(position)
            }
        }
    }

    private fun getCarData() {
        // The loading view is dismissed in both onSuccess and onFailure.
        loading("")
        NetworkApi.getRetrofit(ApiService::class.java)
            .getCars()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CarBean>>>() {
                override fun onSuccess(t: BaseResponse<List<CarBean>>) {
                    val activity = this@MyMaterialVideoActivity
                    activity.dismiss()
                    // A null or empty car list shows a tip and stops, so listLabel stays empty and
                    // no label is selected.
                    if (t.data.isNullOrEmpty()) {
                        TopTipUtil.showTipPop(activity, "请绑定品牌")
                        return
                    }
                    t.data?.let {
                        // A stored label keeps its saved listMaterial and modifyTime; when none is
                        // stored, a new default label is built.
                        var defaultLabel =
                            PropertiesUtil.getMaterial("100000")
                        if (defaultLabel == null) {
                            defaultLabel = CarMaterial(
                                "100000",
                                "门店"
                            )
                        }
                        listLabel.add(defaultLabel)
                        it.forEach { carBean ->
                            var carLabel =
                                PropertiesUtil.getMaterial(carBean.id)
                            // The stored label for the car is reused when present. A non-empty
                            // server image replaces the stored image, and an empty one leaves it
                            // unchanged.
                            if (carLabel == null) {
                                carLabel = CarMaterial(carBean.id, carBean.name)
                            }
                            if (!TextUtils.isEmpty(carBean.image)) {
                                carLabel.image = carBean.image
                            }
                            listLabel.add(carLabel)

                        }
                        if (listLabel.isEmpty()) {
                            rv_content.visibility = View.GONE
                            li_no_data.visibility = View.VISIBLE
                            return@let
                        }

                        //1、找出活动的筛选项 （按修改的时间判断）
                        var lastModifyTime: Long = 0
                            // Picks the label with the largest modifyTime. Because the test is a
                            // strict greater-than, ties keep the earlier index, and if every time
                            // is 0 then currentIndex stays 0. Example: times [0, 500, 300] select
                            // index 1.
                            listLabel.forEachIndexed { index, carMaterial ->
                                if (carMaterial.modifyTime > lastModifyTime) {
                                    lastModifyTime = carMaterial.modifyTime
                                    currentIndex = index
                                }
                            }
                        listLabel[currentIndex].isChecked = true
                        mAdapterLabel.notifyDataSetChanged()
                        // Scrolling and the first grid load run 200 ms later on the main thread.
                        Handler(mainLooper).postDelayed({
                            centerLayoutManager.smoothScrollToPosition(
                                rvLabel,
                                RecyclerView.State(),
                                currentIndex
                            )
                            updateData()
                        }, 200)

                    }
                }

                // On failure the loader is dismissed and the screen keeps no labels.
                override fun onFailure(e: Throwable) {
                    dismiss()
                }

            })
    }

    private fun updateData() {
        // A null or empty material list for the selected label shows the no-data view instead of
        // the grid.
        val listMaterial = listLabel[currentIndex].listMaterial
        listData.clear()
        if (listMaterial.isNullOrEmpty()) {
            rv_content.visibility = View.GONE
            li_no_data.visibility = View.VISIBLE
        } else {
            rv_content.visibility = View.VISIBLE
            li_no_data.visibility = View.GONE
            listData.addAll(listMaterial)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showDeleteTip(position: Int) {
        val builder: CommonDialog.Builder = CommonDialog.Builder(this)
        builder.dialogContext = ("确定删除成片？")
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("确定")
        builder.cancelBtnClickListener = { }
        // Deletes the video file, then removes the same object from the selected label's list. The
        // label is stored with isChecked set to false and then marked checked again in memory, so
        // the saved copy is never stored as selected.
        builder.sureBtnClickListener = {
            val material = mAdapter.data[position]
            val saveFile = File(material.path)
            saveFile.delete()

            val listMaterial = listLabel[currentIndex].listMaterial
            listMaterial.remove(material)

            listLabel[currentIndex].isChecked = false
            PropertiesUtil.saveCarMaterial(listLabel[currentIndex])
            listLabel[currentIndex].isChecked = true

            updateData()
        }
        builder.build().show()
    }

    private fun showSaveTip(position: Int) {
        val builder: CommonDialog.Builder = CommonDialog.Builder(this)
        builder.dialogContext = ("确定保存到相册？")
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("确定")
        builder.cancelBtnClickListener = { }
        // Copies the video to a new file in PathUtils' video save folder, named by the current
        // time in milliseconds with an .mp4 extension.
        builder.sureBtnClickListener = {
            val material = mAdapter.data[position]
            val saveFilePath = PathUtils.getVideoSavePath("${System.currentTimeMillis()}.mp4")
            copySdcardFile(material.path, saveFilePath)

            if (File(saveFilePath).exists() && File(saveFilePath).length() == File(material.path).length()) {
                FileUtils.notifySystemToScan(saveFilePath)
                TopTipUtil.showTipPop(this, "保存相册成功")
            } else {
                TopTipUtil.showTipPop(this, "保存失败")
            }
        }
        builder.build().show()
    }

    /**
     * 复制文件
     */
    private fun copySdcardFile(fromFile: String?, toFileName: String?) {
        try {
            FileInputStream(fromFile).use { fosfrom ->
                FileOutputStream(toFileName).use { fosto ->
                    val bt = ByteArray(1024)
                    var c: Int
                    // read returns -1 at end of stream, so the loop stops once no bytes are left.
                    while (fosfrom.read(bt).also { c = it } > 0) {
                        fosto.write(bt, 0, c)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
