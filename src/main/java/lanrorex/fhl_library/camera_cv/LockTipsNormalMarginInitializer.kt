/*
 * Returns 24 dp converted to pixels, truncated to an Int.
 */
package lanrorex.fhl_library.camera_cv

import com.garmedex.smootcore.dp2px

object LockTipsNormalMarginInitializer : () -> Int {

    override fun invoke(): Int {
        return 24f.dp2px().toInt()
    }

}
