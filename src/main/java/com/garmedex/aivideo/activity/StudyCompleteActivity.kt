/*
 * Shows the screen after a shooting lesson is recorded, saves the recorded video as a material
 * under its car entry, and sends the user back. The companion fields hold the lesson, car and
 * video values that onCreate, initView and saveMaterial read. saveMaterial runs only on a fresh
 * create, and initView sets the button text and posts RxBus events according to formActivity. The
 * continue button, the toolbar back button and system back all go through goBack.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RxExamsNotifyBean
import com.garmedex.aivideo.helper.PlanHelper
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.video_select.MaterialActivity
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material
import com.meicam.sdk.NvsAVFileInfo
import com.meicam.sdk.NvsStreamingContext

class StudyCompleteActivity : BaseActivity() {

    private lateinit var toolbar: LanroRexToolBar

    companion object {

        /**
         * Chooses the initView branch: 12 or 5, then 3, then any other value.
         */
        var formActivity = 0

        var isShootingStore = false

        var teachId = ""
        var teachName = ""
        var cover = ""
        var carName = ""
        var carId = ""

        var path = ""

        var materialCode = ""
        var tagIds = ""

        const val ShootingStoreId = "100000"
        const val ShootingStoreName = "门店"

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersionBar(R.color.color_171722, false)

        setContentView(R.layout.activity_study_complete)

        toolbar = findViewById(R.id.toolbar)

        initView()

        // A recreated activity skips this because the first create already added the clip, so no
        // duplicate entry is added.
        if (savedInstanceState == null) {
            saveMaterial()
        }

        val kvMap = HashMap<String, Any>()

        //事件埋点
        //参数：拍摄课程ID，拍摄课程名称，车款系列
        kvMap["shootingCourseID"] = teachId
        kvMap["shootingCourseName"] = teachName
        kvMap["carSeries"] = carName

        // teachName may already carry the numbered suffix that saveMaterial appended.
        AftTrackUtil.track("ShootingCourse_Save", kvMap)

    }


    private fun initView() {
        val tvGoOn = findViewById<TextView>(R.id.tv_go_on)
        val tvManager = findViewById<View>(R.id.tv_manager)

        tvGoOn.setOnClickListener { goBack() }
        toolbar.setOnBackClick { goBack() }

        tvManager.setOnClickListener {
            val intent = Intent(mCurrentActivity, MaterialActivity::class.java)
            startActivity(intent)
        }

        when (formActivity) {
            12, 5 -> {
                tvGoOn.text = "返回主流程"
                // Posts the saved video path to listeners of the "Notify_ExamsVideoActivity" key.
                RxBus.getIntanceBus().post(
                    RxBean(
                        "Notify_ExamsVideoActivity",
                        RxExamsNotifyBean(1, path)
                    )
                )
            }
            3 -> {
                tvGoOn.text = "返回学习计划"
                PlanHelper.clearLock(this)
                RxBus.getIntanceBus().post(RxBean<Any>("plan_item_open_lock"))
            }
            else -> {
                tvManager.visibility = View.VISIBLE
                tvGoOn.text = "继续学习技巧"
            }
        }
    }

    private fun saveMaterial() {
        val listByTeachId = ArrayList<Material>()
        // Gathers every stored material with this lesson id, across all cars, so that the new take
        // can be numbered.
        PropertiesUtil.getAllCarMaterials()?.forEach {
            val carMaterial = PropertiesUtil.getMaterial(it)
            carMaterial.listMaterial.forEach {
                if (it.id == teachId) {
                    listByTeachId.add(it)
                }
            }
        }
        if (listByTeachId.isNotEmpty()) {
            val format = "￥"
            if (listByTeachId.size > 1) {
                listByTeachId.sortBy {
                    it.produceTime
                }
            }
            // After sorting by produceTime, the last entry is the newest take.
            val endMaterial = listByTeachId.last()
            if (endMaterial.name.contains(format)) {
                // Example: a newest name "X￥07" gives "07", so index is 8 and the new name is
                // teachName + "￥08". From index 10 on, no zero is padded. A non-numeric suffix
                // makes toInt throw.
                val endStr = endMaterial.name.split(format).last()
                val index = endStr.toInt() + 1
                teachName = if (index < 10) {
                    "${teachName}${format}0$index"
                } else {
                    "${teachName}$format${index}"
                }
            } else {
                // The first repeat of a lesson with no suffix yet gets "￥01".
                teachName = "${teachName}${format}01"
            }
        }

        PropertiesUtil.saveValue(teachId, path)

        var carMaterial = PropertiesUtil.getMaterial(carId)
        if (carMaterial == null) {
            carMaterial = CarMaterial(carId, carName)
        }
        // This time is also used as the new material's produceTime.
        carMaterial.modifyTime = System.currentTimeMillis()

        // A blank path or unreadable file stops here with a toast, so nothing is added to the car
        // entry.
        if (path.isBlank()) {
            ToastUtils.showShort("抱歉，发生错误，请重试")
            return
        }

        val sourceVideo: NvsAVFileInfo? = NvsStreamingContext.getInstance().getAVFileInfo(path)

        if (sourceVideo == null) {
            ToastUtils.showShort("抱歉，发生错误，请重试")
            return
        }

        val m = Material(
            teachId,
            path,
            carMaterial.modifyTime,
            sourceVideo.duration / 1000
        )
        m.name = teachName
        m.cover = cover
        m.tags = materialCode
        carMaterial.listMaterial.add(m)

        // Keeps the car's materials ordered from oldest to newest.
        if (carMaterial.listMaterial.size > 1) {
            carMaterial.listMaterial.sortBy {
                it.produceTime
            }
        }

        PropertiesUtil.saveCarMaterial(carMaterial)

    }

    private fun goBack() {
        val intentJump = Intent(this, StudyPreviewSingleActivity::class.java)
        // SINGLE_TOP with CLEAR_TOP reuses an existing StudyPreviewSingleActivity in the task and
        // clears the activities above it, and finish closes this screen.
        intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentJump)
        finish()
    }

    override fun onBackPressed() {
        goBack()
    }
}
