/*
 * Shows a bottom sheet with two single-choice chip groups, one built from listCondition and one
 * from listCar. Each chip is a TextView that carries its TitleTagBean in its tag. Tapping a chip
 * stores its bean as that group's selection and restyles the group so only that chip is
 * highlighted; condition taps also send a tracking event. The confirm button dismisses the sheet
 * and passes both selections on, but only once a chip in each group has been chosen.
 */
package com.garmedex.aivideo.create.title

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.TitleTagBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.AutoNextLineLinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sdk.common.utils.ex.getChildList

/**
 * 创作 - 生成标题页 - 筛选条件弹窗
 */
class FilterTypeDialog(
    val activity: Activity,
    val listCondition: List<TitleTagBean>,
    val listCar: List<TitleTagBean>
) {

    /**
     * Both stay null until the user taps a chip, because no chip is preselected.
     */
    private var conditionBean: TitleTagBean? = null
    private var carBean: TitleTagBean? = null

    /**
     * Confirm checks isInitialized first, so if this is never assigned, confirming just closes the
     * dialog with no callback.
     */
    lateinit var sureCallBack: (conditionBean: TitleTagBean, carBean: TitleTagBean) -> Unit

    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    private val tvCancel by lazy { dialog.findViewById<View>(R.id.tv_cancel) }
    private val tvSure by lazy { dialog.findViewById<View>(R.id.tv_sure) }
    private val ivClose by lazy { dialog.findViewById<View>(R.id.iv_close) }

    init {
        // Dragging is turned off, so the sheet cannot be swiped away.
        dialog.behavior.isDraggable = false
        // The layout must be set before the lookups that follow; the lazy button views are first
        // read after this point, in the click-listener setup below.
        dialog.setContentView(R.layout.dialog_make_title)
        val liTop = dialog.findViewById<AutoNextLineLinearLayout>(R.id.li_top)
        val liCar = dialog.findViewById<AutoNextLineLinearLayout>(R.id.li_car)
        listCondition.forEach {
            val view = activity.layoutInflater.inflate(R.layout.item_dialog_type, liTop, false)
            val tv = view.findViewById<TextView>(R.id.tv_title)
            tv.text = it.name
            tv.tag = it
            tv.setOnClickListener { v ->
                val data = v.tag as TitleTagBean
                // Selection is compared by key, so tapping the chip that is already selected
                // causes no restyle and no duplicate tracking event.
                if (data.key != conditionBean?.key) {
                    conditionBean = v.tag as TitleTagBean

                    //重置
                    liTop?.getChildList()?.forEach { view ->
                        view.findViewById<TextView>(R.id.tv_title).apply {
                            setBackgroundResource(R.drawable.shape_eaeaea_30)
                            setTextColor(Color.parseColor("#8C000000"))
                        }
                    }
                    tv.setBackgroundResource(R.drawable.shape_e73255_16dp)
                    tv.setTextColor(Color.parseColor("#FFFFFF"))

                    //埋点
                    val hashMap = HashMap<String, Any>()
                    hashMap["purposeType"] = data.name
                    AftTrackUtil.track("czmk_btjl_btsq_click", hashMap)
                }
            }
            liTop?.addView(view)
        }

        listCar.forEach {
            val view = activity.layoutInflater.inflate(R.layout.item_dialog_type, liCar, false)
            val tv = view.findViewById<TextView>(R.id.tv_title)
            tv.text = it.name
            tv.tag = it
            tv.setOnClickListener { v ->
                if ((v.tag as TitleTagBean).key != carBean?.key) {
                    carBean = v.tag as TitleTagBean

                    //重置
                    liCar?.getChildList()?.forEach { view ->
                        view.findViewById<TextView>(R.id.tv_title).apply {
                            setBackgroundResource(R.drawable.shape_eaeaea_30)
                            setTextColor(Color.parseColor("#8C000000"))
                        }
                    }
                    tv.setBackgroundResource(R.drawable.shape_e73255_16dp)
                    tv.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
            liCar?.addView(view)
        }

        ivClose?.setOnClickListener {
            dialog.dismiss()
        }
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        tvSure?.setOnClickListener {
            val conditionCheckBean = conditionBean
            val carCheckBean = carBean
            // If either group has no selection, the tap does nothing and the dialog stays open.
            if (conditionCheckBean != null && carCheckBean != null) {
                dialog.dismiss()
                if (::sureCallBack.isInitialized) {
                    sureCallBack.invoke(conditionCheckBean, carCheckBean)
                }
            }
        }
    }

    fun show() {
        dialog.show()
    }
}
