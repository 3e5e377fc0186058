/*
 * Runnable whose run body is empty, so invoking it has no effect.
 */
package lanrorex.fhl_library.camera_cv

object MediaMuxerUpdateTimeRunnable : Runnable {

    override fun run() {
    }

}
