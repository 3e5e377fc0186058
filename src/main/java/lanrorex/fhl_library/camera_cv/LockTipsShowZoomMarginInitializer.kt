/*
 * Returns 80 dp converted to pixels, truncated to an Int.
 */
package lanrorex.fhl_library.camera_cv

import com.garmedex.smootcore.dp2px

object LockTipsShowZoomMarginInitializer : () -> Int {

    override fun invoke(): Int {
        return 80f.dp2px().toInt()
    }

}
