package com.sdk.meishesdk.bean.local;


public class LPathInfo implements java.io.Serializable {
    private String type;
    private String path;
    private boolean needTranscode;
    private LNetBean netBean;

    public LPathInfo() {
    }
    public LPathInfo(String type, String path, boolean needTranscode) {
        this.type = type;
        this.path = path;
        this.needTranscode = needTranscode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isNeedTranscode() {
        return needTranscode;
    }

    public void setNeedTranscode(boolean needTranscode) {
        this.needTranscode = needTranscode;
    }

    public LNetBean getNetBean() {
        return netBean;
    }

    public void setNetBean(LNetBean netBean) {
        this.netBean = netBean;
    }
}
