/*
 * Holds one record whose fields may all be null; two helpers turn the integer fields isNew and
 * isShot into booleans, while isUsing and headData can be reassigned after construction.
 */
package com.garmedex.college.bean

data class PPHTAdModuleBean(
  val carSeriesList: List<CarSeries>?,
  val categoryName: String?,
  val cover: String?,
  val ctime: String?,
  val difficulty: Int?,
  val font: String?,
  val guideshootName: String?,
  val guideshootType: Int?,
  val id: String?,
  val isNew: Int?,
  val isShot: Int?,
  val onCtime: String?,
  val originalSampleUrl: String?,
  val personnel: String?,
  val sampleVideo: String?,
  val sampleVideoId: String?,
  val shotStoryboardCount: Int?,
  val sort: Int?,
  val storyboardCount: Int?,
  val storyboardDuration: Double?,
  val template: String?,
  val tools: String?,
  val usedCount: Int?,
  var isUsing: Boolean?,
  var headData: SecondMainPageDataBean?
) {
  /**
   * Only the exact value 1 gives true; null, 0 or 2 all give false, and isShotFlag below follows
   * the same rule.
   */
  fun isNewFlag(): Boolean = isNew?.let { it == 1 } ?: false
  fun isShotFlag(): Boolean = isShot?.let { it == 1 } ?: false

}
