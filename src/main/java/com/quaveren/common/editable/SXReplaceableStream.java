package com.quaveren.common.editable;

/**
 * A stream of a layer whose file can be replaced (SXTemplate.getReplaceStreams); filled by the
 * engine.
 */
public class SXReplaceableStream {
    private String mUiKey;
    private String mStreamPath;
    private SXStreamData.DataType mDataType;

    public String getUiKey() {
        return mUiKey;
    }

    public String getStreamPath() {
        return mStreamPath;
    }

    public SXStreamData.DataType getDataType() {
        return mDataType;
    }
}
