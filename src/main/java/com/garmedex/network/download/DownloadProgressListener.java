/*
 * Callback that receives the bytes read so far, the content length and a completion flag.
 */
package com.garmedex.network.download;

public interface DownloadProgressListener {
    void progress(long currentRead, long contentLength, boolean done);
}
