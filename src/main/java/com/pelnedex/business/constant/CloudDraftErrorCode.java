/*
 * Fixed Chinese message strings describing failures in cloud draft upload, naming and download.
 */
package com.pelnedex.business.constant;

public class CloudDraftErrorCode {

    /**
     * The message says the draft needs no further upload, not that no name is available.
     */
    public final static String NO_NAME_CAN_USE="草稿无须再上传";
    public final static String DRAFT_CONTENT_UPLOAD_ERROR="上传草稿内容到oss 失败";
    /**
     * 上传新草稿至后台时，发生错误
     */
    public final static String UPLOAD_NEW_CLOUD_LAST_WRONG="上传最新草稿同步到后台时，发生错误";
    /**
     * 草稿命名在云端有重复
     */
    public final static String NAME_REPEAT_CLOUD="草稿命名在云端有重复";
    /**
     * 草稿命名在本地端有重复
     */
    public final static String NAME_REPEAT_LOCAL="批量草稿有重复";
    /**
     *
     *   草稿获取的备份时间错误
     */
    public final static String BACKUP_TIME_WRONG="草稿获取的备份时间错误";
    /**
     *
     *   上传新草稿时，请求备份时间和id时错误
     */
    public final static String BACKUP_TIME_WRONG2="上传新草稿时，请求备份时间和id时错误";
    /**
     * These two cover the download side: the content download failed, or the download link was
     * empty.
     */
    public final static String  DOWNLOAD_DRAFT_CONTENT_FAIL="下载草稿失败";
    public final static String  DOWNLOAD_DRAFT_URL_NULL="下载草稿的链接地址为空";
}
