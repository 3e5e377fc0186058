package com.galrarel.network.download;

/**
 * The interceptor calls this as bytes arrive. read counts only bytes of the current response.
 */
public interface DownloadProgressListener {
    /**
     * @param read          读取的字节数
     * @param contentLength 总长度
     * @param done          是否完成
     */
    void progress(long read, long contentLength, boolean done);
}
