/*
 * Handles an action code for one template row: 2 uploads, 3 renames, 4 deletes, and any other code
 * does nothing. Each branch opens a dialog whose buttons call back into MakeTemplateFragment, so
 * the fragment's adapter, lists and upload methods must be ready before invoke runs. The bean and
 * position are fixed when the callback is built. The rename and delete paths both use them to
 * update the same adapter row.
 */
package com.garmedex.aivideo.make_template

import android.app.AlertDialog
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.create.title.UploadMaterialDialog
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.pelnedex.business.utils.AftDraftOperator

/**
 * position is the adapter index of bean when the callback is built; both notifyItemChanged and
 * deleteOne receive it unchanged.
 */
class DeleteDialogCallback(
    private val fragment: MakeTemplateFragment,
    private val bean: TemplateBean,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            //上传
            2 -> {
                // startUpload is reached only through the lambda passed to UploadMaterialDialog,
                // not when that dialog opens.
                UploadMaterialDialog(fragment.requireActivity(), bean.cover) {
                    // A bean already marked hasUpload first gets showUploadTipsDialog: choice 1
                    // calls startUpload with true, choice 2 with false, and any other choice
                    // starts nothing. A bean not yet uploaded goes straight to startUpload with
                    // false.
                    if (bean.uploadState == TemplateBean.hasUpload) {
                        //如果已经上传过了
                        fragment.showUploadTipsDialog {
                            when (it) {
                                1 -> {
                                    fragment.startUpload(bean.id, true)
                                }
                                2 -> {
                                    fragment.startUpload(bean.id, false)
                                }
                            }
                        }
                    } else {
                        fragment.startUpload(bean.id, false)
                    }
                }.show()
            }
            //重命名
            3 -> {
                val dialog = AlertDialog.Builder(fragment.requireActivity(), R.style.dialogStyle).setView(R.layout.dialog_make_rename).create()
                dialog?.run {
                    setCanceledOnTouchOutside(false)
                }
                // Dialog.create() builds the content view without showing it. Without this call,
                // the findViewById lookups below would find nothing, and the field, counter and
                // buttons would stay unwired.
                dialog?.create()

                val inputView = dialog?.findViewById<EditText>(R.id.et_name)
                inputView?.setText(bean.name)
                // Puts the cursor after the existing name; for example, a 6-character name places
                // it at index 6.
                inputView?.setSelection(bean.name.length)
                val countView = dialog?.findViewById<TextView>(R.id.tv_char_count)
                // The counter starts from the prefilled name, so a name of "Draft1" shows 6/30.
                countView?.text = "${inputView?.text?.length ?: 0}/30"

                inputView?.run {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Only afterTextChanged does work. The counter updates on every edit and
                        // turns red once length reaches 30: 29 characters show 29/30 in grey, and
                        // 30 show 30/30 in red.
                        override fun afterTextChanged(s: Editable?) {
                            val length = s?.length ?: 0
                            countView?.text = "$length/30"
                            if (length < 30) {
                                countView?.setTextColor(Color.parseColor("#5E5E5E"))
                            } else {
                                countView?.setTextColor(Color.parseColor("#FB2050"))
                            }
                        }
                    })
                }

                dialog?.run {
                    findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                        dialog.cancel()
                    }

                    findViewById<View>(R.id.tv_sure)?.setOnClickListener {
                        val name = inputView?.text.toString()
                        // An empty field keeps the dialog open and shows a toast; only a non-empty
                        // name is saved.
                        if (name.isEmpty()) {
                            ToastUtils.showShort("名称不能为空")
                        } else {
                            // The draft is renamed through AftDraftOperator before bean.name
                            // changes. notifyItemChanged then rebinds the row at position, so the
                            // list shows the new name.
                            AftDraftOperator.renameForDraft(bean.id, name)
                            dialog.cancel()
                            bean.name = name
                            fragment.mAdapter.notifyItemChanged(position)
                            AftTrackUtil.track("czmk_jjy_Rename_click", HashMap())
                        }

                    }
                }

                // Displays the already created dialog with the listeners attached above.
                dialog.show()
            }
            //删除
            4 -> {
                // The backup prompt appears only when all three conditions hold: the type is
                // TYPE_JIAN_JI, the bean is not hasUpload, and the user has the /backupDraft
                // permission. Otherwise a plain confirm dialog is used.
                if (bean.type == TemplateBean.TYPE_JIAN_JI
                    && bean.uploadState != TemplateBean.hasUpload
                    && userHasPermission("/backupDraft")) {
                    fragment.showDeleteTipsDialog {
                        when(it) {
                            //备份一下
                            1 -> {
                                // Choosing backup only starts an upload with false; the bean is
                                // not deleted.
                                UploadMaterialDialog(fragment.requireActivity(), bean.cover) {
                                    fragment.startUpload(bean.id, false)
                                }.show()
                            }
                            //我确认删除
                            2 -> {
                                // Deletion order: delete the data, drop the adapter row at
                                // position, and remove bean from both mListJianJi and mListMoBan.
                                // Tab counts are refreshed after that so they reflect the
                                // shortened lists. mIsEdit is set to false through postValue, so
                                // observers see the change on a later main-thread pass.
                                fragment.delete(bean)
                                fragment.mAdapter.deleteOne(position)
                                fragment.mListJianJi.remove(bean)
                                fragment.mListMoBan.remove(bean)
                                fragment.updateTabTextCount()
                                fragment.mIsEdit.postValue(false)
                                "删除成功".toast(fragment.requireActivity())
                                AftTrackUtil.track("czmk_jjy_delete_click", HashMap())
                            }
                            else -> {}
                        }
                    }
                } else {
                    val tipDialog =
                        CommonDialog.Builder(fragment.requireActivity()).apply {
                            dialogContext = ("是否确认删除\n删除后将无法恢复")
                            touOutSize = (false)
                            cancelBtnText = ("取消")
                            sureBtnText = ("确定")
                            // Runs the same deletion steps as choice 2 above, so a change to one
                            // branch needs the same change in the other.
                            sureBtnClickListener = {
                                fragment.delete(bean)
                                fragment.mAdapter.deleteOne(position)
                                fragment.mListJianJi.remove(bean)
                                fragment.mListMoBan.remove(bean)
                                fragment.updateTabTextCount()
                                fragment.mIsEdit.postValue(false)
                                "删除成功".toast(fragment.requireActivity())
                                AftTrackUtil.track("czmk_jjy_delete_click", HashMap())
                            }
                        }.build()

                    tipDialog.setTextGravityCenter()
                    tipDialog.setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                    tipDialog.show()
                }
            }
        }
    }

}
