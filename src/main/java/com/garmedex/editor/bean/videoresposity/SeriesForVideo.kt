/*
 * Same shape as BandForVideo: an id and name passed to BaseBean.
 */
package com.garmedex.editor.bean.videoresposity

import com.sdk.common.bean.BaseBean

data class SeriesForVideo(override val id: String, override val name: String) : BaseBean(id, name)
