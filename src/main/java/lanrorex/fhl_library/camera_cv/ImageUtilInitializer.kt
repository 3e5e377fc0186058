/*
 * Returns a new ImageUtil instance on every invocation.
 */
package lanrorex.fhl_library.camera_cv

import com.bytedance.labcv.core.util.ImageUtil

object ImageUtilInitializer : () -> ImageUtil {

    override fun invoke(): ImageUtil {
        return ImageUtil()
    }

}
