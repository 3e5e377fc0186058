package com.garmedex.network.download;

/**
 * State of one download: where it goes, how much is read, and the service that fetches it.
 */
public class DownloadInfo {
    private String tag;
    private String url;
    private String savePath;
    private DownLoadService service;
    private long contentLength;
    private long readLength;

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getSavePath() { return savePath; }

    public void setSavePath(String savePath) { this.savePath = savePath; }

    public DownLoadService getService() { return service; }

    public void setService(DownLoadService service) { this.service = service; }

    public long getContentLength() { return contentLength; }

    public void setContentLength(long contentLength) { this.contentLength = contentLength; }

    public long getReadLength() { return readLength; }

    public void setReadLength(long readLength) { this.readLength = readLength; }

    @Override
    public String toString() {
        return "DownloadInfo{tag='" + tag + "', url='" + url + "', savePath='" + savePath
                + "', contentLength=" + contentLength + ", readLength=" + readLength + '}';
    }
}
