/*
 * Record for one beauty adjustment where only value is mutable; minValue defaults to 0 and
 * isBothSides to false.
 */
package lanrorex.fhl_library.camera_cv.model

data class BeautyData(val name: String,
                      val resDrawableTop: Int,
                      val parentKey: String,
                      val key: String,
                      val initValue: Float,
                      var value: Float,
                      val minValue: Float = 0f,
                      val isBothSides: Boolean = false)
