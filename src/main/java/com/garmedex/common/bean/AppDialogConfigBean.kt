/*
 * Groups optional dialog configurations, including version upgrade info; only isSettingMedia can
 * be reassigned.
 */
package com.garmedex.common.bean

data class AppDialogConfigBean(
    val enterpriseJudgeFriendVO: AddServiceBean?,
    val homePageDiagnosisVO: NeedDiagnosisBean?,
    var isSettingMedia: Boolean?,
    val leaveReport: LeaveReportBean?,
    val screens: List<ScreenDialogBean>?,
    // 版本升级弹窗
    val videoUpgrade: AppVersionInfo?
)
