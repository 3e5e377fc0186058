/*
 * Creates a gesture detector for the activity, with a callback that reaches the activity through
 * this factory.
 */
package lanrorex.fhl_library.camera_cv

internal class GestureHelperFactory(activity: CameraCVActivity) : () -> GestureDetectorHelper {
    val activity = activity
    override fun invoke(): GestureDetectorHelper {
        val gestureCallback = GestureCallBack(this)
        return GestureDetectorHelper(activity, gestureCallback)
    }
}
