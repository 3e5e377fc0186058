package com.garmedex.college.contest.adapter

// 直播提示弹窗的第一个回调，空操作
internal val LiveTipDialogFirstCallback: () -> Unit = {
}
