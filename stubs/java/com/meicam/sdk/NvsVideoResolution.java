// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
    public int bitDepth;

    NvsVideoResolution copy() {
        NvsVideoResolution r = new NvsVideoResolution();
        r.imageWidth = imageWidth;
        r.imageHeight = imageHeight;
        r.imagePAR = imagePAR == null ? new NvsRational(1, 1) : new NvsRational(imagePAR.num, imagePAR.den);
        r.bitDepth = bitDepth;
        return r;
    }
}
