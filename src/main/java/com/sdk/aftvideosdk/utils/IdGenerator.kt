/*
 * Hands out string ids of the form prefix_index from one shared counter. When asked to, it records
 * issued ids in compareIds so that duplicates get replaced; init resets the counter and clears the
 * recorded ids before a batch.
 */
package com.sdk.aftvideosdk.utils

object IdGenerator{

    @JvmField
    var currentIndex = 0
    @JvmField
    var compareIds: MutableSet<String> = mutableSetOf<String>()

    const val PREFIX_VIDEO_CLIP = 0
    const val PREFIX_AUDIO_CLIP = 1
    const val PREFIX_TIMELINE_STICKER = 2
    const val PREFIX_TIMELINE_ADJUST = 3
    const val PREFIX_TIMELINE_FILTER = 4
    const val PREFIX_TIMELINE_EFFECT = 5
    const val PREFIX_TIMELINE_CAPTION = 6
    const val PREFIX_TIMELINE_COMP_CAPTION = 7
    const val PREFIX_CLIP_ADJUST = 8
    const val PREFIX_CLIP_FILTER = 9
    const val PREFIX_CLIP_EFFECT = 10

    fun init(index: Int){
        currentIndex = index
        compareIds.clear()
    }

    /**
     * A null or empty targetId always gets a new id; an existing id is replaced only when
     * isNeedToModifyId is set and compareIds already holds it.
     */
    fun generate(targetId: String?, prefix: Int, isNeedToModifyId: Boolean = false): String{
        if (targetId.isNullOrEmpty() || (isNeedToModifyId && compareIds.contains(targetId))) {
            var newId = "${prefix}_${currentIndex}"
            // For example, with prefix 0, currentIndex 3 and 0_3 already recorded, the loop moves
            // to 0_4 and records it. currentIndex is left at 4, so the next call checks it again.
            if (isNeedToModifyId) {
                //从compareIds中查找是否有newId存在，如果有则currentIndex增1，直到newId不存在
                while (compareIds.contains(newId)) {
                    currentIndex++;
                    newId = "${prefix}_${currentIndex}"
                }
                compareIds.add(newId)
            } else {
                currentIndex++
            }

            return newId
        } else {
            if (isNeedToModifyId) {
                compareIds.add(targetId)
            }
            return targetId
        }
    }
}
