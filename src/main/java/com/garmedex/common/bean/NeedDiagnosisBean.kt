/*
 * Diagnosis status; isLimited alone is var and may change after construction.
 */
package com.garmedex.common.bean

class NeedDiagnosisBean(
    //是否有要测试的车辆
    val isDiagnosis: Boolean,
    //是否绑定了车辆
    var isLimited: Boolean,
    //正在学习的菜单数量
    val underwayLearnCount: Int?
)
