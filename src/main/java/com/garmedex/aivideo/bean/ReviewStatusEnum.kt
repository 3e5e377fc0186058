/*
 * Maps the two review states to their integer codes, 0 and 1.
 */
package com.garmedex.aivideo.bean

enum class ReviewStatusEnum(val value : Int){
    NO_REVIEW(0),
    REVIEWED(1),
}
