package com.garmedex.aivideo.base

import com.garmedex.common.dialog.CommonDialog

// The CRM screens set up CommonDialog.Builder with setter calls (chained or in apply blocks); these
// set its properties and return the builder.
fun CommonDialog.Builder.setDialogContext(text: CharSequence) = apply { dialogContext = text }
fun CommonDialog.Builder.setTitle(text: String) = apply { title = text }
fun CommonDialog.Builder.setCancelBtnText(text: String) = apply { cancelBtnText = text }
fun CommonDialog.Builder.setSureBtnText(text: String) = apply { sureBtnText = text }
fun CommonDialog.Builder.setTouOutSize(enable: Boolean) = apply { touOutSize = enable }
fun CommonDialog.Builder.setSureBtnClickListener(listener: () -> Unit) = apply { sureBtnClickListener = listener }
fun CommonDialog.Builder.setCancelBtnClickListener(listener: () -> Unit) = apply { cancelBtnClickListener = listener }
fun CommonDialog.Builder.setDismissListener(listener: () -> Unit) = apply { dismissListener = listener }
