// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.modularization.director;

import com.ss.avframework.utils.TEBundle;

// Encoder settings: the bundle holds sizes, rates and audio format; the fields hold the codec choice.
public class EncoderStreamConfig extends TEBundle {
    public int videoEncoder = 1;
    public boolean hardware = true;
    public boolean optimized;
    public int videoprofile = 3;
    public String videoEncoderStr;
    public int audioEncoder = 1;
    public int audioprofile = 1;
    public int audioprofilelevel = 1;
    public String audioEncoderStr;
}
