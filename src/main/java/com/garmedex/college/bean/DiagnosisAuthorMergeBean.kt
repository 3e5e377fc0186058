/*
 * Holds an author page result together with an optional page result for the saved diagnosis.
 */
package com.garmedex.college.bean

import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

/**
 *   @desciption :只是为了合并请求而已
 */
class DiagnosisAuthorMergeBean(
    authorList: CommonPageStatusBean<AuthBean>,
    date: CommonPageStatusBean<RequestSaveDiagnosisBean>?) {
    val authorList = authorList
    /**
     * Only date may be null; authorList is always present.
     */
    val date = date


}
