package com.sdk.meishesdk.bean;

import android.text.TextUtils;

import com.sdk.meishesdk.adapter.TimelineDataParserAdapter;
import com.sdk.meishesdk.bean.local.LMeicamResource;
import com.sdk.meishesdk.bean.local.LNetBean;
import com.sdk.meishesdk.bean.local.LPathInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A file the timeline uses (media, sticker image, watermark), numbered by the timeline (id).
 */
public class MeicamResource implements Serializable, TimelineDataParserAdapter<LMeicamResource> {
    private String id;
    private List<LPathInfo> pathList = new ArrayList<>();

    public MeicamResource() {
    }

    public MeicamResource(String path) {
        pathList.add(new LPathInfo("path", path, false));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<LPathInfo> getPathList() {
        return pathList;
    }

    public void addPathInfo(LPathInfo pathInfo) {
        pathList.add(pathInfo);
    }

    /**
     * The download records of the resource's files.
     */
    public List<LNetBean> getResourceNetBeans(LMeicamResource local) {
        List<LNetBean> list = new ArrayList<>();
        if (local != null && local.getPathList() != null) {
            for (LPathInfo pathInfo : local.getPathList()) {
                if (pathInfo.getNetBean() != null) {
                    list.add(pathInfo.getNetBean());
                }
            }
        }
        return list;
    }

    @Override
    public LMeicamResource parseToLocalData() {
        LMeicamResource local = new LMeicamResource();
        local.setId(id);
        for (LPathInfo pathInfo : pathList) {
            local.getPathList().add(pathInfo);
        }
        return local;
    }

    @Override
    public void recoverFromLocalData(LMeicamResource local) {
        id = local.getId();
        pathList = new ArrayList<>();
        if (local.getPathList() != null) {
            pathList.addAll(local.getPathList());
        }
    }

    /**
     * Resources are the same when they hold the same paths.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeicamResource)) {
            return false;
        }
        return paths().equals(((MeicamResource) o).paths());
    }

    @Override
    public int hashCode() {
        return Objects.hash(paths());
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (LPathInfo pathInfo : pathList) {
            if (!TextUtils.isEmpty(pathInfo.getPath())) {
                paths.add(pathInfo.getPath());
            }
        }
        return paths;
    }
}
