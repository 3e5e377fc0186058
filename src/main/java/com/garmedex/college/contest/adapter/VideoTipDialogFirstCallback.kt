package com.garmedex.college.contest.adapter

// 视频提示弹窗的第一个回调，空操作
internal val VideoTipDialogFirstCallback: () -> Unit = {
}
