/*
 * Holds one tagged operation record and writes its data string to a file whenever the data is set.
 * setOperateFilePath must be called before setOperateData, because save does nothing while the
 * path is empty.
 */
package com.pelnedex.business.bean.backup;

import android.text.TextUtils;

import com.sdk.common.utils.FileIOUtils;
import com.sdk.common.utils.FileUtils;

public class OperateData {
    private static final String TAG = "OperateData";
    private String id;
    private String mTag;
    private String mOperateFilePath;
    private String mOperateData;
    private int sort;


    public OperateData(String tag) {
        mTag = tag;
    };



    public void save() {
        // Without a path there is nowhere to write, so the data stays only in memory.
        if(TextUtils.isEmpty(mOperateFilePath)) {
            return;
        }
        FileUtils.createOrExistsFile(mOperateFilePath);
        // The data is followed by CRLF; a null value is written as the text null.
        FileIOUtils.writeFileFromString(mOperateFilePath, mOperateData + "\r\n");
    }

    public String getOperateData() {
        return mOperateData;
    }

    public void setOperateData(String operateData) {
        mOperateData = operateData;
        save();
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getOperateFilePath() {
        return mOperateFilePath;
    }

    public void setOperateFilePath(String operateFilePath) {
        mOperateFilePath = operateFilePath;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    
}
