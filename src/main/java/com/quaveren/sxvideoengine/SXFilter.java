/*
 * Holds a native filter config built from JSON by SXVideo.initFilter and forwards name and version
 * queries to SXVideo; release frees it. The nested enum maps each transit direction to an
 * orientation and a sign.
 */
package com.quaveren.sxvideoengine;

public class SXFilter
{
    long mNativeConfig;

    public enum SXFilterTransitDirection
    {
        kRightToLeft(0, -1),
        kLeftToRight(0, 1),
        kTopToBottom(1, 1),
        kBottomToTop(1, -1);

        final int mOrientation;
        private final int sign;

        SXFilterTransitDirection(int o, int sign)
        {
            mOrientation = o;
            this.sign = sign;
        }

        /**
         * Scales progress by the sign, e.g. kRightToLeft with 0.3 gives -0.3.
         */
        float getProgressC(float p)
        {
            return p * sign;
        }

        /**
         * Shifts progress down by 1, then applies the sign, e.g. kLeftToRight with 0.3 gives -0.7.
         */
        float getProgress(float p)
        {
            return sign * (p - 1);
        }

        /**
         * Returns the other value with the same orientation, i.e. the opposite direction, e.g.
         * kTopToBottom gives kBottomToTop.
         */
        SXFilterTransitDirection getReplaceDir()
        {
            SXFilterTransitDirection[] values = SXFilterTransitDirection.values();
            for (SXFilterTransitDirection v: values) {
                if (v != this && v.mOrientation == mOrientation) return v;
            }

            return null;
        }
    }

    public SXFilter(String json) {  mNativeConfig = SXVideo.initFilter(json); }

    public String getName()
    {
        return SXVideo.getFilterName(mNativeConfig);
    }

    public String getVersion()
    {
        return SXVideo.getConfigVersion(mNativeConfig);
    }

    public int compareWithCurrentVersion()
    {
        return SXVideo.compareTemplateVersion(mNativeConfig);
    }

    public void release()
    {
        SXVideo.releaseConfig(mNativeConfig);
        mNativeConfig = 0;
    }

    @Override
    protected void finalize()
    {
        release();
    }

}
