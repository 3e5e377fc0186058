/*
 * Holds an id and name, both forwarded to BaseBean.
 */
package com.garmedex.editor.bean.videoresposity

import com.sdk.common.bean.BaseBean

/**
 * Generated equality compares id and name.
 */
data class BandForVideo(
    override val id: String,
    override val name: String
) : BaseBean(id, name)
