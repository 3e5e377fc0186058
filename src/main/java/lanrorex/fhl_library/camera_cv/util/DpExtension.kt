package lanrorex.fhl_library.camera_cv.util

/**
 * dp to px with the display's density, as functions.
 */
fun getDp(dp: Int): Int = dp.dp

fun getFdp(dp: Int): Float = dp.fdp
