package com.pelnedex.business.bean.function;

/**
 * Describe : 缩略图序列描述类
 */
public class ThumbnailSequenceDescBean {
    /** 入点（微秒） */
    public long inPoint = 0;
    /** 出点（微秒） */
    public long outPoint = 4000000;
    /** 剪辑入点 （微秒） */
    public long trimIn =   0;
    /** 剪辑出点 （微秒）*/
    public long trimOut =  4000000;
    /** 本地路径 */
    public String mediaFilePath;
    /** gif&webp等图片标识 */
    public boolean stillImageHint = false;
    /** 只提取关键帧 */
    public boolean onlyDecodeKeyFrame = false;
    /** 设置预览的宽高比(注意:假如文件比设置的宽高比例大,那么从中心开始按照设置的宽高比裁减!假如文件宽高比例小,那么将不会达到设置的宽高比!
     * 假设值为1.0的话,落实到具体的MediaFile上,会在剪切比例1:1的内容可能和原图会有所不同) **/
    public float thumbnailAspectRatio = 0.0f;
}
