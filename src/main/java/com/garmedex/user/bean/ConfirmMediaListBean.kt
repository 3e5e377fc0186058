/*
 * Groups a platform code with its AuthBean accounts and a mutable selected author id.
 */
package com.garmedex.user.bean

import com.garmedex.common.bean.AuthBean

data class ConfirmMediaListBean(
    val platform: Int,
    val accountList: MutableList<AuthBean>,
) {
    /**
     * 选中的authorId
     */
    var selectedAuthorId: String? = null
}
