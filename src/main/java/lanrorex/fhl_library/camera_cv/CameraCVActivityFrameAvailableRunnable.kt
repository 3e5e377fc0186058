/*
 * Copies a finished total recording time into the activity view model's recordTime LiveData when
 * run.
 */
package lanrorex.fhl_library.camera_cv

/**
 * 在gl执行完了之后，我们需要更新ui
 */
internal class CameraCVActivityFrameAvailableRunnable(
    private val totalTime: Long,
    private val activity: CameraCVActivity
) : Runnable {
    override fun run() {
        activity.mViewModel.recordTime.value = totalTime
    }

}
