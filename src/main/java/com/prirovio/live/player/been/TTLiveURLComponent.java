package com.prirovio.live.player.been;

/** One pull URL of a live stream: its resolution, codec, main/backup source, format and transport. */
public class TTLiveURLComponent {
    private String mURL;
    private String mResolution;
    private String mEncodeType;
    private String mMediaSourceType;
    private String mMediaFormat;
    private boolean mUseQuic;
    private TTLiveURLABRParams mTTLiveURLABRParams;

    public String getURL() {
        return mURL;
    }

    public void setURL(String url) {
        mURL = url;
    }

    public String getmResolution() {
        return mResolution;
    }

    public void setResolution(String resolution) {
        mResolution = resolution;
    }

    public String getEncodeType() {
        return mEncodeType;
    }

    public void setEncodeType(String encodeType) {
        mEncodeType = encodeType;
    }

    public String getMediaSourceType() {
        return mMediaSourceType;
    }

    public void setMediaSourceType(String mediaSourceType) {
        mMediaSourceType = mediaSourceType;
    }

    public String getMediaFormat() {
        return mMediaFormat;
    }

    public void setMediaFormat(String mediaFormat) {
        mMediaFormat = mediaFormat;
    }

    public boolean ismUseQuic() {
        return mUseQuic;
    }

    public void setmUseQuic(boolean useQuic) {
        mUseQuic = useQuic;
    }

    public TTLiveURLABRParams getTTLiveURLABRParams() {
        return mTTLiveURLABRParams;
    }

    public void setTTLiveURLABRParams(TTLiveURLABRParams params) {
        mTTLiveURLABRParams = params;
    }
}
