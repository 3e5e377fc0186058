/*
 * Declares an empty category info class with no members or behavior.
 */
package com.galrarel.meishe.myvideo.bean

class EffectCatCategoryInfo {
}
