/*
 * Holds shared values: a page size, path segments, and one process-wide MutableLiveData flag.
 */
package com.garmedex.common.utils;

import androidx.lifecycle.MutableLiveData;

public interface GlobalConstants {

    /**
     * Interface fields are static, so this single instance is shared by every user and starts
     * without a value.
     */
    MutableLiveData<Boolean> draftRefresh = new MutableLiveData<>();

    /**
     * 海报生成后的存放路径
     */
    String PATH_POSTER = "AiVideo/Poster";


    int PAGE_SIZE = 10;

    //阿里云OSS上传路径
    String PARAMS_OSS_TEMPLATE = "/template";
    String PARAMS_OSS_IMAGE = "/image";
    String PARAMS_OSS_LOG = "/log";
    String PARAMS_OSS_MUSIC = "/music";
    String PARAMS_OSS_VIDEO = "/video";
    String PARAMS_OSS_CERTIFICATE="/user-certificate";


}
