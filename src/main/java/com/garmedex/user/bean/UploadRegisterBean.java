/*
 * Mutable holder for two string values, platform and rid, each read and written only through its
 * getter and setter; both start as null.
 */
package com.garmedex.user.bean;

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
