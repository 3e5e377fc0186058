/*
 * Shows one mount rule, passed in the intent extra "data", as read-only text. The delete button
 * asks for confirmation, asks the view model to delete the rule by id, and then finishes with
 * RESULT_OK. The confirm button opens EditorWidgetActivity with the same rule. If the extra is
 * missing, the text views are left unset and delete is sent a null id.
 */
package com.garmedex.marketing.video_widget

import android.os.Bundle
import android.view.View
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.databinding.ActivityRulePreviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RulePreviewActivity : Hilt_RulePreviewActivity<ActivityRulePreviewBinding, EditorWidgetViewModel>(R.layout.activity_rule_preview) {

    /**
     * Read lazily on first access, so it is fetched from the intent only once.
     */
    val mData: RuleBean? by lazy {
        intent.getParcelableExtra("data")
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
    }

    override fun initData() {
        mData?.also {
            val ruleTypeTxt:String
            // Only a videoRange of "1" shows the keyword row and the keyword-title rule text. Any
            // other value, including null, hides the row and uses the any-published-video text.
            if (it.videoRange =="1"){
                mBinding.liKeyWords.visibility = View.VISIBLE
                ruleTypeTxt = "标题包含特定关键词的视频"
            }else{
                mBinding.liKeyWords.visibility = View.GONE
                ruleTypeTxt =  "发布成功的任意视频"
            }
            // A displayPosition of "1" maps to the pinned-comment label. Anything else falls back
            // to the bottom-left-of-video label.
            val location =  if (it.displayPosition=="1") "评论区置顶" else "视频左下角"
            mBinding.tvName.text = it.ruleName
            mBinding.tvType.text = ruleTypeTxt
            mBinding.tvKeyWords.text = it.keyword
            mBinding.tvLoc.text = location
            mBinding.tvWidgetName.text = it.componentName
            mBinding.tvWidgetDesc.text = it.typeDesc
        }

    }

    private fun initLister() {
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        mBinding.tvDelete.setOnClickListener {
            AftTrackUtil.track("zxmk_yx_ckzdgzgzsc_click",hashMapOf())
            val tipDialog = CommonDialog.Builder(this).apply {
                dialogContext = "确定删除此条规则吗？"
                touOutSize = false
                cancelBtnText = "取消"
                sureBtnText = "确定"
                // Runs only when the user confirms. The activity returns RESULT_OK only from the
                // deletion callback, so cancelling the dialog leaves the activity open.
                sureBtnClickListener = {
                    mViewModel.deleteComponentMountRule(mData?.id){
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }.build()
            tipDialog.show()
        }
        val btnConfirm = mBinding.btnConfirm
        btnConfirm.setOnClickListener {
            // Ignore repeated taps until the delay has passed
            btnConfirm.isClickable = false
            AftTrackUtil.track("zxmk_yx_ckzdgzgzbj_click",hashMapOf())
            EditorWidgetActivity.launch(this, mData)
            // Clickability comes back 1000 ms after the tap, whether or not the editor was opened.
            btnConfirm.postDelayed({ btnConfirm.isClickable = true }, 1000L)
        }
    }
}
