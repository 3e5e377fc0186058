/*
 * Mutable holder that pairs a platform string with an rid string, each read and written through a
 * plain getter and setter.
 */
package com.garmedex.aivideo.http;

public class UploadRegisterBean {
    String platform;
    String rid;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
