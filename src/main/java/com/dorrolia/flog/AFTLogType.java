package com.dorrolia.flog;

/**
 * Each type gets its own Flog and its own data and cache directories.
 */
public enum AFTLogType {
    AFT_LOG_TYPE_APP, // 默认log
    AFT_LOG_TYPE_CV, // CV相关的log
    AFT_LOG_TYPE_MEDIA_EDIT // 媒体编辑的log
}
