/*
 * Holds one zoom tick: its factor, long flag and selection.
 */
package lanrorex.fhl_library.camera_cv.view

data class CVZoomBean(
    val value: Float,
    val isLong: Boolean = false,
    var isSelected: Boolean = false,
)
