// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.control;

public interface IVideoCapturerControl {
    class Range {
        public float min;
        public float max;
    }

    int toggleFlashLight(boolean on);

    Range getExposureCompensationRange();

    int setExposureCompensation(float value);

    int setFocusAreas(int width, int height, int x, int y);

    void cancelAudioFocus();
}
