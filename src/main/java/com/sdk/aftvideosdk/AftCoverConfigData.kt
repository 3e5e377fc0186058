/*
 * Collects the settings for a project's cover: where the image comes from (a timeline clip and
 * position, or a path chosen by the user), the captions drawn on it and the output path, and turns
 * itself into JSON through AftGsonContext.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.adapter.AftGsonContext

class AftCoverConfigData(projectId: String) {
    var projectId: String? = projectId
    var clipId: String? = null
    var position: Long? = 1
    var extraChoosePath: String? = null
    var outCoverPath: String? = null
    var captionDataArray: MutableList<AftTimelineCaption> = mutableListOf()
    var compoundCaption: AftTimelineCompoundCaption? = null
    //as imageType、1:aftImageInfo any path、2:extraChoosePath this is user choose image path
    var imageType: Int = IMAGE_TYPE.FROM_TIMELINE.type

    enum class IMAGE_TYPE(val type: Int) {
        /**引用AftImageInfo 的地址*/
        FROM_TIMELINE(1),

        /**自己选择的*/
        FROM_EXTRA(2);

        companion object {
            /**
             * Throws NoSuchElementException when no constant has the given type, for example
             * from(3).
             */
            fun from(findValue: Int) =
                IMAGE_TYPE.values().first { it.type == findValue }
        }
    }


    fun parseToJson(): String {
        // The whole object, including the caption list and the imageType integer, goes through the
        // shared AftGsonContext instance's toJson.
        return AftGsonContext.getInstance().toJson(this)
    }
}
