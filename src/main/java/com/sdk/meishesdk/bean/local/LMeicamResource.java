package com.sdk.meishesdk.bean.local;


public class LMeicamResource implements java.io.Serializable {
    private String id;
    private java.util.List<LPathInfo> pathList = new java.util.ArrayList<>();

    public LMeicamResource() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.List<LPathInfo> getPathList() {
        return pathList;
    }

    public void setPathList(java.util.List<LPathInfo> pathList) {
        this.pathList = pathList;
    }
}
