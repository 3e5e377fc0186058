/*
 * Describes one image folder by its name, path, cover image and contained images; two folders are
 * equal when both path and name match, ignoring case.
 */
package com.garmedex.aivideo.view.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description:文件夹
 */
public class ImageFolder implements Serializable {
    public String name;                   //当前文件夹的名字
    public String path;                   //当前文件夹的路径
    public ImageItem cover;               //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;   //当前文件夹下所有图片的集合
    

    //文件夹没有比较规则，所以不用实现 compareTo 方法
    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            // A non-ImageFolder argument throws ClassCastException here, which is caught and
            // printed, and then Object's identity comparison decides.
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
