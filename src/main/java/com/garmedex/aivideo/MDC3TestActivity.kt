/*
 * Demo screen whose buttons each build one of the shared dialogs through its chained builder calls
 * and show it on the support fragment manager, logging any picked value through LogUtil. Each
 * click makes a fresh dialog instance, so nothing carries over between opens. Only the toolbar
 * back action and the button listeners hold behaviour; onEvent is empty.
 */
package com.garmedex.aivideo

import android.os.Bundle
import android.widget.Button
import com.garmedex.common.dialog.AFTActionPanelDialog
import com.garmedex.common.dialog.AFTCommonDialog
import com.garmedex.common.dialog.AFTSelectDialog
import com.garmedex.common.dialog.AFTSelectorDateBottomSheetDialog
import com.garmedex.common.dialog.AFTSelectorRadioBottomSheetDialog
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.widget.LanroRexToolBar
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class MDC3TestActivity : Hilt_MDC3TestActivity(R.layout.activity_mdc3) {
    override fun onEvent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.filled_background, false)
        // Back in the toolbar just finishes this activity.
        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick {
            finish()
        }
        findViewById<Button>(R.id.btn_single).setOnClickListener {
            val list = listOf("北京市", "天津市", "上海市", "河北省", "广东省", "河南省", "辽宁省", "江苏省", "安徽省")
            AFTSelectorRadioBottomSheetDialog.newInstance().initData(list,2)
                .setOkListener { selectedItem->
                    val position = list.indexOf(selectedItem)
                    LogUtil.debug("MDC3Test","position:$position,selectedItem:${selectedItem}")
                }.show(supportFragmentManager,"")
        }
        findViewById<Button>(R.id.btn_date).setOnClickListener {
            var initData = AFTSelectorDateBottomSheetDialog.newInstance()
            // Today's date, as a dash-separated year-month-day string, is what the date dialog
            // receives through initData.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = simpleDateFormat.format(Date())
            // The picked date arrives as the lambda argument and is only logged.
            initData.initData(format).setOkListener {
                LogUtil.debug("MDC3Test","date:$it")
            }.show(supportFragmentManager,"")
        }
        findViewById<Button>(R.id.btn_action_panel).setOnClickListener {
            AFTActionPanelDialog.newInstance().initData(AFTActionPanelDialog.InitParams(title = "标题", desc = "描述信息", option1 = "选项1", option2 = "选项2",option3 = "", okText = "确定", warmingText = "删除"))
                .setListener({ dialog->
                    dialog.dismiss()
                }).disableOption2().show(supportFragmentManager,"")
        }
        findViewById<Button>(R.id.btn_dialog).setOnClickListener {
            val dialog = AFTCommonDialog.newInstance().initData("内容信息内容信息内容信息\n\n内容信息内容信息内容信息内容")
                .showEditText {
                    // Typed text from the edit field is logged; this call passes no tag, unlike
                    // the other log calls here.
                    LogUtil.debug("input:$it")
                }.setButtonText("确定","取消")
                .setSureBtnClickListener {
                    // Both buttons just dismiss the dialog passed into their listener.
                    it.dismiss()
                }
                .setCancelBtnClickListener {
                    it.dismiss()
                }
            dialog.show(supportFragmentManager,"")
        }
        findViewById<Button>(R.id.btn_select_dialog).setOnClickListener {
            val dialog = AFTSelectDialog.newInstance()
                .initData("内容信息内容信息内容信息内容信息内容信息内容信息内容")
                .setButtonText("主操作","次要操作","辅助操作")
                .setBtnPrimaryListener {
                    it.dismiss()
                }
                .setBtnSecondaryListener {
                    it.dismiss()
                }
            dialog.show(supportFragmentManager,"")
        }
    }
}
