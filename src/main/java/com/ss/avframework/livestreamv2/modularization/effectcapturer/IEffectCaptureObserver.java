/*
 * Declares the callbacks a capturer uses to report progress and errors, together with the event
 * codes they carry. Each info or error call carries a code plus two int arguments and either a
 * JSON string or an exception.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

public interface IEffectCaptureObserver {
    /**
     * Start, stop, first-frame, switch and audio events have keys 0 to 7, and error codes have
     * negative keys.
     */
    enum CodeType {
        kEventVideoCaptureStarting(0, "kEventVideoCaptureStarting"),
        kEventVideoCaptureStarted(1, "kEventVideoCaptureStarted"),
        kEventVideoCaptureStopping(2, "kEventVideoCaptureStopping"),
        kEventVideoCaptureStopped(3, "kEventVideoCaptureStopped"),
        kEventVideoCaptureFirstFrame(4, "kEventVideoCaptureFirstFrame"),
        kEventVideoFirstRender(5, "kEventVideoFirstRender"),
        kEventVideoSwitchCapture(6, "kEventVideoSwitchCapture"),
        kEventAudioFirstRender(7, "kEventAudioFirstRender"),
        kEventVideoCaptureError(-1, "kEventVideoCaptureError"),
        kEventVideoEffectError(-2, "kEventVideoEffectError");
        private int mKey;
        private String mName;

        CodeType(int key, String name) {
            mKey = key;
            mName = name;
        }

        @Override
        public String toString() {
            // Produces text such as CodeType{mKey=1, mName='kEventVideoCaptureStarted'}, and this
            // is the form EffectCapturerObserver writes to its log.
            return "CodeType{" +
                    "mKey=" + mKey +
                    ", mName='" + mName + '\'' +
                    '}';
        }
    }

    void onEffectCaptureInfo(IEffectCapturer Source, CodeType code, int arg, int extra, String info);
    void onEffectCaptureError(IEffectCapturer Source, CodeType code, int arg, int extra, Exception e);
}
