/*
 * Only id enters equals, hashCode and copy; publishData, declared in the body, starts null and is
 * set separately.
 */
package com.garmedex.college.bean

import com.galrarel.meishe.PublishData

data class MyVideoInfoSimple(
    val id: String?
) {
    var publishData: PublishData? = null
}
