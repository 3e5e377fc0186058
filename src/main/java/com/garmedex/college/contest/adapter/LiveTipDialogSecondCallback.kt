package com.garmedex.college.contest.adapter

// 直播提示弹窗的第二个回调，空操作
internal val LiveTipDialogSecondCallback: () -> Unit = {
}
