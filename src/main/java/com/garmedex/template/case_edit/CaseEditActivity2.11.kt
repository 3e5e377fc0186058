package com.garmedex.template.case_edit

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.common.auto_service.ISmootCore
import com.garmedex.common.base.CustomizeGuideShape
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.garmedex.network.MMKVUtils
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.garmedex.template.utils.SimpleEditObservable
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class CaseEditActivity2 : BaseMvvmAc<NewActivityCaseEditBinding, NewCaseEditViewModel>() {


    //是否开启一键成片参数
    var publishData: MyVideo.PublishData? = null
    var tailPath: String? = null //当前片尾保存地址
    private var lastUsedTailPath: String? = null
    val listener: ISmootCore? by lazy {
        null
    }
    var mCaseDetailsBean: CaseDetailBean? = null

    private var mIsFinished = false

    private var newerGuide2Ishowing = false

    private var isResume = false

    /**
     * 二段式小白引导
     */
    private fun isNewGuy2() {
        newerGuide2Ishowing = true
        val key = "caseEditGuide2"
        // A missing key decodes as false and a null MMKV instance gives null, so in both cases the
        // guide is shown.
        val b = MMKV.defaultMMKV()?.decodeBool(key)
        if (b == true) {
            return
        }

        val con_to_play = mBinding.conToPlay
        val con_add_pic = mBinding.conAddPic
        val con_add_music = mBinding.conAddMusic
        val con_add_txt = mBinding.conAddTxt
        val con_video_cover = mBinding.conVideoCover
        // views and datas are indexed by the same step, so both arrays must keep the same length
        // and order.
        val views = arrayOf(con_to_play, con_add_pic, con_add_music, con_add_txt, con_video_cover)

        val datas = arrayOf(
            R.string.str_new_g_1,
            R.string.str_new_g_2,
            R.string.str_new_g_3,
            R.string.str_new_g_4,
            R.string.str_new_g_5
        )
        // Step index shared by the click listener and onShow; it starts at 0, the first view.
        val step = Ref.IntRef()
        val firstView = views[step.element]
        val hollowInfo = HollowInfo(firstView)
        hollowInfo.shape = RoundShape(16.getFdp())
        hollowInfo.padding = Padding.only(10.getDp(), 8.getDp(), 10.getDp(), 6.getDp())
        val topMargin = Ref.IntRef()

        // Places the tip card 96dp below the highlighted view's bottom edge in its parent's
        // coordinates; before layout getBottom is 0.
        topMargin.element = firstView.getBottom() + 96.getDp()


        Curtain(this)
            .withHollow(hollowInfo)
            .setTopView(R.layout.newer_guide_common)
            .addOnTopViewClickListener(R.id.ok) { _, host ->
                if (step.element > datas.size - 2) {
                    // Reached only on the last page: with five entries the check step > 3 holds at
                    // step 4, so the seen flag is stored only after all five pages.
                    MMKV.defaultMMKV()?.encode(key, true)
                    host.dismissGuide()
                    newerGuide2Ishowing = false
                    // Guide 3 starts from here only when mIsFinished is already true when guide 2
                    // closes.
                    if (mIsFinished) {
                        isNewGuy3()
                    }
                } else {
                    step.element++
                    val curView = views[step.element]
                    topMargin.element = curView.getBottom() + 96.getDp()

                    val hollowInfo1 = HollowInfo(curView)
                    hollowInfo1.shape = RoundShape(16.getFdp())
                    hollowInfo1.padding = Padding.only(12.getDp(), 8.getDp(), 12.getDp(), 6.getDp())
                    host.updateHollows(hollowInfo1)


                    val viewInTopView = host.findViewByIdInTopView(R.id.cl)
                    val lp = viewInTopView.layoutParams

                    if (lp is FrameLayout.LayoutParams) {
                        lp.topMargin = topMargin.element
                    }


                    val tvContent = host.findViewByIdInTopView(R.id.content) as TextView
                    val pageIndex = host.findViewByIdInTopView(R.id.page_index) as TextView
                    tvContent.setText(datas[step.element])
                    // With step 1 and five entries this reads "2/5".
                    pageIndex.text = "${step.element + 1}/${datas.size}"
                }
            }
            .setCallBack(object : Curtain.CallBack {
                override fun onShow(curtain: IGuide) {
                    val tvContent = curtain.findViewByIdInTopView(R.id.content) as TextView
                    val pageIndex = curtain.findViewByIdInTopView(R.id.page_index) as TextView
                    val cl = curtain.findViewByIdInTopView(R.id.cl)
                    if (cl != null) {
                        (cl.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin.element
                    }
                    tvContent.setText(datas[step.element])
                    pageIndex.text = "${step.element + 1}/${datas.size}"
                }

                override fun onDismiss(curtain: IGuide) {
                }
            }).show()
    }

    private fun isNewGuy3() {
        val key = "caseEditGuide3"
        val b = MMKV.defaultMMKV()?.decodeBool(key)
        if (b == true) {
            return
        }

        val step = Ref.IntRef()

        val con_add_tail = mBinding.conAddTail
        val ll_next = mBinding.llNext

        val views = arrayOf(con_add_tail, ll_next)
        val firstView = views[step.element]
        val topMargin = Ref.IntRef()

        // The first tip card sits 30dp above the tail view's top edge.
        topMargin.element = firstView.top - 30.getDp()


        Curtain(this)
            .withShape(firstView, CustomizeGuideShape(16))
            .withPadding(firstView, Padding.only(10.getDp(), 8.getDp(), 0, 6.getDp()))
            .setTopView(R.layout.newer_guide_common)
            .addOnTopViewClickListener(R.id.ok) { _, host ->
                if (step.element > 0) {
                    // step > 0 means the second and last view was reached, so the flag is stored
                    // here.
                    host.dismissGuide()
                    MMKV.defaultMMKV()?.encode(key, true)
                } else {
                    step.element++
                    val curView = views[step.element]


                    val hollowInfo1 = HollowInfo(curView)
                    hollowInfo1.shape = RoundShape(30.getFdp())
                    hollowInfo1.padding = Padding.only(8.getDp(), 8.getDp(), 8.getDp(), 6.getDp())

                    // Measured up from the screen bottom: a 2400px screen, a 400px bottom layout
                    // and 180dp at density 3 (540px) give 1460.
                    topMargin.element =
                        ScreenUtils.getScreenSize(this)[1] - mBinding.conBottomLayout.height - 180.getDp()

                    host.updateHollows(hollowInfo1)
                    host.updateTopView(R.layout.guide_case_edit_preview)

                    val viewInTopView = host.findViewByIdInTopView(R.id.cl)
                    val lp = viewInTopView.layoutParams
                    if (lp is FrameLayout.LayoutParams) {
                        lp.topMargin = topMargin.element
                    }
                }

            }
            .setCallBack(object : Curtain.CallBack {
                override fun onShow(curtain: IGuide) {
                    // Nullable cast, so a top view without R.id.content skips the margin update.
                    val tvContent = curtain.findViewByIdInTopView(R.id.content) as TextView?

                    if (tvContent != null) {
                        val cl = curtain.findViewByIdInTopView(R.id.cl)
                        if (cl != null) {
                            (cl.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin.element
                        }
                    }

                }

                override fun onDismiss(curtain: IGuide) {
                }
            }).show()
    }


    override fun onResume() {
        super.onResume()
        isResume = true
        //检查片尾文件是否还存在
        tailPath.let { tp ->
            if (!tp.isNullOrEmpty()) {
                val file = File(tp)
                if (!file.exists()) {
                    // The user-level selected tail is cleared only when the missing file was the
                    // last used one; the module default tail is always cleared.
                    if (tailPath == lastUsedTailPath) {
                        MMKVUtils.getMultiProcessInstance()
                            ?.remove("SELECTED_TEMPLATE_TAIL_" + Global.user_id)
                    }
                    tailPath = null
                    lastUsedTailPath = null
                    MMKVUtils.getMultiProcessInstance()
                        ?.remove("DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId)
                    setTailUI()
                }
            }
        }

        // Registered on every resume and removed in onStop, so at most one registration is live
        // while visible.
        listener?.registerSmootCore({
            this@CaseEditActivity2.toNextOrRecord()
            AftTrackUtil.track("czmk_dpmb_zy_click", HashMap<String, Any>().apply {
                this["caseID"] = mViewModel.moduleId
                this["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
            })
        }, null)
    }


    override fun onStop() {
        super.onStop()
        listener?.unRegisterSmootCore()
    }

    /**
     * callBack runs only while isResume is false, which onResume sets to true.
     */
    private fun isResume(callBack: () -> Unit) {
        if (!isResume) {
            callBack()
        }
    }

    /**
     * 展示合拍后是否覆盖的弹窗
     */
    private fun showCompileDialog(callBack: (Int) -> Unit) {
        //1 覆盖 2.保留
        val dialog = AlertDialog
            .Builder(this, R.style.dialogStyle)
            .setView(R.layout.dialog_compile_tips).create().apply {
                this.setCanceledOnTouchOutside(false)
                // Forces the dialog to install its content view so the findViewById lookups below
                // find the buttons before show.
                this.create()
                this.window?.run {
                    setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
                }
            }
        dialog.findViewById<View>(R.id.tv_over_write)?.apply {
            setOnClickListener {
                // The dialog closes before the choice is passed on: 1 overwrites, 2 keeps both.
                dialog.cancel()
                callBack.invoke(1)
            }
        }
        dialog.findViewById<View>(R.id.tv_save_both)?.apply {
            setOnClickListener {
                dialog.cancel()
                callBack.invoke(2)
            }
        }
        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            // Cancelling closes the dialog without invoking callBack.
            dialog.cancel()
        }
        dialog.show()
    }

    companion object {
        /**
         * 跳转指定创编模板
         * @param context
         * @param caseDetailsBean  模板对象
         * @param activityId       来源的活动id
         * @param isTemplate       模板是否清除草稿
         * @param from             来源 -10系统模板 -20我的模版
         * @param templatePath     应用模板时的本地文件地址
         * @param templateLicPath  应用模板时lic文件地址
         */
        fun launch(
            context: Context,
            caseDetailsBean: CaseDetailBean?,
            activityId: String?,
            isTemplate: Boolean,
            from: Int,
            publishData: MyVideo.PublishData,
            templatePath: String?,
            templateLicPath: String?,
            from_exams: Int,
            isOpenSimpleEditor: Boolean
        ) {
            // Extras are read back by these key names, so renaming one must be matched wherever it
            // is read.
            val intent = Intent(context, CaseEditActivity2::class.java)
            intent.putExtra("caseDetailsBean", caseDetailsBean)
            intent.putExtra("IS_TEMPLATE", isTemplate)
            intent.putExtra("ACTIVITY_ID", activityId)
            intent.putExtra("FROM", from)
            intent.putExtra("FROM_EXAMS", from_exams)
            intent.putExtra("PUBLISH_DATA", publishData)
            intent.putExtra("TEMPLATE_PATH", templatePath)
            intent.putExtra("TEMPLATE_LIC_PATH", templateLicPath)
            intent.putExtra("IS_OPEN_SimpleEditor", isOpenSimpleEditor)
            context.startActivity(intent)
        }

        /**
         * Held in the companion, so one value is shared by every instance for the life of the
         * process.
         */
        var downloadFailMsg = ""

        val simpleEditObservable = SimpleEditObservable()
    }
}
