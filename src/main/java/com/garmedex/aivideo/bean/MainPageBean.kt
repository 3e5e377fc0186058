/*
 * Built from a CollegePageRouteBean response and a NeedDiagnosisBean response.
 */
package com.garmedex.aivideo.bean

import com.garmedex.common.bean.NeedDiagnosisBean
import com.garmedex.network.bean.BaseResponse

class MainPageBean(t1:  BaseResponse<CollegePageRouteBean>, t2: BaseResponse<NeedDiagnosisBean>)
